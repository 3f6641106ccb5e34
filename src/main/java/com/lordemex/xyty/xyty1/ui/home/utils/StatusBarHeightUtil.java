package com.lordemex.xyty.xyty1.ui.home.utils;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a spacer view to the status bar's height. */
public class StatusBarHeightUtil {

    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
