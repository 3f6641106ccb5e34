/*
 * Adds a heart image at the touch point of the given event, then fades it to transparent while
 * growing it to 1.6 times its size over 800 ms. The heart is removed when the animation ends. Each
 * call adds its own view, so quick taps show several hearts at once.
 */
package com.lordemex.xyty.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lordemex.xyty.xyty1.R;

/** Shows a heart where a double tap landed; it fades out and is removed. */
public class LoveAnimationView extends RelativeLayout {

    private static final int SIZE = 120;

    public LoveAnimationView(Context context) {
        this(context, null);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLove(MotionEvent event) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.video_love);
        LayoutParams params = new LayoutParams(SIZE, SIZE);
        // Centres the heart on the tap horizontally and puts its bottom edge at the tap: a tap at
        // (300, 500) gives margins of 240 and 380.
        params.leftMargin = (int) event.getX() - SIZE / 2;
        params.topMargin = (int) event.getY() - SIZE;
        addView(heart, params);
        heart.animate().alpha(0f).scaleX(1.6f).scaleY(1.6f).setDuration(800)
                .withEndAction(() -> removeView(heart)).start();
    }
}
