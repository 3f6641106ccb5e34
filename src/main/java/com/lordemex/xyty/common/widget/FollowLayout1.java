/*
 * A FrameLayout holding one centred TextView whose text and colour are redrawn from the selected
 * state and a text theme. The constructor, setSelected and setTextTheme all funnel into
 * updateText, so the label follows the latest of the two.
 */
package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.R;

/** A follow button: "关注" when not selected, "已关注" when selected (followed). */
public class FollowLayout1 extends FrameLayout {
    private final TextView textView;
    private int textTheme;

    public FollowLayout1(Context context) {
        this(context, null);
    }

    public FollowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.news_bg_follow);
        updateText();
    }

    /** The text colour set; 3 is the light text of a dark (profile) header. */
    public void setTextTheme(int theme) {
        this.textTheme = theme;
        updateText();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateText();
    }

    private void updateText() {
        // setSelected is overridden, so this guard covers any call that arrives while textView is
        // still unassigned during construction.
        if (textView == null) {
            return;
        }
        textView.setText(isSelected() ? R.string.material_followed : R.string.material_follow);
        int color = isSelected() ? R.color.news_text_second : R.color.news_button_text;
        // Theme 3 changes only the selected colour; the unselected colour stays news_button_text
        // for every theme.
        if (textTheme == 3 && isSelected()) {
            color = R.color.news_text_main;
        }
        textView.setTextColor(getResources().getColor(color));
    }
}
