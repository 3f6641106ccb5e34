package com.lordemex.xyty.user.data;

/** A page of the user's messages. */
public class MessageInfo {
}
