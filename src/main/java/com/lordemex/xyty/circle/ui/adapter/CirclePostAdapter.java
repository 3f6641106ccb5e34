/*
 * Registers one row layout for item type 0 and fills each row's author and text from the post.
 */
package com.lordemex.xyty.circle.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.circle.model.entity.CircleDetailListBean;
import com.lordemex.xyty.xyty1.R;

/**
 * The circle detail's post rows: each post's author and text.
 */
public class CirclePostAdapter extends CircleDetailAdapter {
    public CirclePostAdapter() {
        // Only posts whose itemType is 0 are matched to this layout.
        addItemType(0, R.layout.item_circle_post);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {
        helper.setText(R.id.tvPostAuthor, item.nickName)
                .setText(R.id.tvPostContent, item.content);
    }
}
