/*
 * Forwards a selector item click to TSetActivity, which maps the position to a tab type and
 * reposts the circle's sort state.
 */
package com.lordemex.xyty.circle.ui.activity;

import com.lordemex.xyty.common.widget.Selector;

public final class SortTabClickListener implements Selector.OnItemClickListener {
    public final TSetActivity activity;

    public SortTabClickListener(TSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        TSetActivity.applyTabType(this.activity, position);
    }
}
