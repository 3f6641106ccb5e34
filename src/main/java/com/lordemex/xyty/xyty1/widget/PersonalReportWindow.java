/*
 * Builds a popup with two plain text rows, report and block, and sends a tap on either to the one
 * ClickListener set by setClickListener. Each row reads the listener when it is tapped, so the
 * listener may be set after construction; with none set, taps do nothing.
 */
package com.lordemex.xyty.xyty1.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.R;

/** The drop-down menu of a user's space: report the author, or block them. */
public class PersonalReportWindow extends PopupWindow {

    public interface ClickListener {
        void onReportClick();

        void onBlockClick();
    }

    private ClickListener clickListener;

    public PersonalReportWindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.addView(item(context, R.string.news_report, () -> clickListener.onReportClick()));
        layout.addView(item(context, R.string.news_block, () -> clickListener.onBlockClick()));
        setContentView(layout);
        // Both sides follow the content, so the popup grows with the label texts and padding.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView item(Context context, int text, Runnable action) {
        TextView view = new TextView(context);
        // 12dp is converted to pixels and truncated: density 2.0 gives 24px top and bottom and
        // 48px left and right; density 2.625 gives 31 and 62.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                action.run();
            }
        });
        return view;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
