/*
 * Binds a basketball match into the hot-match layout. Only bindContent is overridden, so the
 * header comes from the base bind. The content is the two team scores, each the larger of the
 * current-period score and the entity score, plus a status-node strip for each team.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.widget.BasketMatchStatusView;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.MatchAdapterHelper;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BasketBallOdsManager;

/**
 * desc   : 热门篮球View
 */
public class ScoreBasketHotItemView extends ScoreBasketHostStartView {
    public ScoreBasketHotItemView(Context context) {
        super(context);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutId() {
        return R.layout.r06;
    }

    /**
     * @param isHost true:host or false: guest
     * @param entity 赛事实体对象
     */
    private int getTeamScore(boolean isHost, MatchScheduleListItemBean entity) {
        // Uses the same rule as in the started view: 0 by default, raised to the entity score when
        // that is larger. Period 0 and entity 12 gives 12.
        int totalScore = 0;
        if (entity != null) {
            MatchScheduleTodayPeriodBean period = entity.getPeriod();
            if (period != null) {
                MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
                if (current != null) {
                    totalScore = isHost ? current.getTeam1() : current.getTeam2();
                }
            }
            int compareScore = isHost ? entity.hostTeamScore : entity.guestTeamScore;
            if (totalScore < compareScore) {
                totalScore = compareScore;
            }
        }
        return totalScore;
    }

    /**
     * 格式化比分
     */
    private String formatScore(Integer teamScore) {
        return (teamScore != null && teamScore != -1) ? String.valueOf(teamScore) : "0";
    }

    private void setScoreViews(MatchScheduleListItemBean entity, BaseViewHolder holder, int hostTeamScore, int
            guestTeamScore) {
        //赛事比分相关
        TextView mLeftScore = findViewById(R.id.hisfrMatchScoreLeftTv);
        TextView mRightScore = findViewById(R.id.hisfrMatchScoreRightTv);
        TextView mVS = findViewById(R.id.tx_vs);
        //状态为1或4时显示VS并隐藏比分
        boolean isNotBegin = entity.status == 1 || entity.status == 4 ? true : false;
        if (isNotBegin) {
            mVS.setText("VS");
            mVS.setSelected(false);
            mLeftScore.setVisibility(View.INVISIBLE);
            mRightScore.setVisibility(View.INVISIBLE);
        } else {
            mVS.setText("-");
            mVS.setSelected(true);
            mLeftScore.setVisibility(View.VISIBLE);
            mRightScore.setVisibility(View.VISIBLE);
        }
        // On a pushed status-2 update the previous texts are read back before the writes below.
        // Only the first side whose score rose, host checked before guest, gets the highlight
        // calls.
        if (entity.isScorePush && 2 == entity.getStatus()) {
            int oldHostScore = StringParser.parseInt(mLeftScore.getText().toString(), 0);
            int oldGuestScore = StringParser.parseInt(mRightScore.getText().toString(), 0);
            TextView hisfrMatchTeamLeftTv = findViewById(R.id.hisfrMatchTeamLeftTv);
            TextView hisfrMatchTeamRightTv = holder.getView(R.id.hisfrMatchTeamRightTv);
            if (hostTeamScore > oldHostScore) {
                MatchAdapterHelper.g(hisfrMatchTeamLeftTv, entity, 4);
                MatchAdapterHelper.h(holder.getView(R.id.hisfrMatchScoreLeftTv));
            } else if (guestTeamScore > oldGuestScore) {
                MatchAdapterHelper.g(hisfrMatchTeamRightTv, entity, 4);
                MatchAdapterHelper.h(holder.getView(R.id.hisfrMatchScoreRightTv));
            }
        }
        // Scores are written even while hidden, so a later pushed update compares against real
        // values rather than empty text.
        mLeftScore.setText(formatScore(hostTeamScore));
        mRightScore.setText(formatScore(guestTeamScore));
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, int loadType,
                               BasketBallOdsManager basketBallOdsManager) {
        setScoreViews(entity, holder, getTeamScore(true, entity), getTeamScore(false, entity));
        BasketMatchStatusView homeScoreView = findViewById(R.id.vHostMatchStatus);
        BasketMatchStatusView awayScoreView = findViewById(R.id.vGsMatchStatus);
        // Each strip is fed the status nodes of its own team from the entity.
        homeScoreView.setNodes(entity.getHostStatus());
        awayScoreView.setNodes(entity.getAwayStatus());
    }
}
