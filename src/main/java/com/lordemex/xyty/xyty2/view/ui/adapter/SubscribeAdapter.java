/*
 * Binds followed experts into item_subscribe rows over the list passed in. The rows carry no click
 * logic of their own and only register child views for the page to handle.
 */
package com.lordemex.xyty.xyty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.FocusListBean;

import java.util.List;

/** The followed experts: avatar and follow button take their own clicks. */
public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public SubscribeAdapter(List<FocusListBean.FocusBean> data) {
        super(R.layout.item_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        helper.setText(R.id.tv_expert_name, item.nickname);
        helper.setText(R.id.tv_expert_desc, item.personalDesc);
        ImgLoadUtil.loadAvatar(mContext, item.headUrl, helper.getView(R.id.iv_expert_icon));
        // The selected state mirrors isAttention on every bind, so after a follow change the item
        // must be updated and rebound for the button to change.
        helper.getView(R.id.flow_expert_attention).setSelected(item.isAttention);
        // Both views report taps through the adapter's child-click listener with the view id, and
        // the page decides what each does.
        helper.addOnClickListener(R.id.flow_expert_attention, R.id.iv_expert_icon);
    }
}
