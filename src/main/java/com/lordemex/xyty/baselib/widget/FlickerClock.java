package com.lordemex.xyty.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/** The minute mark (') behind a running match's clock; it blinks while the match is being played. */
public class FlickerClock extends TextView {
    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("'");
    }

    public void setFlicker(boolean flicker) {
        if (!flicker) {
            clearAnimation();
            return;
        }
        Animation blink = new AlphaAnimation(1f, 0f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        startAnimation(blink);
    }
}
