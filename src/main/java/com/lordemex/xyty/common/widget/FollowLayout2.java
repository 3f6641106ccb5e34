/*
 * A FrameLayout with one centred TextView whose text, text colour and background colour are all
 * set from the selected state in the setSelected override. Unselected shows the follow string in
 * white on the theme colour. Selected shows the followed string in selectedTextColor on mine_line.
 */
package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordemex.xyty.user.R;

/**
 * Follow button: "关注" on the theme colour, or "已关注" once selected.
 */
public class FollowLayout2 extends FrameLayout {
    private final TextView textView;
    private int selectedTextColor;

    public FollowLayout2(Context context) {
        this(context, null);
    }

    public FollowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedTextColor = ContextCompat.getColor(context, R.color.mine_hint);
        // Applies the unselected look once the text view exists.
        setSelected(false);
    }

    public void setTextColorSelect(int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        // Re-applies the current state so a new colour shows at once if the button is already
        // selected.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Guards calls made while textView is still unassigned during construction.
        if (textView == null) {
            return;
        }
        textView.setText(selected ? R.string.mine_followed : R.string.mine_follow);
        textView.setTextColor(selected ? selectedTextColor : ContextCompat.getColor(getContext(), R.color.white));
        setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.mine_line : R.color.color_theme_color));
    }

    public TextView getTextView() {
        return textView;
    }
}
