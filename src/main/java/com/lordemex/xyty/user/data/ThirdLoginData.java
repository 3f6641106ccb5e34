/*
 * Holds what a third-party sign-in reports: nickname, avatar image, an open id, the third-party
 * type, an int platform, and whether the sign-in is already bound. It implements Serializable, so
 * instances can go through Java serialization whole. openId and the bound flag have getters only
 * in this class.
 */
package com.lordemex.xyty.user.data;

import java.io.Serializable;

/** A third-party sign-in: the account it names and whether it is bound yet. */
public class ThirdLoginData implements Serializable {

    private String nickName;
    private String headImg;
    private String openId;
    private String thirdType;
    private int platform;
    /**
     * Read through isIsBind; the accessor name is used as it stands.
     */
    private boolean isBind;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public boolean isIsBind() {
        return isBind;
    }
}
