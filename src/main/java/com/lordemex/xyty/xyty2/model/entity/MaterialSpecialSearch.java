package com.lordemex.xyty.xyty2.model.entity;

/** An expert search by nickname keyword. */
public class MaterialSpecialSearch {
    private final String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
