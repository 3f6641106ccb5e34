package com.lordemex.xyty.anchor;

/** The anchors who stream a match. */
public class MatchAnchorGroup {
}
