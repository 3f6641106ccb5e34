/*
 * Builds one tappable row for each entry of SORTS, and a row's index is its sort code. A pick
 * stores that index in the slot of the current sport (basket chooses basketballSort or
 * footballSort), re-marks the selected row and asks the listener to close with a reload.
 * getCurrentSelect then wraps the same index as a string in a new SelectorFilter. setBasket should
 * be called before the panel is shown for a sport, because it decides which slot both pick and
 * getCurrentSelect use.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.SelectorFilter;

/**
 * The sort panel of the material list. Picking an order closes it asking for a reload; football
 * and basketball keep their own order.
 */
public class CommonFilterView extends LinearLayout {

    public interface OnDismissListener {
        void dismiss(boolean refresh);
    }

    /**
     * The array order is the sort code: 最新发布 at index 1 makes getCurrentSelect pass "1", so
     * reordering these labels changes the value passed on.
     */
    private static final String[] SORTS = {"综合排序", "最新发布", "命中率", "连红"};

    private OnDismissListener listener;
    private boolean basket;
    private int footballSort;
    private int basketballSort;

    public CommonFilterView(Context context) {
        this(context, null);
    }

    public CommonFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < SORTS.length; i++) {
            // Copied into a final local so each click lambda keeps its own row index.
            final int sort = i;
            TextView view = new TextView(context);
            view.setText(SORTS[i]);
            view.setGravity(Gravity.CENTER);
            // 40 dp converted to pixels by the screen density, e.g. 80 px at density 2.
            view.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            view.setTextColor(getResources().getColorStateList(R.color.news_text_tab));
            view.setBackgroundResource(R.drawable.news_bg_tab);
            view.setOnClickListener(v -> pick(sort));
            addView(view);
        }
        // Both sorts start at 0, so the first row is marked when the panel is created.
        updateSelection();
    }

    private void pick(int sort) {
        if (basket) {
            basketballSort = sort;
        } else {
            footballSort = sort;
        }
        updateSelection();
        if (listener != null) {
            listener.dismiss(true);
        }
    }

    private void updateSelection() {
        int current = basket ? basketballSort : footballSort;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == current);
        }
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Switching sport only re-marks the rows; each sport's last pick is kept, so going back to
     * football shows its earlier order again.
     */
    public void setBasket(boolean basket) {
        this.basket = basket;
        updateSelection();
    }

    public void showFilter() {
        setVisibility(VISIBLE);
    }

    public void dismissFilter() {
        setVisibility(GONE);
    }

    public boolean isFilterShowing() {
        return getVisibility() == VISIBLE;
    }

    /** A new query carrying the current sport's order. */
    public SelectorFilter getCurrentSelect() {
        return new SelectorFilter(String.valueOf(basket ? basketballSort : footballSort));
    }
}
