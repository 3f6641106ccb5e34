/*
 * Reaches the click listener a view already holds through reflection on View's hidden listener
 * info, and swaps in a wrapper that lets a tap through only when at least 500 ms have passed since
 * the last tap it let through. Any failure in the reflective steps is caught, and the view is left
 * unchanged.
 */
package com.lordemex.xyty.hook;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Wraps the click listener a view already has, so that a second tap within 500 ms is dropped.
 */
public class HookUtil {

    private static final long INTERVAL_MS = 500L;

    public static void hookOnClickListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            View.OnClickListener listener = (View.OnClickListener) field.get(listenerInfo);
            // The instanceof check stops a second call from wrapping a wrapper; a view with no
            // click listener is left alone.
            if (listener != null && !(listener instanceof OnceClickListener)) {
                field.set(listenerInfo, new OnceClickListener(listener));
            }
        } catch (Exception e) {
            // the view keeps its own listener
        }
    }

    private static class OnceClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;
        /**
         * Starting at minus the interval lets the first tap through, since elapsed realtime is
         * never negative.
         */
        private long lastClick = -INTERVAL_MS;

        OnceClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // Dropped taps do not move lastClick: taps at 1000, 1300 and 1600 ms run the listener
            // at 1000 and 1600.
            if (now - lastClick >= INTERVAL_MS) {
                lastClick = now;
                listener.onClick(v);
            }
        }
    }
}
