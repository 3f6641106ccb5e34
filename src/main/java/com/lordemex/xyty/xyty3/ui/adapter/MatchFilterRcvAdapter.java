/*
 * Binds each MatchFilter to a cell showing its name and its match count in brackets, and mirrors
 * its picked flag in the cell's selected state.
 */
package com.lordemex.xyty.xyty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.model.MatchFilter;

import java.util.List;

/**
 * A match filter cell: name and match count, marked while picked.
 */
public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {
    public MatchFilterRcvAdapter(List<MatchFilter> data) {
        super(R.layout.item_match_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchFilter item, int position) {
        helper.setText(R.id.tv_match_filter_name, item.name)
                .setText(R.id.tv_match_filter_count, "(" + item.getNumber() + ")");
        // Set on every bind so a recycled cell drops the state of the filter it showed before;
        // after a filter is flipped, its cell has to be rebound to show the change.
        helper.itemView.setSelected(item.isSelected());
    }
}
