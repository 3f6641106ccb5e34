package com.lordemex.xyty.baselib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.utils.SpUtil;

import java.util.UUID;

/** The app's context, resources, version, channel and device id. */
public class AppUtils {

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getAppContext().getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static float getDimension(int resId) {
        return getAppContext().getResources().getDimension(resId);
    }

    public static String getAppName() {
        Context context = getAppContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVersionName() {
        Context context = getAppContext();
        try {
            return DefaultV.orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel named by the manifest's meta-data "CHANNEL", else "". */
    public static String getChannel() {
        Context context = getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? "" : DefaultV.orEmpty(metaData.getString("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** An id made on first use and kept in the app's settings under "SP_DEVICE_ID", where the device login reads it. */
    public static synchronized String getDeviceId() {
        String id = SpUtil.getString("SP_DEVICE_ID");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SpUtil.putString("SP_DEVICE_ID", id);
        }
        return id;
    }

    /** Who a logged-out user is to the server: the device id. */
    public static String getVisitorId() {
        return getDeviceId();
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
