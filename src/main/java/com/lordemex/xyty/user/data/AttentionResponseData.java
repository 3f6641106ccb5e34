package com.lordemex.xyty.user.data;

/** The follow list page of a user. */
public class AttentionResponseData {
}
