/*
 * Binds each like message into the shared mine_item_message row, with the liker's nickname in the
 * title slot, then the content and the creation time.
 */
package com.lordemex.xyty.user.ui.account.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.MesTypeListBeen;

import java.util.List;

/**
 * Likes: who liked, what, and when.
 */
public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    public DianZaiAdapter(Context context, List<MesTypeListBeen> data) {
        super(R.layout.mine_item_message, data);
        // Stores the caller's context in the base adapter's mContext field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        helper.setText(R.id.mine_item_title, item.getNickName())
                .setText(R.id.mine_item_content, item.getContent())
                .setText(R.id.mine_item_time, item.getCreateTime());
    }
}
