package com.lordemex.xyty.common.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** The tabs of a {@link TabSelector}: the items and a view for each. */
public abstract class TabAdapter<T> {

    private final List<T> data = new ArrayList<>();

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** A new view for the tab at position. */
    public abstract View getView(ViewGroup parent, int position);

    /** Shows the tab's view as chosen or not. */
    public abstract void onSelected(View view, int position, boolean selected);
}
