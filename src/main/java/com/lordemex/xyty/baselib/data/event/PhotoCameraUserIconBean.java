package com.lordemex.xyty.baselib.data.event;

import android.net.Uri;

/**
 * A step of the picture flow: 1 picked from the gallery (its uri and path), 2 shot with the camera,
 * 3 cropped.
 */
public class PhotoCameraUserIconBean {

    public final int photo_or_camera;
    public final Uri uri;
    public final String pathStr;

    public PhotoCameraUserIconBean(int photoOrCamera, Uri uri, String pathStr) {
        this.photo_or_camera = photoOrCamera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
