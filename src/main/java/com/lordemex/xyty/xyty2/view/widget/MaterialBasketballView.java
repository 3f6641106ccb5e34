package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The basketball sub-filter; works as the football one on the basketball filter group. */
public class MaterialBasketballView extends MaterialAllView {

    public MaterialBasketballView(Context context) {
        super(context);
    }

    public MaterialBasketballView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
