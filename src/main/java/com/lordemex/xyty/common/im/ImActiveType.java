package com.lordemex.xyty.common.im;

/** An IM switch message: the IM type and its second flag. */
public class ImActiveType {
    private String imType;
    private String subType;

    public String a() {
        return imType;
    }

    public String b() {
        return subType;
    }
}
