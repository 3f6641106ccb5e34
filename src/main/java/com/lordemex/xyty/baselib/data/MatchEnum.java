package com.lordemex.xyty.baselib.data;

/**
 * The e-sports games: code is the sport id sent to the server, desc the tab title.
 */
public enum MatchEnum {
    DOTA(5, "DOTA2"),
    CS(6, "CS:GO"),
    LOL(7, "LOL"),
    KOG(8, "王者荣耀");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
