/*
 * Binds each system message into the mine_item_message row used by the other message lists, with
 * the message title, content and creation time in its three text slots.
 */
package com.lordemex.xyty.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.MesTypeListBeen;

import java.util.List;

/**
 * System notices: title, content and time of each message.
 */
public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    public SystemMesListAdapter(List<MesTypeListBeen> data) {
        // Unlike the likes and inbox adapters, this one takes no context, because convert only
        // sets text.
        super(R.layout.mine_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        helper.setText(R.id.mine_item_title, item.getTitle())
                .setText(R.id.mine_item_content, item.getContent())
                .setText(R.id.mine_item_time, item.getCreateTime());
    }
}
