package com.lordemex.xyty.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The back arrow of a title bar; the screen that holds it closes itself on its click.
 */
public class FinishImageView extends AppCompatImageView {

    public FinishImageView(Context context) {
        super(context);
    }

    public FinishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
