/*
 * Binds expert cells of item_hot_expert through a package-private static bind. Both convert here
 * and MaterialDetailHotExpertAdapter call that method. The constructor passes no data, so rows
 * arrive later through the adapter's own data setters.
 */
package com.lordemex.xyty.xyty2.view.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;

/** The expert ranking grid of the material tab: avatar, name and hit rate. */
public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public MaterialRankProAdapter() {
        super(R.layout.item_hot_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        bind(mContext, helper, item);
    }

    /**
     * Static and given the context explicitly so another adapter can call it. The rate "58" shows
     * as "58%", and an empty or null rate leaves the text blank.
     */
    static void bind(Context context, BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        helper.setText(R.id.tv_expert_name, item.getNickname());
        helper.setText(R.id.tv_expert_rate, TextUtils.isEmpty(item.getWinRate()) ? "" : item.getWinRate() + "%");
        ImgLoadUtil.loadAvatar(context, item.getHeadUrl(), helper.getView(R.id.iv_expert_avatar));
    }
}
