// Stand-in for the player library's ToastUtils (not served): short toasts with the app's context, shown on the
// main thread, under the names the code calls.
package com.player.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lordemex.xyty.common.baseapp.AppContext;

public class ToastUtils {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    public static void showShort(int resId) {
        show(AppContext.getContext().getString(resId));
    }

    public static void showByRes(int resId) {
        showShort(resId);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void f(String msg) {
        show(msg);
    }
}
