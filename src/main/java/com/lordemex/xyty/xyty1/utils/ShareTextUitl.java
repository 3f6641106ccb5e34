package com.lordemex.xyty.xyty1.utils;

/** Texts built around a user's name. */
public class ShareTextUitl {

    public static String getUnfollowTip(String nickname) {
        return "确定不再关注" + (nickname == null ? "" : nickname) + "吗？";
    }
}
