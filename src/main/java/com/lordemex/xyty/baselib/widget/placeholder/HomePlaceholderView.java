package com.lordemex.xyty.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

/** The placeholder of a home-like page (a user's space), over the page's white background. */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context) {
        super(context);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
    }
}
