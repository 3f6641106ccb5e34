/*
 * Immutable result of a third-party sign-in: token, open id, head image and nickname, each set
 * once in the constructor and only read afterwards.
 */
package com.lordemex.xyty.common.thirdparty.thirdAuth;

/**
 * What a third-party platform hands back after the user allowed the sign-in.
 */
public class AuthInfo {

    private final String token;
    private final String openId;
    private final String headImg;
    private final String nickName;

    /**
     * No checks are made: null values are stored as given.
     */
    public AuthInfo(String token, String openId, String headImg, String nickName) {
        this.token = token;
        this.openId = openId;
        this.headImg = headImg;
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
