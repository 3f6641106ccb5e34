package com.lordemex.xyty.baselib.data.event;

import android.net.Uri;

/**
 * A picture taken or picked for the identity check, posted on "KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN":
 * type 2 camera, 1 gallery (with its uri and file name), 3 crop.
 */
public class PhotoCameraUserAuthenticationBean {

    public final int type;
    public final Uri uri;
    public final String name;

    public PhotoCameraUserAuthenticationBean(int type, Uri uri, String name) {
        this.type = type;
        this.uri = uri;
        this.name = name;
    }
}
