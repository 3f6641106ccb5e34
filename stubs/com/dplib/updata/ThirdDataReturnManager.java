// Stand-in for the third-party data-return SDK (com.dplib, not served; its servers are not rebuilt): each report
// (the domain in use, the request headers and the channel) is only logged.
package com.dplib.updata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ThirdDataReturnManager {

    private static final String TAG = "ThirdDataReturn";

    public static void report(Context context, String domain, Map<String, String> headers, String channel) {
        Log.d(TAG, "report domain=" + domain + " channel=" + channel + " headers=" + headers);
    }

    /** report at start-up. */
    public static void c(Context context, String domain, Map<String, String> headers, String channel) {
        report(context, domain, headers, channel);
    }

    /** report on leaving. */
    public static void b(Context context, String domain, Map<String, String> headers, String channel) {
        report(context, domain, headers, channel);
    }
}
