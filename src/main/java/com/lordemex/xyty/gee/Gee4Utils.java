package com.lordemex.xyty.gee;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the app's wrapper around the GeeTest v4 captcha service, which is not available
 * here. verify() shows no captcha: it reports success on the next turn of the main loop, as the
 * real captcha answers after its dialog closes, so callers that set a flag right after verify()
 * still see it.
 */
public class Gee4Utils {

    public interface GeeListener {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GeeListener listener;

    public Gee4Utils(Activity activity, GeeListener listener) {
        this.listener = listener;
    }

    public void verify() {
        handler.post(() -> {
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    /**
     * There is no captcha view to lay out again.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
