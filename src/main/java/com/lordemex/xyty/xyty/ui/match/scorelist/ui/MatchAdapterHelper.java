package com.lordemex.xyty.xyty.ui.match.scorelist.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.config.match.MatchFootballConfig;
import com.lordemex.xyty.xyty.R;

/** Marks on a score row when a team scores. */
public class MatchAdapterHelper {
    /** Highlights the scoring team's name (red) for a pushed score; sportType 4 basketball. */
    public static void g(TextView teamView, MatchScheduleListItemBean entity, int sportType) {
        if (teamView != null && entity != null) {
            teamView.setTextColor(Color.parseColor("#FF4343"));
        }
    }

    /** Flashes the score view that changed. */
    public static void h(View scoreView) {
        if (scoreView != null) {
            scoreView.setAlpha(0.3f);
            scoreView.animate().alpha(1f).setDuration(600).start();
        }
    }

    /** Flashes a football score or card count that a push raised. */
    public static void startScoreAnim(TextView view, MatchScheduleListItemBean entity) {
        h(view);
    }

    /** The clock blinks behind a running minute ("45'"). */
    public static boolean isShowClock(String statusLabel) {
        return statusLabel != null && statusLabel.contains("'");
    }

    public static String getStageText(String stage) {
        return TextUtils.isEmpty(stage) ? "" : stage;
    }

    /**
     * The period of a match in extra time or penalties: the one given, with its normal time, when
     * missing, taken from the totals less the overtime (and the penalty shoot-out) goals.
     */
    public static MatchScheduleTodayPeriodBean buildPeriod(boolean isPenalties, MatchScheduleTodayPeriodBean period, int hostScore, int guestScore) {
        MatchScheduleTodayPeriodBean built = period != null ? period : new MatchScheduleTodayPeriodBean();
        if (built.Normaltime == null) {
            MatchScheduleTodayPeriodItemScoreBean normal = new MatchScheduleTodayPeriodItemScoreBean();
            normal.team1 = hostScore - (built.Overtime == null ? 0 : built.Overtime.team1) - (isPenalties && built.Penalties != null ? built.Penalties.team1 : 0);
            normal.team2 = guestScore - (built.Overtime == null ? 0 : built.Overtime.team2) - (isPenalties && built.Penalties != null ? built.Penalties.team2 : 0);
            built.Normaltime = normal;
        }
        return built;
    }

    /**
     * What every football row shows (types 1, 2, 4, 5): the tip and material marks, and the live
     * icon or the anchor's avatar, which opens the match's live tab.
     */
    public static void bindMatch(final MatchScheduleListItemBean match, BaseViewHolder holder, final Context context) {
        holder.setGone(R.id.tv_tip, MatchFootballConfig.isShowTip() && match.getHasTips() > 0);
        holder.setGone(R.id.tv_material, MatchFootballConfig.isShowMaterial() && match.getHasHot() > 0);
        boolean hasAnchor = MatchFootballConfig.isShowAnchor() && match.getHasAnchor() > 0 && !TextUtils.isEmpty(match.getAnchorImg());
        holder.setGone(R.id.anchor_view, hasAnchor);
        holder.setGone(R.id.hisfrLvModeIv, !hasAnchor && (match.isHasVideoLive() || match.isHasAnimLive()));
        if (hasAnchor) {
            ImageView anchor = holder.getView(R.id.anchor_view);
            ImgLoadUtil.loadImage(context, match.getAnchorImg(), anchor);
            anchor.setOnClickListener(v -> RouterIntent.startMatchDetail(context, match.matchId, 1, "直播"));
        }
    }
}
