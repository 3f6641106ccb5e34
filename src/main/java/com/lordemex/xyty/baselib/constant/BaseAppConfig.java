/*
 * Holds the config server address, produced once by IStringProcessorImpl.process when the class
 * loads and returned unchanged by getConfigApi.
 */
package com.lordemex.xyty.baselib.constant;

import com.lordemex.xyty1.IStringProcessorImpl;

/** The app-config server (hidden address). */
public class BaseAppConfig {

    private static final String configApi = IStringProcessorImpl.process("", "");

    public static String getConfigApi() {
        return configApi;
    }
}
