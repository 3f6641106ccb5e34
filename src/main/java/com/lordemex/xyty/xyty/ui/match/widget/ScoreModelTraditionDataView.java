/*
 * Renders one match row as a FrameLayout: the constructor inflates a fixed layout into itself, and
 * bind fills that layout from a MatchScheduleScoreBean. bind unwraps the inner
 * MatchScheduleListItemBean and passes it through a fixed sequence of private setters. They cover
 * time, status, stage line, names, cards, scores, anchor avatar, extra-time summary, hot badges,
 * focus star and league name, and each fetches its views by id on every call. Because one view is
 * rebound for different matches, most setters write both the shown and the hidden state, and the
 * red-card badge compares against the number it showed before. Binding also writes into the bean:
 * bind stores the status label, and setFinalScoreInfo may replace its period.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.skin.support.content.res.SkinCompatResources;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.match.ConstantStatusCode;
import com.lordemex.xyty.baselib.data.match.MatchScheduleIncrementBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.baselib.widget.FlickerClock;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.widget.shinebutton.ShineButton;
import com.lordemex.xyty.config.match.MatchConfig;
import com.lordemex.xyty.config.match.MatchFootballConfig;
import com.lordemex.xyty.utils.DpUtil;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.common.utils.Utils;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.MatchAdapterHelper;
import com.lordemex.xyty.xyty.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds no match data of its own besides what its child views display, so any child a bind path
 * leaves untouched keeps the content from the previous bind.
 */
public class ScoreModelTraditionDataView extends FrameLayout {

    private OnFollowedClickListener onFollowedClickListener;
    /**
     * Created once per view in the constructor with the default locale and reused by every bind to
     * render the kickoff time as 24-hour hours and minutes.
     */
    private SimpleDateFormat timeFormat;


    public void setOnFollowedClickListener(OnFollowedClickListener listener) {
        this.onFollowedClickListener = listener;
    }

    public ScoreModelTraditionDataView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreModelTraditionDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the formatter exists and the layout is inflated
     * before any bind; every findViewById lookup in the setters depends on that inflation.
     */
    public ScoreModelTraditionDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing this as root attaches the inflated children directly under this FrameLayout,
        // which is why every setter can find its views by id on the view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.view_score_model_tradition_data, this);
    }

    /**
     * A count of zero or below hides the badge and leaves its old text in place; a positive count
     * writes the number first, e.g. 2 shows "2".
     */
    private void setCardCount(int resId, int cardCount) {
        boolean show = false;
        if (cardCount > 0) {
            show = true;
        }
        if (show) {
            ((TextView) findViewById(resId)).setText(cardCount + "");
        }
        findViewById(resId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setLeagueName(MatchScheduleListItemBean bean, int selectedItemIndex, boolean isSelected, int type) {
        TextView leagueNameTv = (TextView) findViewById(R.id.hisfrMatchNameTv);
        if (selectedItemIndex != -1) {
            ViewUtils.INSTANCE.setVisible(leagueNameTv, false);
        } else {
            ViewUtils.INSTANCE.setVisible(leagueNameTv, true);
        }
        // A selected row hides the name and returns without rewriting its text.
        if (isSelected) {
            ViewUtils.INSTANCE.setVisible(leagueNameTv, false);
            return;
        }

        // For an unselected row the visibility set here replaces the one chosen from
        // selectedItemIndex above, so the league-name setting alone decides; the language comes
        // from the same settings companion.
        if (!Constants.ScoreSetConstant.Companion.isShowLeagueName()) {
            ViewUtils.INSTANCE.setVisible(leagueNameTv, false);
        } else {
            ViewUtils.INSTANCE.setVisible(leagueNameTv, true);
            leagueNameTv.setText(Utils.getLangName(Constants.ScoreSetConstant.Companion.getLanguage(), bean.leagueName, bean.tcLeagueName, bean.enLeagueName, 0, type));
        }
    }

    /**
     * Builds the half-time and corner line, e.g. half 1-0 and corners 5-3 give "半1-0 角5-3"; a
     * status that does not qualify clears the text so a reused view shows nothing.
     */
    private void setHalfAndCornerScore(TextView tv, MatchScheduleListItemBean bean) {
        MatchScheduleTodayStatsResponseItemBean penaltyInfo = bean.penalty;
        int statusCode = bean.statusCode;
        int status = bean.status;
        // Qualifies only when statusCode is 1, 2 or at least 20 and status is at least 1; code 41
        // passes that range test but is excluded just below.
        boolean hasCornerAndHalfInfo = (statusCode == 2 || statusCode == 1 || statusCode >= 20) && status >= 1;
        if (statusCode == 41) {
            hasCornerAndHalfInfo = false;
        }
        int hostCorner = 0;
        int guestCorner = 0;
        // Corner counts come from the penalty stats object when it exists, otherwise from the
        // bean's own corner fields.
        if (penaltyInfo != null) {
            hostCorner = penaltyInfo.getHostCorner();
            guestCorner = penaltyInfo.getGuestCorner();
        } else {
            hostCorner = bean.hostCorner;
            guestCorner = bean.guestCorner;
        }
        if (hasCornerAndHalfInfo) {
            StringBuilder cornerAndHalfInfo = new StringBuilder();
            cornerAndHalfInfo.append("半");
            cornerAndHalfInfo.append(bean.hostHalfScore);
            cornerAndHalfInfo.append("-");
            cornerAndHalfInfo.append(bean.guestHalfScore);
            cornerAndHalfInfo.append(" 角");
            cornerAndHalfInfo.append(hostCorner);
            cornerAndHalfInfo.append("-");
            cornerAndHalfInfo.append(guestCorner);
            tv.setText(cornerAndHalfInfo.toString());
        } else {
            tv.setText("");
        }
    }

    private void setRedCardCount(int id, int redCardCount, MatchScheduleListItemBean bean) {
        TextView tvRedCount = (TextView) findViewById(id);
        String shownText = tvRedCount.getText().toString();
        // The old count is read before setText below because the comparison needs the value left
        // by the previous bind; unparsable text counts as 0.
        int shownCount = StringParser.parseInt(shownText, 0);
        boolean show = redCardCount > 0;
        if (show) {
            tvRedCount.setText(String.valueOf(redCardCount));
            // The animation runs only for a score-push bean with status 2 whose count went up,
            // e.g. shown "1" and new 2 animates, while a repeated 1 does not.
            if (bean.isScorePush && 2 == bean.getStatus()) {
                if (redCardCount > shownCount) {
                    MatchAdapterHelper.startScoreAnim(tvRedCount, bean);
                }
            }
        }
        findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Tip and material badges show only when their config switch is on and the matching flag is
     * positive; the hot value below is always rendered.
     */
    private void setHotInfo(int tip, int hasHot, int hotValue) {
        if (MatchFootballConfig.isShowTip()) {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_tip), tip > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_tip), false);
        }
        if (MatchFootballConfig.isShowMaterial()) {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_material), hasHot > 0);
        } else {
            ViewUtils.INSTANCE.setVisible(findViewById(R.id.tv_material), false);
        }
        TextView tvOnlineNum = (TextView) findViewById(R.id.tv_online_people_num);
        ImageView ivOnlineNum = (ImageView) findViewById(R.id.iv_online_num_icon);
        // String.format here uses the default locale, so the decimal separator follows the device;
        // 3,140,000 becomes "3.1M".
        if (hotValue > 999999) {//显示3.1M
            tvOnlineNum.setText(String.format("%.1fM", hotValue / 1E06));
            ivOnlineNum.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.ic_hot_value_large);
        } else if (hotValue > 999) {//显示3.1K
            tvOnlineNum.setText(String.format("%.1fK", hotValue / 1000.0));
            ivOnlineNum.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.ic_hot_value_large);
        } else {//显示31
            tvOnlineNum.setText(hotValue + "");
            ivOnlineNum.setBackgroundResource(com.lordemex.xyty.xyty3.R.mipmap.ic_hot_value);
        }
    }

    /**
     * Names longer than six chars are cut to the first six plus "...", e.g. "Manchester" becomes
     * "Manche..."; null or empty shows "-", and if anything throws, the name is written unchanged.
     */
    private void setTeamName(String teamName, TextView tv) {
        try {
            if (!TextUtils.isEmpty(teamName)) {
                if (teamName.length() > 6) {
                    tv.setText(teamName.substring(0, 6) + "...");
                } else {
                    tv.setText(teamName);
                }
            } else {
                tv.setText("-");
            }
        } catch (Exception e) {
            tv.setText(teamName);
        }
    }

    private void setTeamScore(MatchScheduleListItemBean bean) {
        TextView mLeftScoreTextView = (TextView) findViewById(R.id.hisfrMatchScoreLeftTv);
        TextView mRightScoreTextView = (TextView) findViewById(R.id.hisfrMatchScoreRightTv);
        TextView vsTextView = (TextView) findViewById(R.id.tx_vs);
        int status = bean.status;
        // Status 1 or 4 blanks both scores; any other status shows both, with zero or negative
        // computed scores shown as "0". Both sides use the same status test, so the two strings
        // are always both empty or both filled.
        String num1 = status == 1 || status == 4 ? "" : bean.computeHostTeamScore() > 0 ? String.valueOf(bean.computeHostTeamScore()) : "0";
        String num2 = status == 1 || status == 4 ? "" : bean.computeGuestTeamScore() > 0 ? String.valueOf(bean.computeGuestTeamScore()) : "0";
        // Blank scores show "VS" unselected; otherwise the separator "-" is shown selected.
        if (TextUtils.isEmpty(num1) && TextUtils.isEmpty(num2)) {
            vsTextView.setText("VS");
            vsTextView.setSelected(false);
        } else {
            vsTextView.setText("-");
            vsTextView.setSelected(true);
        }
        mLeftScoreTextView.setText(num1);
        mRightScoreTextView.setText(num2);

        // Status 2 or 3 colors both scores with the fixed red; every other status uses the
        // skin-aware color so theme changes apply.
        if (status == 2 || status == 3) {
            mLeftScoreTextView.setTextColor(SkinCompatResources.c(getContext(), R.color.color_ff4343));
            mRightScoreTextView.setTextColor(SkinCompatResources.c(getContext(), R.color.color_ff4343));
        } else {
            mLeftScoreTextView.setTextColor(SkinCompatResources.c(getContext(), R.color.skin_9ba7bd_66ffffff));
            mRightScoreTextView.setTextColor(SkinCompatResources.c(getContext(), R.color.skin_9ba7bd_66ffffff));
        }
    }

    private void setVideoAnimationAndAnchorView(MatchScheduleListItemBean bean) {
        ImageView anchorView = (ImageView) findViewById(R.id.anchor_view);
        ImageView videoAnimation = (ImageView) findViewById(R.id.hisfrLvModeIv);
        // With the anchor switch off neither view is touched, so both keep their state from the
        // previous bind.
        if (MatchFootballConfig.isShowAnchor()) {
            String url = bean.getAnchorImg();
            boolean hasAnchor = bean.getHasAnchor() > 0;
            // The avatar needs a positive flag and a non-empty url; INVISIBLE rather than GONE
            // keeps its slot, and the video icon takes the opposite visibility so exactly one of
            // the two shows.
            hasAnchor = hasAnchor && !TextUtils.isEmpty(url);
            anchorView.setVisibility(hasAnchor ? View.VISIBLE : View.INVISIBLE);
            if (hasAnchor) {
                ImgLoadUtil.loadImage(getContext(), url, anchorView);
            }
            if (hasAnchor) {
                videoAnimation.setVisibility(View.INVISIBLE);
            } else {
                videoAnimation.setVisibility(View.VISIBLE);
            }
            // Attached even while the avatar is invisible; it captures this bean, so each bind
            // replaces it to open the current match's detail page with the arguments shown.
            anchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterIntent.startMatchDetail(v.getContext(), bean.matchId, 1, "直播");
                }
            });
        }
    }

    /**
     * type and isSelected come from the caller's list state, while
     * matchScheduleScoreBean.getType() separately decides what the stage line shows.
     */
    public void bind(final MatchScheduleScoreBean matchScheduleScoreBean, final int type, final int selectedItemIndex, final boolean isSelected) {

        final MatchScheduleListItemBean bean = matchScheduleScoreBean.getMatch();
        TextView timeTextView = (TextView) findViewById(R.id.hisfrMatchTimeTv);
        timeTextView.setText(TimeUtils.formatTime(bean.matchTime, timeFormat));
        //状态文字
        TextView modeTextView = (TextView) findViewById(R.id.hisfrLvModeTv);
        // The computed label is stored back in bean.statusLable, so the clock check below and
        // later readers of the bean use the same text.
        bean.statusLable = ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, (int) bean.timePlayed, bean.getTimeInjuryAdd(), 1);
        modeTextView.setText(bean.statusLable);
        // Status 2 sets a fixed red; other statuses apply a whole text appearance style, which
        // replaces the red left by an earlier bind of this view.
        if (bean.status == 2) {
            modeTextView.setTextColor(AppUtils.getColor(R.color.color_ff4343));
        } else {
            modeTextView.setTextAppearance(R.style.skin_text_color_74829B_66FFFFFF);
        }
        FlickerClock f = findViewById(R.id.tvScoreTag);
        // Visibility and flicker take the same flag, so hiding the clock also stops its animation.
        boolean isTag = MatchAdapterHelper.isShowClock(bean.statusLable);
        ViewUtils.INSTANCE.setVisible(f, isTag);
        f.setFlicker(isTag);
        //比赛阶段
        TextView stageTextView = (TextView) findViewById(R.id.hisfrMatchGradeTv);
        // Wrapper type 2 shows stage text only when both grade and stage switches allow it; type 1
        // shows the half-time and corner line; any other type clears the text.
        if (MatchFootballConfig.isShowGrade() && matchScheduleScoreBean.getType() == 2) {
            stageTextView.setText(MatchConfig.isShowStage() ? MatchAdapterHelper.getStageText(bean.adO) : "");
        } else if (1 == matchScheduleScoreBean.getType()) {
            setHalfAndCornerScore(stageTextView, bean);
        } else {
            stageTextView.setText("");
        }

        // Both team names are resolved with the basketball settings' language and then truncated
        // by setTeamName.
        setTeamName(Utils.getLangName(Constants.ScoreBasketballSet.Companion.getLanguage(), bean.hostTeamName, bean.tcHostTeamName, bean.enHostTeamName, 1, 0), (TextView) findViewById(R.id.iv_match_name_home));
        setTeamName(Utils.getLangName(Constants.ScoreBasketballSet.Companion.getLanguage(), bean.guestTeamName, bean.tcGuestTeamName, bean.enGuestTeamName, 1, 0), (TextView) findViewById(R.id.iv_match_name_away));

        //红黄牌
        MatchScheduleTodayStatsResponseItemBean penaltyInfo = bean.penalty;
        // Cards need penalty stats and the card switch; otherwise all four badges, red included,
        // are hidden through setCardCount, which never starts the red-card animation.
        if (penaltyInfo != null && Constants.ScoreSetConstant.Companion.isShowCard()) {
            setRedCardCount(R.id.tv_red_card_home, penaltyInfo.getHostRed(), bean);
            setCardCount(R.id.tv_yellow_card_home, penaltyInfo.getHostYellow());
            setRedCardCount(R.id.tv_red_card_away, penaltyInfo.getGuestRed(), bean);
            setCardCount(R.id.tv_yellow_card_away, penaltyInfo.getGuestYellow());
        } else {
            setCardCount(R.id.tv_red_card_home, 0);
            setCardCount(R.id.tv_yellow_card_home, 0);
            setCardCount(R.id.tv_red_card_away, 0);
            setCardCount(R.id.tv_yellow_card_away, 0);
        }

        //比分
        setTeamScore(bean);

        //视频动画和主播头像
        setVideoAnimationAndAnchorView(bean);

        //最终分数信息(附加信息)
        setFinalScoreInfo(bean);

        //提醒信息，资料，热度
        setHotInfo(bean.getHasTips(), bean.getHasHot(), bean.getHotValue());

        //关注
        ShineButton focusTv = findViewById(R.id.hisfrStarIv);
        // A focus value of 1 checks the star; any other value unchecks it.
        focusTv.setChecked(bean.focus == 1);
        // type 3 hides the star and sets the name block's left margin to 7dp, only when that block
        // uses RelativeLayout params; other types only make the star visible again.
        if (type == 3) {
            focusTv.setVisibility(View.GONE);
            LinearLayout layout = (LinearLayout) findViewById(R.id.ll_name_rank);
            if (layout != null && layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layout.getLayoutParams()).leftMargin = DpUtil.dp2px(7.0F);
            }
        } else {
            focusTv.setVisibility(View.VISIBLE);
        }

        //左侧联赛信息
        setLeagueName(bean, selectedItemIndex, isSelected, type);
    }

    /**
     * Builds two optional lines, an extra-time and penalty summary in txtInfos and a two-legged
     * tie line in txtScoreInfo, then shows their container only if one has text. Any exception is
     * caught and printed, so the views may be left partly updated.
     */
    public void setFinalScoreInfo(MatchScheduleListItemBean bean) {
        try {
            TextView txtScoreInfo = (TextView) findViewById(R.id.tvFinalMatchScoreInfo);
            TextView txtInfos = (TextView) findViewById(R.id.tvFinalMatchInfo);
            LinearLayout overtimeLayout = (LinearLayout) findViewById(R.id.overtimeLayout);

            // A null bean returns before any view changes, so the row keeps the previous lines.
            if (bean == null) {
                return;
            }

            MatchScheduleTodayPeriodBean mperiod = bean.period;
            MatchScheduleIncrementBean increBean = bean.incrementBean;
            // Increment data whose matchId differs from the bean's is treated as absent for the
            // rest of the method.
            if (increBean != null && bean.matchId != increBean.matchId) {
                increBean = null;
            }
            // For overtime or penalty status the bean's period is replaced by a rebuilt one, but
            // mperiod still holds the earlier object, so this text uses the old period and only
            // later reads of bean.period see the new one.
            if (ConstantStatusCode.isOverTime(bean.statusCode, 1) || ConstantStatusCode.isPenalties(bean.statusCode)) {
                bean.period = MatchAdapterHelper.buildPeriod(ConstantStatusCode.isPenalties(bean.statusCode), mperiod, bean.hostTeamScore, bean.guestTeamScore);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (mperiod != null || increBean != null) {
                MatchScheduleTodayPeriodItemScoreBean mPenalties = mperiod == null ? null : mperiod.Penalties;
                MatchScheduleTodayPeriodItemScoreBean mNormaltime = mperiod == null ? null : mperiod.Normaltime;
                MatchScheduleTodayPeriodItemScoreBean mOvertime = mperiod == null ? null : mperiod.Overtime;
                MatchScheduleTodayPeriodItemScoreBean Fot = mperiod == null ? null : mperiod.ot;
                MatchScheduleTodayPeriodItemScoreBean Fpt = mperiod == null ? null : mperiod.pt;
                // 有常规时间比分且还有其他附加数据时才显示比分信息
                boolean isSubTitle = mNormaltime != null
                        && (increBean != null || mPenalties != null || mOvertime != null || Fot != null || Fpt != null);

                // With ot present and either an overtime score or no increment data, a neutral
                // match gets the plain marker; otherwise it also gets the arena name plus a
                // trailing space, which the trim below absorbs.
                if (Fot != null && (mOvertime != null || increBean == null)) {
                    if (increBean != null && increBean.isMiddleMatch == 1) {
                        //中立场
                        ssb.append("中立场");
                    }
                } else {
                    if (increBean != null && increBean.isMiddleMatch == 1) {
                        String arr = "中立场/" + (increBean.ballArenaName + " ");
                        //中立场
                        ssb.append((TextUtils.isEmpty(arr) ? "中立场" : arr));
                    }
                }
                // Everything below needs a normal-time score plus one more source, so without them
                // the text holds at most the neutral-venue part.
                if (isSubTitle) {
                    if (Fot != null || Fpt != null) {
                        // The 90-minute part starts with "/", so with no venue text in front the
                        // slash is stripped later, e.g. "/90分钟1-1, 点球4-3" becomes "90分钟1-1,
                        // 点球4-3".
                        ssb.append("/90分钟" + mNormaltime.team1 + "-" + mNormaltime.team2);
                        if (Fot != null) {
                            // The overtime score is written as team1-team2, the same order as the
                            // 90-minute score.
                            int overtimeAwayScore = Fot.team2;
                            int overtimeHomeScore = Fot.team1;
                            // When a penalty score will follow, overtime uses the plain format
                            // resource; only when overtime is the last score is it labeled ", 加时"
                            // and colored red.
                            if (Fpt != null || mPenalties != null) {
                                ssb.append(String.format(",  " + getContext().getString(R.string.overtime_score_format), overtimeHomeScore, overtimeAwayScore));
                            } else {
                                ssb.append(",  加时");
                                CharSequence Fot_Str;
                                Fot_Str = String.format("%s-%s", overtimeHomeScore, overtimeAwayScore);
                                SpannableString Fot_spannableString = new SpannableString(Fot_Str);
                                ForegroundColorSpan Fot_span = new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.color_ff4343));
                                Fot_spannableString.setSpan(Fot_span, 0, Fot_Str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb.append(Fot_spannableString);
                            }

                        }
                        // The pt shootout score is appended in red; when pt exists, the Penalties
                        // block below skips its own copy, so the shootout appears once.
                        if (Fpt != null) {
                            ssb.append(", 点球");
                            CharSequence penaltyStr = String.format("%s-%s", Fpt.team1, Fpt.team2);
                            SpannableString penaltySpan = new SpannableString(penaltyStr);
                            ForegroundColorSpan penaltyColor = new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.color_ff4343));
                            penaltySpan.setSpan(penaltyColor, 0, penaltyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append(penaltySpan);
                        }
                    }
                    if (mPenalties != null) {
                        if (Fpt == null) {
                            ssb.append(", 点球");
                            CharSequence penaltyStr = String.format("%s-%s", mPenalties.team1, mPenalties.team2);
                            SpannableString penaltySpan = new SpannableString(penaltyStr);
                            ForegroundColorSpan penaltyColor = new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.color_ff4343));
                            penaltySpan.setSpan(penaltyColor, 0, penaltyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append(penaltySpan);
                        }
                        // The winner here sums penalty and overtime goals only, e.g. penalties 4-3
                        // with overtime 1-1 gives 5 against 4 and "主队胜出"; equal totals give "平局".
                        if (bean.isFinished() || bean.isOverTime()) {
                            int scoreTotalHome = mPenalties.team1;
                            int scoreTotalAway = mPenalties.team2;
                            if (mOvertime != null) {
                                scoreTotalHome += mOvertime.team1;
                                scoreTotalAway += mOvertime.team2;
                            }
                            if (scoreTotalAway == scoreTotalHome) {
                                ssb.append(", 平局");
                            } else if (scoreTotalHome > scoreTotalAway) {
                                ssb.append(", 主队胜出");
                            } else {
                                ssb.append(", 客队胜出");
                            }
                        }
                    } else if (mOvertime != null) {
                        // Without penalties, a finished match that went past normal time compares
                        // normal plus overtime goals, e.g. 1-1 then 2-0 gives 3 against 1.
                        if (bean.isFinished() && (bean.isOverTime() || Fot != null || Fpt != null)) {
                            int scoreTotalHome = mNormaltime.team1 + mOvertime.team1;
                            int scoreTotalAway = mNormaltime.team2 + mOvertime.team2;
                            ssb.append(scoreTotalHome == scoreTotalAway ? ", 平局" : scoreTotalHome > scoreTotalAway ? ", 主队胜出" : ", 客队胜出");
                        }
                    } else {
                        // With neither a penalties nor an overtime score, a finished match that
                        // went past normal time shows the full-time score through the format
                        // resource, then the result from normal time alone.
                        if (bean.isFinished() && (bean.isOverTime() || Fot != null || Fpt != null)) {
                            ssb.append(", " + String.format(getContext().getString(R.string.full_time_score_format), mNormaltime.team1, mNormaltime.team2));
                            if (mNormaltime.team1 != mNormaltime.team2) {
                                ssb.append(mNormaltime.team1 > mNormaltime.team2 ? ", 主队胜出" : ", 客队胜出");
                            } else {
                                ssb.append(", 平局");
                            }
                        }
                    }

                }
            }

            // The trimmed copy is used to test the edges and emptiness; deletions act on ssb at
            // positions measured in s, which line up because every first append above begins with
            // a non-space character.
            String s = ssb.toString().trim();

            try {
                // Removes one trailing comma or slash, then one leading one; a leading ", 平局"
                // becomes " 平局", keeping the space.
                if (s != null && (s.endsWith(",") || s.endsWith("/"))) {
                    ssb.delete(s.length() - 1, s.length());
                }
                if (s != null && (s.startsWith(",") || s.startsWith("/"))) {
                    ssb.delete(0, 1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Emptiness is judged on s from before the deletions, so a lone separator leaves
            // txtInfos visible but blank; the text checks at the end keep the container hidden
            // then.
            if (TextUtils.isEmpty(s)) {
                txtInfos.setText("");
                txtInfos.setVisibility(View.GONE);
            } else {
                txtInfos.setVisibility(View.VISIBLE);
                txtInfos.setText(ssb);
            }
            // txtScoreInfo is filled only when increment data exists and boutNum is not 0. Otherwise
            // it stays cleared and hidden.
            txtScoreInfo.setText("");
            txtScoreInfo.setVisibility(View.GONE);
            if (increBean != null) {
                if (increBean.boutNum != 0) {
                    StringBuilder increInfo = new StringBuilder();

                    // boutNum 1 gives "一" and any other non-zero value gives "二"; only values
                    // above 1 add the previous leg, e.g. boutNum 2 with A 1-0 B appends ",上回合A 1-0
                    // B".
                    String boutText = increBean.boutNum == 1 ? "一" : "二";
                    increInfo.append(increBean.roundCountChineseName + "第" + boutText + "回合");
                    if (increBean.boutNum > 1) {
                        increInfo.append(",上回合");
                        increInfo.append(increBean.upBoutHostName);
                        increInfo.append(" ");
                        increInfo.append(increBean.upBoutHostTeamGetScore);
                        increInfo.append("-");
                        increInfo.append(increBean.upBoutAwayTeamGetScore);
                        increInfo.append(" ");
                        increInfo.append(increBean.upBoutAwayName);
                    }
                    // The same edge trim as above, applied to a plain String so the result can be
                    // tested and shown directly.
                    String s1 = increInfo.toString().trim();
                    try {
                        if (!TextUtils.isEmpty(s1) && (s1.endsWith(",") || s1.endsWith("/"))) {
                            s1 = s1.substring(0, s1.length() - 1);
                        }
                        if (!TextUtils.isEmpty(s1) && (s1.startsWith(",") || s1.startsWith("/"))) {
                            s1 = s1.substring(1, s1.length());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (TextUtils.isEmpty(s1)) {
                        (txtScoreInfo).setText("");
                        txtScoreInfo.setVisibility(View.GONE);
                    } else {
                        txtScoreInfo.setVisibility(View.VISIBLE);
                        txtScoreInfo.setText(s1);
                    }
                }
            }
            // The container needs a line that is both visible and non-empty, so it hides when both
            // lines are blank even if one was left visible.
            boolean showInfos = txtInfos != null && txtInfos.getVisibility() == View.VISIBLE;
            boolean showScoreInfo = txtScoreInfo != null && txtScoreInfo.getVisibility() == View.VISIBLE;
            if (TextUtils.isEmpty(txtInfos.getText())) {
                showInfos = false;
            }
            if (TextUtils.isEmpty(txtScoreInfo.getText())) {
                showScoreInfo = false;
            }
            (overtimeLayout).setVisibility(showInfos || showScoreInfo ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface OnFollowedClickListener {
    }


}
