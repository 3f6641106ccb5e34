/*
 * Gives a 20 ms vibration, either when called or through one shared touch listener that fires on
 * each press of the views it is attached to. Every attach method walks the view tree the same way.
 */
package com.lordemex.xyty.manager;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lordemex.xyty.common.baseapp.AppContext;

/**
 * A short vibration as touch feedback, on demand (vibrate) or whenever an attached view is pressed.
 */
public class VibratorManager {

    public static final VibratorManager INSTANCE = new VibratorManager();

    private static final long DURATION_MS = 20;

    /**
     * Returning false leaves the touch unconsumed, so the view still presses and clicks as usual.
     */
    private final View.OnTouchListener touchVibrate = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrate();
        }
        return false;
    };

    public void vibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // With no vibrator service or no vibration hardware, nothing happens.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26; older devices use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(DURATION_MS);
        }
    }

    /** Presses on the view, and on its clickable children (tabs), vibrate; their click listeners stay. */
    public void attachVibrate(View view) {
        if (view == null) {
            return;
        }
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(touchVibrate);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Non-clickable leaf views get no listener; groups are walked whether or not they
                // are clickable, so clickable views nested deeper are still reached.
                if (child.isClickable() || child instanceof ViewGroup) {
                    attachVibrate(child);
                }
            }
        }
    }

    /**
     * This and the public methods below all call attachVibrate; bindVibration does so for each
     * view and skips null ones through its check.
     */
    public void bindTabLayout(View tabLayout) {
        attachVibrate(tabLayout);
    }

    public void addClickVibrate(View view) {
        attachVibrate(view);
    }

    public void register(View view) {
        attachVibrate(view);
    }

    public void bindVibrate(View view) {
        attachVibrate(view);
    }

    public void bindVibration(View... views) {
        for (View view : views) {
            attachVibrate(view);
        }
    }
}
