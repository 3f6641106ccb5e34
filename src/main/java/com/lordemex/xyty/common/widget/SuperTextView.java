/*
 * A horizontal LinearLayout that builds its children in code. It has a left label taking the spare
 * width, a right value text, and a SwitchCompat at the end when the sUseSwitch attribute is true.
 * The label text and the switch flag are read from XML attributes once, in the constructor. Y, L
 * and Z are chaining setters that return the view itself.
 */
package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.lordemex.xyty.user.R;

/**
 * A settings row: a label on the left, and a value text or a switch on the right.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView rightTextView;
    /**
     * Null unless sUseSwitch was set, which is why the switch methods check it first.
     */
    private SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp of horizontal padding, e.g. 48 px at density 3; the int cast drops any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        String leftText = a.getString(R.styleable.SuperTextView_sLeftTextString);
        boolean useSwitch = a.getBoolean(R.styleable.SuperTextView_sUseSwitch, false);
        a.recycle();
        leftTextView = new TextView(context);
        leftTextView.setText(leftText);
        leftTextView.setTextColor(ContextCompat.getColor(context, R.color.mine_text));
        // Width 0 with weight 1 lets the label take all the width the right-hand views leave,
        // which pushes them to the end.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = new TextView(context);
        rightTextView.setTextColor(ContextCompat.getColor(context, R.color.mine_hint));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The switch is added after the value text, so it sits at the far right.
        if (useSwitch) {
            switchView = new SwitchCompat(context);
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Sets the right-hand text.
     */
    public SuperTextView Y(String text) {
        rightTextView.setText(text);
        return this;
    }

    /**
     * Sets the switch on or off.
     */
    public SuperTextView L(boolean checked) {
        // Without a switch this call does nothing but still returns this for chaining.
        if (switchView != null) {
            switchView.setChecked(checked);
        }
        return this;
    }

    /**
     * Listens to the switch.
     */
    public SuperTextView Z(CompoundButton.OnCheckedChangeListener listener) {
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(listener);
        }
        return this;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }
}
