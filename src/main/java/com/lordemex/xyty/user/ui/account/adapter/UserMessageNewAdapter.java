/*
 * Binds inbox messages into the mine_item_message row and marks each one's read state by the
 * colour of its title, looking the colours up through the stored context.
 */
package com.lordemex.xyty.user.ui.account.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.UserMessageListBeen;

import java.util.List;

/**
 * The message inbox; unread titles in the theme colour.
 */
public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {

    public UserMessageNewAdapter(Context context, List<UserMessageListBeen> data) {
        super(R.layout.mine_item_message, data);
        // convert needs this context for ContextCompat.getColor.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int position) {
        helper.setText(R.id.mine_item_title, item.getTitle())
                .setText(R.id.mine_item_content, item.getContent())
                .setText(R.id.mine_item_time, item.getCreateTs());
        // Both branches set a colour, so a recycled row never keeps the colour of the message it
        // showed before: read gives mine_text, and unread gives color_theme_color.
        helper.<android.widget.TextView>getView(R.id.mine_item_title).setTextColor(ContextCompat.getColor(mContext,
                item.isRead() ? R.color.mine_text : R.color.color_theme_color));
    }
}
