/*
 * Binds each MicroVideo to one full-page item: author nickname, title, the three counts formatted
 * by StringUtils.formatCount, and the selected state of the like and follow buttons. Taps on the
 * avatar, nickname and action buttons are registered as child clicks, so the screen that owns the
 * adapter handles them. Any other touch on the page root goes to the GestureDetector set through
 * setGestureDetector.
 */
package com.lordemex.xyty.micro_video.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.micro_video.bean.MicroVideo;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.utils.StringUtils;

import java.util.List;

/** One full page per video: the player, the author, like, comment and share counts and the follow button. */
public class MicroVideoAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {

    private GestureDetector gestureDetector;

    public MicroVideoAdapter(List<MicroVideo> data) {
        super(R.layout.video_item_micro_video, data);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        helper.setText(R.id.tvNickname, item.getUser().getNickName());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvLikeCount, StringUtils.formatCount(item.getLikeCount()));
        helper.setText(R.id.tvCommentCount, StringUtils.formatCount(item.getCommentCount()));
        helper.setText(R.id.tvShareCount, StringUtils.formatCount(item.getSharesCount()));
        helper.getView(R.id.ivLike).setSelected(item.isLike());
        helper.getView(R.id.follow_attention).setSelected(item.getUser().isAttentionStatus());
        helper.addOnClickListener(R.id.ivAvatar, R.id.tvNickname, R.id.ivLike, R.id.ivComment,
                R.id.ivShare, R.id.ivMore, R.id.follow_attention);
        // The listener reads the field when a touch arrives, so a detector set after items are
        // bound still receives events. Returning true consumes every touch on the root, even when
        // no detector is set.
        helper.getView(R.id.rlRoot).setOnTouchListener((v, event) -> {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        });
    }
}
