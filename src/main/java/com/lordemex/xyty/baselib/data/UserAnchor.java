package com.lordemex.xyty.baselib.data;

/** The logged-in user's anchor (live host) record; kept whole by LoginManager. */
public class UserAnchor {
}
