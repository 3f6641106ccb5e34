/*
 * Carries a message's title, creation time text and content between screens. It writes the three
 * strings to a Parcel and reads them back through the protected constructor, which CREATOR calls.
 */
package com.lordemex.xyty.user.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system message, handed to its detail screen as a Parcelable extra.
 */
public class SystemMessagerBean implements Parcelable {
    private String title;
    private String createTs;
    private String content;

    public SystemMessagerBean(String title, String createTs, String content) {
        this.title = title;
        this.createTs = createTs;
        this.content = content;
    }

    protected SystemMessagerBean(Parcel in) {
        // Reads in the order writeToParcel writes: title, createTs, content. Changing one order
        // without the other puts each value into the wrong field.
        title = in.readString();
        createTs = in.readString();
        content = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(createTs);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    public static final Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel in) {
            return new SystemMessagerBean(in);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };
}
