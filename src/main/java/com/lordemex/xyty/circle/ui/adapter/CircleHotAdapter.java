/*
 * Binds hot circle entries into rz2 rows with name and avatar, and sets each row's side margins so
 * five avatars share the screen width minus 14dp. The screen width is read once in the
 * constructor.
 */
package com.lordemex.xyty.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.lordemex.xyty.base.ScreenUtils;
import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import com.lordemex.xyty.common.utils.DisplayUtil;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;

import java.util.List;

//热门圈子 item
public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {


    /**
     * Cached at construction, so a later change in screen width is not seen until a new adapter is
     * built.
     */
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.rz2, data);
        this.screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleHotItemBean item, int i) {
        TextView name_author = baseViewHolder.getView(R.id.name_author);
        name_author.setText(item.circleName);
        name_author.getPaint();
        ImageView imageView = baseViewHolder.getView(R.id.avatar_author);
        ImgLoadUtil.loadAvatar(mContext, item.icon, imageView);


        // 屏幕宽度减去14dp后五等分，再减去图标宽度，剩余部分平分为左右边距
        float avatarWidth = DensityUtil.b(54f);
        int phoneWidth = screenWidth - DisplayUtil.dp2px(14f);
        float itemCoverTotalWidth = phoneWidth * 1f / 5;
        float extraMargin = (itemCoverTotalWidth - avatarWidth) / 2;
        // Example: with phoneWidth 1038 and avatarWidth 162, each slot is 207.6, half the spare
        // width is 22.8, and the cast truncates it to 22 on each side.
        int margin = (int) (extraMargin);

        // Margins are applied only when the item view carries RecyclerView layout params;
        // otherwise the row keeps its inflated margins.
        if (baseViewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams cardLayoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            cardLayoutParams.rightMargin = margin;
            cardLayoutParams.leftMargin = margin;
            baseViewHolder.itemView.setLayoutParams(cardLayoutParams);
        }

    }
}
