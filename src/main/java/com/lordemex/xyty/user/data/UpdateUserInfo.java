package com.lordemex.xyty.user.data;

/**
 * Payload of the "KEY_UpdateUserInfo" event: which profile field changed (type) and its new value.
 * Types used: 1 nickname, 4 avatar, 7 personal description.
 */
public class UpdateUserInfo {
    private int type;
    private String mobile;
    private String areaNo;
    private String nickName;
    private String avatar;
    private String personalDesc;

    public UpdateUserInfo(int type, String mobile, String areaNo, String nickName, String avatar, String personalDesc) {
        this.type = type;
        this.mobile = mobile;
        this.areaNo = areaNo;
        this.nickName = nickName;
        this.avatar = avatar;
        this.personalDesc = personalDesc;
    }

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }
}
