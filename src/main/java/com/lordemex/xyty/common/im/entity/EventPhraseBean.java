package com.lordemex.xyty.common.im.entity;

/** One event of a soccer match. */
public class EventPhraseBean {
}
