/*
 * Abstract base for basketball match row views. Each constructor inflates the subclass's layout
 * into this frame, so getLayoutId runs before any subclass field is initialised. bind fills the
 * shared parts in a fixed order: round label, follow star, rank and team names, live and anchor
 * icons, then the subclass's bindContent. Subclasses supply only the layout id and bindContent.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.widget.shinebutton.ShineButton;
import com.lordemex.xyty.config.match.MatchBasketballConfig;
import com.lordemex.xyty.config.match.MatchFootballConfig;
import com.lordemex.xyty.utils.DpUtil;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.common.utils.Utils;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.lordemex.xyty.xyty.utils.Constants;
import com.lordemex.xyty.xyty3.util.TeamNameUtils;

/**
 * desc   : 篮球赛事View
 */
public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {


    public ScoreBasketHostStartView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout as children, which is what lets
        // findViewById on this view reach every id used below.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    /**
     * 获取内容布局ID
     */
    abstract int getLayoutId();

    private void bindAnchor(final MatchScheduleListItemBean entity, BaseViewHolder holder) {
        ImageView ivMode = findViewById(R.id.hisfrLvModeIv);

        // The video icon applies only while the status is below 3. Otherwise the animation icon is
        // used when the entity has animation and the config check passes. When neither holds, the
        // image is left as an earlier bind set it.
        if(entity.isHasVideoLive() && entity.getStatus() < 3) {//视频和动画直播
            ivMode.setImageResource(R.mipmap.r3u);
        } else if(entity.isHasAnimLive() && MatchBasketballConfig.e()){
            ivMode.setImageResource(R.mipmap.r3i);
        }

        // The anchor image shows only with a positive anchor flag and a non-empty image URL, and
        // it and the mode icon are never visible together. With the config switch off, neither
        // view's visibility is changed here.
        if (MatchFootballConfig.isShowAnchor()) {
            ImageView ivAnchor = findViewById(R.id.anchor_view);
            String liveUrl = entity.getAnchorImg();
            boolean hasAnchor = entity.getHasAnchor() > 0 && !TextUtils.isEmpty(liveUrl);
            ivAnchor.setVisibility(hasAnchor ? View.VISIBLE : View.GONE);
            if (hasAnchor) {
                ImgLoadUtil.loadImage(getContext(), liveUrl, ivAnchor);
            }
            if (hasAnchor) {
                holder.getView(R.id.hisfrLvModeIv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.hisfrLvModeIv).setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind, so a click opens the detail of the entity
            // bound last.
            ivAnchor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterIntent.startMatchDetail(getContext(), entity.matchId, 2, "直播");
                }
            });
        }
    }

    /**
     * The star is checked only when focus equals 1. Mode 3 hides the star and clears its click;
     * any other mode shows it and registers its id with the holder for child-view clicks.
     */
    private void bindStar(MatchScheduleListItemBean entity, BaseViewHolder holder, int modeType) {
        ShineButton ivStar = findViewById(R.id.hisfrStarIv);
        ivStar.setChecked(entity.focus == 1);
        if (3 == modeType) {
            holder.setGone(R.id.hisfrStarIv, false);
            holder.setOnClickListener(R.id.hisfrStarIv, null);
        } else {
            holder.setVisible(R.id.hisfrStarIv, true);
            holder.addOnClickListener(R.id.hisfrStarIv);
        }
    }

    private void bindTeamInfo(MatchScheduleListItemBean bean, BaseViewHolder holder, int loadType) {
        // The 12dp margin is set only for loadType 3; for other values this method leaves the
        // margin as it was.
        if (3 == loadType) {
            LinearLayout layout = findViewById(R.id.llTeamNameLayout);
            if (layout != null && layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                //星星图标隐藏时，主客队名称左外边距设置为12dp
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) layout.getLayoutParams());
                layoutParams.leftMargin = DpUtil.dp2px(12f);
            }
        }

        final TextView tvAwayRank = findViewById(R.id.tvAwayRank);
        final TextView tvHomeRank = findViewById(R.id.tvHomeRank);
        // Ranks appear only when the stored flag is true, and it defaults to false. An empty rank
        // blanks the view, and a present one is wrapped in brackets, as in "[5]".
        if(SpUtil.getBoolean("b_matchRankShow_basket", false)) {
            ViewUtils.INSTANCE.setVisible(tvHomeRank, true);
            ViewUtils.INSTANCE.setVisible(tvAwayRank, true);
            if(!TextUtils.isEmpty(bean.guestTeamRank)) {
                tvHomeRank.setText("[" + bean.guestTeamRank + "]");
            } else {
                tvHomeRank.setText("");
            }
            if(!TextUtils.isEmpty(bean.hostTeamRank)) {
                tvAwayRank.setText("[" + bean.hostTeamRank + "]");
            } else {
                tvAwayRank.setText("");
            }
        } else {
            ViewUtils.INSTANCE.setVisible(tvHomeRank, false);
            ViewUtils.INSTANCE.setVisible(tvAwayRank, false);
        }

        TextView tvAwayTeam = findViewById(R.id.hisfrMatchTeamLeftTv);
        // The full team name is preferred when non-empty, otherwise the short name is used. The
        // host name goes to the left view and the guest name to the right.
        String awayTeamName = TextUtils.isEmpty(bean.hostTeamFullName) ? bean.hostTeamName : bean.hostTeamFullName;
        setTeamName(Utils.getLangName(Constants.ScoreBasketballSet.Companion.getLanguage(), awayTeamName, bean.tcHostTeamName, bean.enHostTeamName,
                1, loadType), tvAwayTeam, holder.getView(R.id.ivBtbAwayGradient));

        TextView tvHomeTeam = holder.getView(R.id.hisfrMatchTeamRightTv);
        String homeTeamName = TextUtils.isEmpty(bean.guestTeamFullName) ? bean.guestTeamName : bean.guestTeamFullName;
        setTeamName(Utils.getLangName(Constants.ScoreBasketballSet.Companion.getLanguage(), homeTeamName, bean.tcGuestTeamName, bean.enGuestTeamName,
                1, loadType), tvHomeTeam, holder.getView(R.id.ivBtbHomeGradient));
    }

    private void setTeamName(String name, TextView team, ImageView view) {
        // TeamNameUtils.a is always called with the fixed arguments 2 and -1. An exception from
        // the first call triggers one identical call, and an exception from that call propagates.
        try {
            TeamNameUtils.a(name, team, 2, -1);
        } catch (Exception e) {
            TeamNameUtils.a(name, team, 2, -1);
        }
    }

    private void setJcView(MatchScheduleListItemBean item) {
        // 对阵信息
        String strJc = item.getJcRound();
        TextView tvJc = findViewById(R.id.tv_jc);
        // Layouts without the round view are allowed; the method simply returns. An empty round
        // both clears the text and removes the view from layout.
        if (tvJc == null) {
            return;
        }
        if (!TextUtils.isEmpty(strJc)) {
            tvJc.setText(strJc);
            tvJc.setVisibility(View.VISIBLE);
        } else {
            tvJc.setText("");
            tvJc.setVisibility(View.GONE);
        }
    }

    public void bind(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, int loadType, BasketBallOdsManager basketBallOdsManager) {
        setJcView(entity);
        // sportType is passed as bindStar's modeType and as bindTeamInfo's loadType, so a sport
        // type of 3 both hides the star and sets the 12dp name margin.
        bindStar(entity, holder, sportType);
        bindTeamInfo(entity, holder, sportType);
        bindAnchor(entity, holder);
        // bindContent runs last, after every shared part of the row has been filled.
        bindContent(entity, holder, sportType, loadType, basketBallOdsManager);
    }
    /**
     * 绑定中间比分内容
     */
    protected abstract void bindContent(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, int loadType, BasketBallOdsManager basketBallOdsManager);

}
