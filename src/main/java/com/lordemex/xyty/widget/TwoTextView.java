/*
 * Lays out two TextViews in a LinearLayout, the line first and the odds second. It exposes a
 * setter and getter for each, plus controls for the odds' visibility, colour and trailing icon.
 */
package com.lordemex.xyty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** An odds cell: the line (text1) and the odds (text2) with an up/down mark. */
public class TwoTextView extends LinearLayout {
    private final TextView text1;
    private final TextView text2;

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text1 = new TextView(context);
        text2 = new TextView(context);
        // Children are added in this order, so text1 appears before text2.
        addView(text1);
        addView(text2);
    }

    public void setText1(String text) {
        text1.setText(text);
    }

    public void setText2(String text) {
        text2.setText(text);
    }

    public String getText1() {
        return text1.getText().toString();
    }

    public String getText2() {
        return text2.getText().toString();
    }

    public void showOds() {
        text2.setVisibility(View.VISIBLE);
    }

    public void hideOds() {
        // Unlike INVISIBLE, GONE also removes the odds' space from the layout.
        text2.setVisibility(View.GONE);
    }

    /** The odds' colour (a colour resource). */
    public void setOdsColor(int colorRes, boolean bold) {
        text2.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The up/down mark after the odds (0 none). */
    public void setOdsIcon(int drawableRes, boolean left) {
        // Only the right-side drawable is given; the other three sides are set to none on each
        // call, replacing anything set earlier.
        text2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

}
