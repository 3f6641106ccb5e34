package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A filter panel laid over the material list; it reports its closing to a listener. */
public abstract class BaseFilterView extends LinearLayout {

    public interface OnDismissListener {
        /** refresh: the choice changed and the list should reload. */
        void dismiss(boolean refresh);
    }

    protected OnDismissListener listener;

    public BaseFilterView(Context context) {
        this(context, null);
    }

    public BaseFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
