package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of tabs from a {@link TabAdapter}; one is chosen at a time. */
public class TabSelector<T> extends LinearLayout {

    public interface OnItemClickListener<T> {
        /** A tab was chosen (tapped, or set by setSelectItem). */
        void onItem(T item, int position);

        /** The chosen tab was tapped again. */
        void onSelectedItem(T item, int position);
    }

    private TabAdapter<T> adapter;
    private OnItemClickListener<T> listener;
    private int current;

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** Shows the adapter's tabs; the chosen position stays. */
    public void setAdapter(TabAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(this, i);
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onSelectedItem(adapter.getItem(position), position);
                    }
                } else {
                    setSelectItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            adapter.onSelected(tab, i, i == current);
        }
    }

    /** Chooses the tab at position and tells the listener. */
    public void setSelectItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            adapter.onSelected(getChildAt(i), i, i == position);
        }
        if (listener != null) {
            listener.onItem(adapter.getItem(position), position);
        }
    }

    public int getCurrentSelected() {
        return current;
    }

    /** The chosen tab's item, null without tabs. */
    public T getCurrentItem() {
        return adapter == null || current >= adapter.getCount() ? null : adapter.getItem(current);
    }
}
