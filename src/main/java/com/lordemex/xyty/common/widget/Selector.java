/*
 * A horizontal LinearLayout of TextView tabs built from a list of strings, tracking one selected
 * index. setItems rebuilds the row and clears the selection, and each tap goes through onTabClick.
 * setSelectItemNoAction is the shared step that stores the index and recolours every tab.
 * Re-tapping the selected tab reaches only the re-click listener; tapping another tab first
 * updates the selection and then notifies the item listener.
 */
package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs, one selected: a tap on another tab selects it and tells the item listener, a tap on the
 * selected one tells the re-click listener.
 */
public class Selector extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();
    private int selected = -1;
    private OnItemClickListener itemClickListener;
    private OnItemReClickListener itemReClickListener;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setItems(List<String> items) {
        removeAllViews();
        tabs.clear();
        // A new item list starts with no tab selected, so the first tap on any tab counts as a
        // change, not a re-click.
        selected = -1;
        // 10dp of padding at each side and half that vertically; e.g. at density 2 that is 20 px
        // and 10 px.
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i));
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.add(tab);
            addView(tab);
        }
    }

    private void onTabClick(int position) {
        if (position == selected) {
            if (itemReClickListener != null) {
                itemReClickListener.onItemReClick(position);
            }
            return;
        }
        // The selection is updated before the listener runs, so getTypeSelected inside the
        // callback already returns the new position.
        setSelectItemNoAction(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /** Selects the tab without telling the listeners. */
    public void setSelectItemNoAction(int position) {
        // An out-of-range position such as -1 is still stored, and every tab turns grey and
        // unselected.
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean on = i == position;
            tabs.get(i).setSelected(on);
            tabs.get(i).setTextColor(getResources().getColor(on ? R.color.base_text_dark : R.color.base_text_grey));
        }
    }

    /** The selected tab's position (-1 before any). */
    public int getTypeSelected() {
        return selected;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemReClickListener(OnItemReClickListener listener) {
        this.itemReClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        /** The "more" entry of a selector that has one. */
        default void onMoreClick() {
        }
    }

    public interface OnItemReClickListener {
        void onItemReClick(int position);
    }
}
