// Stand-in for the app's Logan log library (not served by any registry), under the names the app calls:
// every entry goes to android.util.Log.
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public class Logan {

    private static final String TAG = "Logan";

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void a(String msg) {
        log(TAG, msg);
    }

    public static void b(String tag, String msg) {
        log(tag, msg);
    }

    public static void B(String tag, String msg) {
        log(tag, msg);
    }

    public static void k(String tag, String msg) {
        log(tag, msg);
    }

    public static void u(String tag, String msg) {
        log(tag, msg);
    }

    public static void v(String tag, String msg) {
        log(tag, msg);
    }
}
