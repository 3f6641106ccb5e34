/*
 * A FrameLayout that inflates its title-bar layout into itself and routes both button taps through
 * one onAction method. The constructor reads the centre text and an optional right-hand layout
 * from XML attributes. It then wires the left and right buttons and gives the bar a default
 * minimum height. When a listener is set, every tap goes to it with the action code and the
 * current title. Without one, only the left button does anything: it finishes the hosting
 * Activity.
 */
package com.lordemex.xyty.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lordemex.xyty.baselib.R;

/**
 * A page's title bar: back button on the left, title in the middle, a button and a custom view on the right.
 * Taps reach the listener as actions: 2 the left button, 4 the right button.
 */
public class CommonTitleBar extends FrameLayout {

    /**
     * These codes are passed to OnTitleBarListener.onClicked; the two values differ so a listener
     * can switch on them.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    private final FrameLayout rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_common_title_bar, this, true);
        leftImageButton = findViewById(R.id.title_bar_left_button);
        centerTextView = findViewById(R.id.title_bar_center_text);
        rightImageButton = findViewById(R.id.title_bar_right_button);
        rightCustomView = findViewById(R.id.title_bar_right_custom);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_ctb_centerText));
        int customLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_rightCustomLayout, 0);
        // The array is recycled before the custom layout is inflated; by then its resource id has
        // already been copied into customLayout.
        a.recycle();
        // 0 is the getResourceId default for an absent attribute, so the right container then
        // stays empty.
        if (customLayout != 0) {
            LayoutInflater.from(context).inflate(customLayout, rightCustomView, true);
        }
        leftImageButton.setOnClickListener(v -> onAction(v, ACTION_LEFT_BUTTON));
        rightImageButton.setOnClickListener(v -> onAction(v, ACTION_RIGHT_BUTTON));
        // A minimum height from XML or a style is kept. Only when none was given does the bar fall
        // back to 48dp, e.g. 144 px at density 3.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        }
    }

    /** Without a listener the left button closes the page. */
    private void onAction(View v, int action) {
        // A set listener takes over the left button too, so the page no longer finishes by itself.
        if (listener != null) {
            listener.onClicked(v, action, centerTextView.getText().toString());
        } else if (action == ACTION_LEFT_BUTTON && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setCenterTitle(String title) {
        centerTextView.setText(title);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /** The right-hand container that a layout fills through ctb_rightCustomLayout. */
    public View getRightCustomView() {
        // Returns the first inflated child if there is one, otherwise the empty container itself.
        return rightCustomView.getChildCount() > 0 ? rightCustomView.getChildAt(0) : rightCustomView;
    }

    /** 1: light title and icons (over a dark or image background); 0: dark ones. */
    public void setStatusBarMode(int mode) {
        // Any mode other than 1 gives the dark text colour.
        int color = mode == 1 ? Color.WHITE : getResources().getColor(R.color.base_text_dark);
        centerTextView.setTextColor(color);
        leftImageButton.setColorFilter(color);
        rightImageButton.setColorFilter(color);
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
