/*
 * Singleton RongYun chat client; the private constructor leaves getInstance() as the only way to
 * obtain it, which is what IMUtils.c() uses.
 */
package com.lordemex.xyty.common.im.ry;

import com.lordemex.xyty.common.im.ThirdImClient;

/** The chat connection (RongYun). */
public class RyImClient extends ThirdImClient {

    private static final RyImClient INSTANCE = new RyImClient();

    private RyImClient() {
        super(RongYunIM, "RongYun");
    }

    public static RyImClient getInstance() {
        return INSTANCE;
    }
}
