package com.lordemex.xyty.user.data;

/** A page of the user's visitors. */
public class VisitorRecord {
}
