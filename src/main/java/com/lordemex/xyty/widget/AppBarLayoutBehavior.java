package com.lordemex.xyty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/** The app bar's behaviour, able to stop a fling in progress. */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends a running fling of the bar; the fling's scroller is private to the library. */
    public void stopScroll() {
        try {
            Field field = Class.forName("com.google.android.material.appbar.HeaderBehavior").getDeclaredField("scroller");
            field.setAccessible(true);
            Object scroller = field.get(this);
            if (scroller instanceof OverScroller) {
                ((OverScroller) scroller).forceFinished(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
