package com.lordemex.xyty1.app.imp;

/**
 * The push SDK's registration id, posted to the server at start, login and logout. The push SDK is not part of
 * this build (a device service), so there is no id and nothing is posted.
 */
public class PushProxyManager {

    private static final PushProxyManager INSTANCE = new PushProxyManager();

    public static PushProxyManager getInstance() {
        return INSTANCE;
    }

    public void postJPRegistrationID() {
    }
}
