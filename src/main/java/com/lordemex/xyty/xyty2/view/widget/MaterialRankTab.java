/*
 * Gives the inherited Selector three ranking items, starts on the first, and appends a "more" text
 * that takes the width the items leave.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lordemex.xyty.common.widget.Selector;
import com.lordemex.xyty.xyty1.R;

import java.util.Arrays;

/** The expert rankings of the material tab (综合, 连红, 命中) and a "more" entry. */
public class MaterialRankTab extends Selector {
    private OnItemClickListener listener;

    public MaterialRankTab(Context context) {
        this(context, null);
    }

    public MaterialRankTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItems(Arrays.asList("综合榜", "连红榜", "命中榜"));
        setSelectItemNoAction(0);
        TextView more = new TextView(context);
        more.setText(R.string.material_more);
        more.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
        // Zero width with weight 1 lets the "more" text fill the leftover space, with its text
        // pushed to the end.
        addView(more, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Handed to Selector for the ranking items and also kept here, because the "more" text is
        // not one of those items and calls onMoreClick on it directly.
        super.setOnItemClickListener(listener);
        this.listener = listener;
    }
}
