package com.lordemex.xyty.baselib.api.data;

/** A league found by keyword; tintName is its name with the keyword highlighted (set here, not sent). */
public class MatchSearch {
    private String cnName;
    private transient CharSequence tintName;

    public String getCnName() {
        return cnName;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }
}
