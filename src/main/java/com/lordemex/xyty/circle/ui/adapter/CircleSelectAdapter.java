/*
 * Binds each circle into an rzo row with logo and name, and adjusts the divider so the last row's
 * line spans the full width while the others are inset from the left.
 */
package com.lordemex.xyty.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;

import java.util.List;

//所有圈子 item
public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {


    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.rzo, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleHotItemBean item, int i) {

        ImgLoadUtil.loadLogo(mContext, item.icon, (ImageView) baseViewHolder.getView(R.id.ivCircleLogo));
        baseViewHolder.setText(R.id.tvCircleName, item.circleName);

        View lineView = baseViewHolder.getView(R.id.line);
        // The cast requires the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams cardLayoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        // Both branches write the margins, so a recycled holder never keeps the previous row's
        // inset: the last index gets 0, every other row dp_14 on the left.
        if (i == getItemCount() - 1) {
            cardLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            cardLayoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_14), 0, 0, 0);
        }
        lineView.setLayoutParams(cardLayoutParams);
    }
}
