package com.lordemex.xyty.user.data;

/** A live room's detail. */
public class LiveDetailEntityV2 {

    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}
