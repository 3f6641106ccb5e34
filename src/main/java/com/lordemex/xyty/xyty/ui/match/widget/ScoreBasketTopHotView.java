package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Top line of a hot basketball row; the same parts as the plain row's. */
public class ScoreBasketTopHotView extends ScoreBasketTopView {
    public ScoreBasketTopHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
