/*
 * Singleton whose c() returns the shared RongYun client, typed as the general ThirdImClient.
 */
package com.lordemex.xyty.common.im.iminterface;

import com.lordemex.xyty.common.im.ThirdImClient;
import com.lordemex.xyty.common.im.ry.RyImClient;

/** Gives the chat connection. */
public class IMUtils {

    private static final IMUtils INSTANCE = new IMUtils();

    public static IMUtils b() {
        return INSTANCE;
    }

    public ThirdImClient c() {
        return RyImClient.getInstance();
    }
}
