/*
 * Binds MaterialData rows into item_material. The showAuthor flag decides whether the author block
 * is shown, and each row's price text is chosen from its price and payType.
 */
package com.lordemex.xyty.xyty2.view.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.MaterialData;

/** Rows of materials: author (unless hidden), title, time and price ("免费" when free). */
public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {
    /**
     * Read at bind time, so a change affects only rows bound afterwards unless the adapter is
     * notified.
     */
    private boolean showAuthor = true;

    public MaterialAdapter() {
        super(R.layout.item_material);
    }

    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {
        helper.setGone(R.id.ll_material_author, showAuthor);
        // Name and avatar are bound only when shown, so hidden rows also skip avatar loading.
        if (showAuthor) {
            helper.setText(R.id.tv_material_author, item.getNickname());
            ImgLoadUtil.loadAvatar(mContext, item.getHeadUrl(), helper.getView(R.id.iv_material_avatar));
        }
        helper.setText(R.id.tv_material_title, item.getTitle());
        helper.setText(R.id.tv_material_time, item.getCreatedDate());
        String price = item.getPrice();
        // Free means a null, empty or exactly "0" price. Otherwise price "10" with payType "1"
        // shows "10球票", and any other payType, null included, gives "10球钻".
        boolean free = TextUtils.isEmpty(price) || "0".equals(price);
        helper.setText(R.id.tv_material_price, free ? "免费" : price + ("1".equals(item.getPayType()) ? "球票" : "球钻"));
    }
}
