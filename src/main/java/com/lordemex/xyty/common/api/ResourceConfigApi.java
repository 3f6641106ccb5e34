package com.lordemex.xyty.common.api;

import com.lordemex.xyty1.IStringProcessorImpl;

/** Where the app's resources are served (hidden addresses) and the server's time. */
public class ResourceConfigApi {

    private static final ResourceConfigApi INSTANCE = new ResourceConfigApi();
    private final String appResApi = IStringProcessorImpl.process("", "");
    private final String backResApi = IStringProcessorImpl.process("", "");

    public static ResourceConfigApi getInstance() {
        return INSTANCE;
    }

    public String getAppResApi() {
        return appResApi;
    }

    public String getBackResApi() {
        return backResApi;
    }

    /** The server's time in ms; the device clock stands for it. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
