package com.lordemex.xyty.common.im.entity;

/** The live score of a baseball match. */
public class BaseballAllScore {
}
