/*
 * View helpers that ignore a null view. Pixel sizes use the system display density, and the touch
 * area grows through the parent's TouchDelegate.
 */
package com.lordemex.xyty.baselib.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Small view helpers (visibility, dp to px, a larger touch area).
 */
public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    public void setVisible(View view, boolean visible) {
        if (view != null) {
            // Hidden means GONE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public float dpToPx(float dp) {
        // Example: 10dp at density 3 gives 30px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(int dp) {
        return Math.round(INSTANCE.dpToPx(dp));
    }

    /** Lets taps up to 10dp around the view reach it. */
    public void expandTouchArea(View view) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        // Posted so the hit rect is read after the parent lays the view out. A parent holds one
        // delegate, so a later call for a sibling replaces this one.
        parent.post(() -> {
            int extra = dp2px(10);
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
