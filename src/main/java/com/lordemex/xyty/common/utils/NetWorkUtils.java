/*
 * Reports whether the active network is connected, taking the app context when none is given;
 * isConnected forwards to the same check.
 */
package com.lordemex.xyty.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lordemex.xyty.common.baseapp.AppContext;

/**
 * Whether the device has a network connection.
 */
public class NetWorkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network, such as in airplane mode, this is null and the answer is false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.getContext());
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }
}
