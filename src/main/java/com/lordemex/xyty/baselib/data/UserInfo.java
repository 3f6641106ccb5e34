/*
 * The logged-in user as the server sends it, also passable between screens as a Parcelable.
 * writeToParcel writes the fields in one fixed order and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.lordemex.xyty.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The logged-in user as the server sends it. */
public class UserInfo implements Parcelable {

    private Long uid;
    private String nickName;
    private String img;
    private String token;
    private String tk;
    private String mobile;
    private String areaNo;
    private String personalDesc;
    private String isRes;
    private long integralAmount;
    private String balance;

    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any mismatch shifts every later
     * value.
     */
    protected UserInfo(Parcel in) {
        // uid is a boxed Long read with readValue, so a null uid survives the round trip. Plain
        // readLong could not carry a null.
        uid = (Long) in.readValue(Long.class.getClassLoader());
        nickName = in.readString();
        img = in.readString();
        token = in.readString();
        tk = in.readString();
        mobile = in.readString();
        areaNo = in.readString();
        personalDesc = in.readString();
        isRes = in.readString();
        // integralAmount is a primitive long, so it is read with readLong and has no null case.
        integralAmount = in.readLong();
        balance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, which lets a null uid be written here and
        // read back as null.
        dest.writeValue(uid);
        dest.writeString(nickName);
        dest.writeString(img);
        dest.writeString(token);
        dest.writeString(tk);
        dest.writeString(mobile);
        dest.writeString(areaNo);
        dest.writeString(personalDesc);
        dest.writeString(isRes);
        dest.writeLong(integralAmount);
        dest.writeString(balance);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild UserInfo objects and arrays from
     * a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Only nickname, avatar, area code and description have setters, so these are the only fields
     * changed after parsing.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getToken() {
        return token;
    }

    public String getTk() {
        return tk;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getIsRes() {
        return isRes;
    }

    public long getIntegralAmount() {
        return integralAmount;
    }

    public String getBalance() {
        return balance;
    }
}
