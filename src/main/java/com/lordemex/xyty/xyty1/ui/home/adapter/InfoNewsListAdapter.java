package com.lordemex.xyty.xyty1.ui.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.InfoNews;

import java.util.List;

/**
 * Rows of a news list: title (grey once read), source, comment and like counts, and the cover
 * when there is one. labelType is the kind of list the rows belong to.
 */
public class InfoNewsListAdapter extends BaseQuickAdapter<InfoNews, BaseViewHolder> {
    private final int labelType;

    public InfoNewsListAdapter(List<InfoNews> data, int labelType) {
        super(R.layout.item_info_news, data);
        this.labelType = labelType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.<android.widget.TextView>getView(R.id.tv_news_title).setTextColor(mContext.getResources()
                .getColor(item.isGray() ? R.color.news_text_gray : R.color.news_text_main));
        String source = TextUtils.isEmpty(item.getSource()) ? "" : item.getSource() + "  ";
        helper.setText(R.id.tv_news_info, source + item.getCommentCount() + "评  " + item.getLikeCount() + "赞");
        boolean hasImage = !TextUtils.isEmpty(item.getImgUrl());
        helper.setGone(R.id.iv_news_img, hasImage);
        if (hasImage) {
            ImgLoadUtil.load(mContext, item.getImgUrl(), helper.getView(R.id.iv_news_img));
        }
    }
}
