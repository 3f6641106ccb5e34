package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The video page's follow button: the same widget as FollowLayout1. */
public class FollowLayout extends FollowLayout1 {

    public FollowLayout(Context context) {
        super(context);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
