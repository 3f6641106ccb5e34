/*
 * A NestedScrollView with no behaviour of its own; the AttributeSet constructor is the one used
 * when it is inflated from a layout.
 */
package com.lordemex.xyty.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The Mine tab's scroll container.
 */
public class ScrollListenerView extends NestedScrollView {
    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
