/*
 * Holds a set of on/off notice switches for match events, plus a sound type, a timeout and a
 * priority. It can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor read and write the fields in one fixed order that both must keep.
 * getSelectedCount tallies ten event flags, and getNotifSelectedCount adds smallWin on top of
 * that.
 */
package com.lordemex.xyty.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeConfig implements Parcelable {
    /**
     * The fields from here to firstSmallDragon are event switches. All default to false, because
     * the no-argument constructor leaves them untouched.
     */
    private boolean firstBlood;
    private boolean tenKill;
    private boolean firstTower;
    private boolean fiveKills;
    private boolean smallWin;
    /**
     * Set only by the Parcel constructor; no setter or getter here touches it, so a freshly built
     * instance always has it false.
     */
    private boolean wholeWin;
    /**
     * Like wholeWin, it is read and written only through the Parcel and appears in toString. It
     * stays 0 unless the instance was created from a Parcel.
     */
    private int soundType;
    private boolean firstGun;
    private boolean secondGun;
    private boolean firstFiveRound;
    private boolean firstTenRound;
    private boolean firstBigDragon;
    private boolean firstSmallDragon;
    private int timeout;
    private int priority;

    public NoticeConfig() {
    }

    public boolean getSmallWin() {
        return smallWin;
    }

    public boolean getTenKill() {
        return tenKill;
    }

    public void setFirstBigDragon(boolean firstBigDragon) {
        this.firstBigDragon = firstBigDragon;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public void setFirstGun(boolean firstGun) {
        this.firstGun = firstGun;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public void setFiveKills(boolean fiveKills) {
        this.fiveKills = fiveKills;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setSecondGun(boolean secondGun) {
        this.secondGun = secondGun;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public int getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean getFirstBigDragon() {
        return firstBigDragon;
    }

    public boolean getFirstBlood() {
        return firstBlood;
    }

    public boolean getFirstFiveRound() {
        return firstFiveRound;
    }

    public boolean getFirstGun() {
        return firstGun;
    }

    public boolean getFirstSmallDragon() {
        return firstSmallDragon;
    }

    @Override
    public String toString() {
        // Includes thirteen of the fifteen fields; timeout and priority do not appear in this
        // text.
        return "NoticeConfig{" +
                ", firstBlood=" + firstBlood +
                ", tenKill=" + tenKill +
                ", firstTower=" + firstTower +
                ", fiveKills=" + fiveKills +
                ", smallWin=" + smallWin +
                ", wholeWin=" + wholeWin +
                ", soundType=" + soundType +
                ", firstGun=" + firstGun +
                ", secondGun=" + secondGun +
                ", firstFiveRound=" + firstFiveRound +
                ", firstTenRound=" + firstTenRound +
                ", firstBigDragon=" + firstBigDragon +
                ", firstSmallDragon=" + firstSmallDragon +
                '}';
    }

    public boolean getFirstTenRound() {
        return firstTenRound;
    }

    public boolean getFirstTower() {
        return firstTower;
    }

    public boolean getFiveKills() {
        return fiveKills;
    }


    public boolean getSecondGun() {
        return secondGun;
    }

    /**
     * How many in-match events are switched on.
     */
    public int getSelectedCount() {
        // Lists exactly ten flags. smallWin, wholeWin, soundType, timeout and priority are left
        // out, so switching one of those does not change this count. For example, with firstBlood,
        // firstGun and firstTower on, the result is 3.
        boolean[] events = {firstBlood, tenKill, firstTower, fiveKills, firstBigDragon, firstSmallDragon,
                firstGun, secondGun, firstFiveRound, firstTenRound};
        int count = 0;
        for (boolean on : events) {
            if (on) {
                count++;
            }
        }
        return count;
    }

    /**
     * The events switched on plus the game-won notice.
     */
    public int getNotifSelectedCount() {
        // Adds one for smallWin on top of the ten-event tally. With firstBlood and tenKill on and
        // smallWin on, the result is 2 + 1 = 3. wholeWin is never counted.
        return getSelectedCount() + (smallWin ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as a single byte each, 1 for true and 0 for false, because this
        // write sequence uses writeByte rather than a boolean write. The order here must match the
        // Parcel constructor field for field: a swap or an insertion shifts every later read and
        // mixes up the values.
        dest.writeByte(firstBlood ? (byte) 1 : (byte) 0);
        dest.writeByte(tenKill ? (byte) 1 : (byte) 0);
        dest.writeByte(firstTower ? (byte) 1 : (byte) 0);
        dest.writeByte(fiveKills ? (byte) 1 : (byte) 0);
        dest.writeByte(smallWin ? (byte) 1 : (byte) 0);
        dest.writeByte(wholeWin ? (byte) 1 : (byte) 0);
        // soundType is written as an int between wholeWin and firstGun. Its read in the
        // constructor must stay at the same position, or the bytes of the following flags will be
        // misread as part of it.
        dest.writeInt(soundType);
        dest.writeByte(firstGun ? (byte) 1 : (byte) 0);
        dest.writeByte(secondGun ? (byte) 1 : (byte) 0);
        dest.writeByte(firstFiveRound ? (byte) 1 : (byte) 0);
        dest.writeByte(firstTenRound ? (byte) 1 : (byte) 0);
        dest.writeByte(firstBigDragon ? (byte) 1 : (byte) 0);
        dest.writeByte(firstSmallDragon ? (byte) 1 : (byte) 0);
        dest.writeInt(timeout);
        dest.writeInt(priority);
    }

    protected NoticeConfig(Parcel in) {
        // Reads the fields back in the same order writeToParcel wrote them. Any nonzero byte
        // becomes true, so only an exact 0 restores false.
        firstBlood = in.readByte() != 0;
        tenKill = in.readByte() != 0;
        firstTower = in.readByte() != 0;
        fiveKills = in.readByte() != 0;
        smallWin = in.readByte() != 0;
        wholeWin = in.readByte() != 0;
        soundType = in.readInt();
        firstGun = in.readByte() != 0;
        secondGun = in.readByte() != 0;
        firstFiveRound = in.readByte() != 0;
        firstTenRound = in.readByte() != 0;
        firstBigDragon = in.readByte() != 0;
        firstSmallDragon = in.readByte() != 0;
        timeout = in.readInt();
        priority = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the protected constructor, and
     * to size arrays of this type when unmarshalling.
     */
    public static final Creator<NoticeConfig> CREATOR = new Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel source) {
            return new NoticeConfig(source);
        }

        @Override
        public NoticeConfig[] newArray(int size) {
            return new NoticeConfig[size];
        }
    };
}
