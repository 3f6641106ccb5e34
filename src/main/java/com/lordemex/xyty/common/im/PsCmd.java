package com.lordemex.xyty.common.im;

/** A push command (cmdType 0: refresh the domains). */
public class PsCmd {
    public int cmdType;
}
