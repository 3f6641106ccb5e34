package com.lordemex.xyty.common.im;

/** A member-level push: to whom (uid), its kind (1: level notice), title and value. */
public class PushMemberBean {
    private long uid;
    private int type;
    private String title;
    private int value;

    public int c() {
        return value;
    }

    public String d() {
        return title;
    }

    public int e() {
        return type;
    }

    public long f() {
        return uid;
    }
}
