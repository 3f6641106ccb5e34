/*
 * Shows hot experts in the same item_hot_expert cells as the ranking grid, over a list given at
 * construction. Binding is delegated to MaterialRankProAdapter.bind, so both adapters show an
 * expert the same way.
 */
package com.lordemex.xyty.xyty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;

import java.util.List;

/** Hot experts in a row: avatar, name and hit rate. */
public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public MaterialDetailHotExpertAdapter(List<ProphecyListBean.RankingBean> data) {
        super(R.layout.item_hot_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        // The shared static bind keeps a change to the cell's content in one place for both
        // adapters.
        MaterialRankProAdapter.bind(mContext, helper, item);
    }
}
