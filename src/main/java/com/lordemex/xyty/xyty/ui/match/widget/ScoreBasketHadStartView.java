/*
 * Binds a basketball match's score, odds and quarter content into a list row, on top of the base
 * view's shared header binding. bindContent takes each side's score as the larger of the
 * current-period score and the entity's own score. It fills the point difference and total, picks
 * one odds item, and splits its value between an upper and a lower odds view. The odds values go
 * to basketBallOdsManager before the quarter view and score texts are written. bindTimeAndTips is
 * a separate public entry that fills league name, status and time, start time and tip badges. A
 * detach listener is kept in a field and replaced on each bind; it passes both odds views to the
 * manager when the row leaves the window.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.data.match.ConstantStatusCode;
import com.lordemex.xyty.baselib.data.match.MatchOdsBean;
import com.lordemex.xyty.baselib.data.match.MatchOdsItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.config.match.MatchFootballConfig;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.common.utils.Utils;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.MatchAdapterHelper;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.lordemex.xyty.xyty.utils.Constants;
import com.lordemex.xyty.xyty.utils.YPanTransformation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScoreBasketHadStartView extends ScoreBasketHostStartView {
    /**
     * Formats match start times as hours and minutes in the device's default locale. Only
     * bindTimeAndTips uses it, and each view holds its own instance.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Holds the listener added by the latest bindContent so the next bind can remove it before
     * adding its replacement.
     */
    private OnAttachStateChangeListener oddsDetachListener;
    public ScoreBasketHadStartView(Context context) {
        super(context);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base constructor calls this during inflation, before this subclass's field initializers
     * run, so it must not read instance fields.
     */
    @Override
    int getLayoutId() {
        return R.layout.r0x;
    }

    /**
     * Play types 1, 2 and 3 map to the pairs _121/_1, _128/_2 and _122/_3. With id 2 only the
     * first of the pair is returned, and it may be null. Otherwise the first is preferred and the
     * second is the fallback: for play type 1 and id 3 with get_121 null, get_1 is returned. Any
     * other play type, or a null bean, gives null.
     */
    private MatchOdsItemBean selectOdsItem(MatchOdsBean odsBean, int playType, int id) {
        if (odsBean == null) {
            return null;
        }
        if (playType == 1) {
            if (id == 2) {//滚球
                return odsBean.get_121();
            } else {
                return (odsBean.get_121() != null) ? odsBean.get_121() : odsBean.get_1();
            }
        }
        if (playType == 2) {
            if (id == 2) {//滚球
                return odsBean.get_128();
            } else {
                return (odsBean.get_128() != null) ? odsBean.get_128() : odsBean.get_2();
            }
        }
        if (playType == 3) {
            if (id == 2) {//滚球
                return odsBean.get_122();
            } else {
                return (odsBean.get_122() != null) ? odsBean.get_122() : odsBean.get_3();
            }
        }
        return null;
    }

    /**
     * @param isHost true:host or false: guest
     * @param entity 赛事实体对象
     */
    private int getTeamScore(boolean isHost, MatchScheduleListItemBean entity) {
        // Starts at 0, so a missing period or current score never yields a negative result. The
        // entity's own score then replaces it only if larger: period 80 and entity 82 gives 82,
        // while period 80 and entity -1 keeps 80.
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
        // null and -1 both render as "0". getTeamScore never returns below 0, so -1 cannot arrive
        // from this file's callers.
        return (teamScore != null && teamScore != -1) ? String.valueOf(teamScore) : "0";
    }

    private void setScoreText(MatchScheduleListItemBean entity, BaseViewHolder holder, int hostTeamScore, int
            guestTeamScore) {
        TextView hisfrMatchSocre1Tv = findViewById(R.id.hisfrMatchSocre1Tv);
        TextView hisfrMatchSocre2Tv = findViewById(R.id.hisfrMatchSocre2Tv);
        // Only for a pushed update on status 2. The score views still show the previous score, so
        // they are read back first (non-numeric text reads as 0) and compared with the new values
        // before the writes below. The host side is checked first; if the host score rose, the
        // guest side is not checked at all.
        if (entity.isScorePush && 2 == entity.getStatus()) {
            int oldHostScore = StringParser.parseInt(hisfrMatchSocre1Tv.getText().toString(), 0);
            int oldGuestScore = StringParser.parseInt(hisfrMatchSocre2Tv.getText().toString(), 0);
            TextView hisfrMatchTeamLeftTv = findViewById(R.id.hisfrMatchTeamLeftTv);
            TextView hisfrMatchTeamRightTv = holder.getView(R.id.hisfrMatchTeamRightTv);
            if (hostTeamScore > oldHostScore) {
                MatchAdapterHelper.g(hisfrMatchTeamLeftTv, entity, 4);
                MatchAdapterHelper.h(holder.getView(R.id.hisfrMatchSocre1Tv));
            } else if (guestTeamScore > oldGuestScore) {
                MatchAdapterHelper.g(hisfrMatchTeamRightTv, entity, 4);
                MatchAdapterHelper.h(holder.getView(R.id.hisfrMatchSocre2Tv));
            }
        }
        hisfrMatchSocre1Tv.setText(formatScore(hostTeamScore));
        hisfrMatchSocre2Tv.setText(formatScore(guestTeamScore));
    }

    /**
     * 设置分差和总分
     */
    private void updateScoreDiff(MatchScheduleListItemBean entity, BaseViewHolder holder, int hostTeamScore, int
            guestTeamScore) {
        // The panel is visible only for status 2 or 3. The difference is host minus guest, so it
        // goes negative when the guest leads: host 88 and guest 95 give difference -7 and total
        // 183.
        if (entity.getStatus() != 2 && entity.getStatus() != 3) {
            holder.setVisibleGone(R.id.ll_right, false);
        } else {
            View llRight = findViewById(R.id.ll_right);
            TextView tvPointsDif = findViewById(R.id.tv_points_dif);
            TextView tvTotalScore = findViewById(R.id.tv_total_score);
            ViewUtils.INSTANCE.setVisible(llRight, true);
            tvPointsDif.setText("分差" + (hostTeamScore - guestTeamScore));
            tvTotalScore.setText("总分" + (hostTeamScore + guestTeamScore));
        }
    }

    /**
     * 设置联赛名称
     */
    private void setLeagueName(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, boolean hasRegion) {
        TextView tvLeagueName = findViewById(R.id.hisfrMatchNameTv);
        // With a region present the league name is hidden and its previous text is left in place.
        if (hasRegion) {
            ViewUtils.INSTANCE.setVisible(tvLeagueName, false);
        } else {
            ViewUtils.INSTANCE.setVisible(tvLeagueName, true);
            holder.setText(R.id.hisfrMatchNameTv,
                    Utils.getLangName(Constants.ScoreBasketballSet.Companion.getLanguage(), entity.leagueName, entity.tcLeagueName, entity.enLeagueName,
                    0, sportType));
        }
    }

    /**
     * 设置提示、资料标识和在线人数
     */
    private void updateTipsAndOnline(int hasTips, int hasHot, int hotValue) {
        TextView tvTip = findViewById(R.id.tv_tip);
        // Each badge needs both its config switch and a positive flag on the entity. When the
        // switch is off, the badge is hidden regardless of the flag.
        if (MatchFootballConfig.isShowTip()) {
            ViewUtils.INSTANCE.expandTouchArea(tvTip);
            ViewUtils.INSTANCE.setVisible(tvTip, hasTips > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(tvTip, false);
        }
        TextView tvMaterial = findViewById(R.id.tv_material);
        if (MatchFootballConfig.isShowMaterial()) {
            ViewUtils.INSTANCE.setVisible(tvMaterial, hasHot > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(tvMaterial, false);
        }
        TextView tvOnlineNum = findViewById(R.id.tv_online_people_num);
        ImageView ivOnlineIcon = findViewById(R.id.iv_online_num_icon);
        // Above 999999 the count shows millions with one decimal; above 999 it shows thousands.
        // For example, 1234567 gives "1.2M", 15300 gives "15.3K" and 999 stays "999". Counts of
        // 1000 and up share one icon, and smaller counts use another.
        if (hotValue > 999999) {
            tvOnlineNum.setText(String.format("%.1fM", hotValue / 1E06));
            ivOnlineIcon.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.rrs);
        } else if (hotValue > 999) {
            tvOnlineNum.setText(String.format("%.1fK", hotValue / 1000.0));
            ivOnlineIcon.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.rrs);
        } else {
            tvOnlineNum.setText("" + hotValue);
            ivOnlineIcon.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.rf0);
        }
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity, BaseViewHolder holder, final int sportType, int
            loadType, BasketBallOdsManager basketBallOdsManager) {
        // Both scores are computed once and shared by the difference panel and the score texts at
        // the end of the bind.
        final int hostTeamScore = getTeamScore(true, entity);
        final int guestTeamScore = getTeamScore(false, entity);

        updateScoreDiff(entity, holder, hostTeamScore, guestTeamScore);
        //设置滚球盘
        final TextView tvOddUp = findViewById(R.id.tvOddUp);
        final TextView tvOddDown = findViewById(R.id.tvOddDown);
        // On detach the two odds views are passed to basketBallOdsManager.d, when a manager is
        // present. Each bind replaces the listener of the bind before.
        removeOnAttachStateChangeListener(oddsDetachListener);
        oddsDetachListener = new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logan.k("0xmatchhPush", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logan.k("0xmatchhPush", "onViewDetachedFromWindow");
                if (basketBallOdsManager != null) {
                    basketBallOdsManager.d(tvOddUp);
                    basketBallOdsManager.d(tvOddDown);
                }
            }
        };
        this.addOnAttachStateChangeListener(oddsDetachListener);
        // Odds are always looked up as play type 1, with the match status as the id, so status 2
        // reads only _121.
        int thisStatus = entity.getStatus();
        String upOdds = "";
        String downOdds = "";
        MatchOdsItemBean ods = selectOdsItem(entity.getOds(), 1, thisStatus);
        if (ods != null) {
            // An active flag of "0" puts the "封" marker on both sides. This branch bypasses the
            // status and loadType check below, so the marker renders for any status.
            if("0".equals(ods.getActive())){
                upOdds = "封";
                downOdds = upOdds;
            }else {
                //仅状态为2、3、4且loadType为1时继续，否则不再更新后续内容
                if (thisStatus != 2 && thisStatus != 3 && thisStatus != 4 || loadType != 1) {
                    return;
                }
                // The value goes to the upper view when isUpper accepts it, otherwise to the lower
                // view, and the other side is blanked. Status 2 shows getOvalue, while statuses 3
                // and 4 show ovalue0Slash.
                if (YPanTransformation.isUpper(ods.getOvalue())) {
                    upOdds = thisStatus == 2 ? ods.getOvalue() : ods.ovalue0Slash;
                    downOdds = "";
                } else {
                    downOdds = thisStatus == 2 ? ods.getOvalue() : ods.ovalue0Slash;
                    upOdds = "";
                }
            }
        }
        // The "封" marker is drawn black; any other text, including an empty side, gets the accent
        // colour.
        if ("封".equals(upOdds)) {
            tvOddUp.setTextColor(AppUtils.getColor(R.color.black));
        } else {
            tvOddUp.setTextColor(AppUtils.getColor(R.color.color_fe9100));
        }

        if ("封".equals(downOdds)) {
            tvOddDown.setTextColor(AppUtils.getColor(R.color.black));
        } else {
            tvOddDown.setTextColor(AppUtils.getColor(R.color.color_fe9100));
        }
        tvOddUp.setText(YPanTransformation.formatHandicap(upOdds));
        tvOddDown.setText(YPanTransformation.formatHandicap(downOdds));
        // Index 0 of the returned colours styles the upper view and index 2 the lower view; index
        // 1 appears only in the log line.
        int[] colors = basketBallOdsManager.b(entity.getMatchId(), 1, upOdds, "0", downOdds);
        basketBallOdsManager.a(tvOddUp, colors[0]);
        basketBallOdsManager.a(tvOddDown, colors[2]);
        Logan.k("0xmatchhPush", "/gName=" + DefaultV.orEmpty(entity.getGuestTeamName()) +
                "/hName=" + DefaultV.orEmpty(entity.getHostTeamName()) +
                "/color1=" + colors[0] +
                "/color2=" + colors[1] +
                "/color3=" + colors[2]);
        // c receives the same match id, play type and values as b, after the views have been
        // coloured and logged.
        basketBallOdsManager.c(entity.getMatchId(), 1, upOdds, "0", downOdds);

        // The quarter view is bound before the scores, and setScoreText runs last so the
        // pushed-score comparison still sees the previous texts.
        ScoreBasketGoingQuarterSView sBasketView = findViewById(R.id.sbQuarterView);
        sBasketView.b(entity, holder, sportType, loadType);
        setScoreText(entity, holder, hostTeamScore, guestTeamScore);
    }

    /**
     * Fills the header fields that bind does not touch; callers invoke it on its own, in addition
     * to bind.
     */
    public void bindTimeAndTips(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, boolean hasRegion, int loadType) {
        setLeagueName(entity, holder, sportType, hasRegion);
        setMatchGrade(entity, loadType);
        holder.setText(R.id.hisfrMatchTimeTv, TimeUtils.formatTime(entity.matchTime, timeFormat));
        updateTipsAndOnline(entity.getHasTips(), entity.getHasHot(), entity.getHotValue());
    }

    /**
     * 设置赛果和时间
     */
    public void setMatchGrade(MatchScheduleListItemBean entity, int loadType) {
        TextView term = findViewById(R.id.hisfrMatchGradeTv);
        TextView time = findViewById(R.id.hisfrMatchGradeTv2);
        // If the status string splits on single spaces into exactly two parts, "A B" puts "A" in
        // the grade view and " B" in the time view. Any other count keeps the whole string in the
        // grade view and clears the time view.
        String matchGrade = ConstantStatusCode.getSCString(entity.matchTime, entity.status, entity.statusCode,
                (int) entity.timePlayed, entity.getTimeInjuryAdd(), 2);
        String[] grade = matchGrade.split(" ");
        if (grade != null && grade.length == 2) {
            term.setText(grade[0]);
            time.setText(" " + grade[1]);
        } else {
            term.setText(matchGrade);
            time.setText("");
        }
        // The red colour applies only to status 2. A loadType of 2 then applies its text
        // appearance last, replacing the colour chosen here.
        if (entity.status == 2) {
            term.setTextColor(AppUtils.getColor(R.color.color_ff4343));
        } else {
            term.setTextAppearance(R.style.skin_text_color_9ba7bd_66ffffff);
        }
        if (2 == loadType) {
            term.setTextAppearance(R.style.skin_text_color_74829B_66FFFFFF);
        }
    }
}
