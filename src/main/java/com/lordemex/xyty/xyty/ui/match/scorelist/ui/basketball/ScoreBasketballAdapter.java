/*
 * Binds basketball schedule rows by item type. Type 0 is a league header, 1 a started match, 2 a
 * match not yet started, 4 a hot match and 3 a date row. Match rows are cast to
 * MatchScheduleScoreBean and passed to custom widgets, together with listType, showChangeTime and
 * one odds manager shared by every row. The payload overload handles partial refreshes; with a
 * payload it only logs and does not rebind.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.utils.ListUtil;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.common.widget.ShapeBuilder;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;
import com.lordemex.xyty.xyty.data.MatchTimeBean;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreBasketHadStartView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreBasketHotItemView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreBasketNotStartView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreBasketTopHotView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreBasketTopView;

import java.util.List;

public class ScoreBasketballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static String changeTimeTag = "ChangeTime";
    /**
     * Read during each bind, so after setShowChangeTime, rows already on screen change only when
     * they are bound again.
     */
    private boolean showChangeTime;
    /**
     * Fixed in the constructor and passed to every widget bind call.
     */
    private int listType;
    /**
     * 8.5dp converted to pixels in the constructor; used for the flag's bottom corners.
     */
    private float cornerRadius = 0;
    /**
     * One instance per adapter, shared by every started, not-started and hot row.
     */
    private BasketBallOdsManager odsManager;

    public ScoreBasketballAdapter(int type, List<MultiItemEntity> data) {
        super(data);
        listType = type;
        odsManager = new BasketBallOdsManager();
        // getItemType of each item must return one of the five keys registered here (0 to 4) to be
        // given a layout.
        addItemType(1, R.layout.item_basketball_has_start);

        addItemType(2, R.layout.item_basketball_not_start);
        addItemType(4, R.layout.item_basketball_hot);
        addItemType(0, R.layout.item_score_league_head);
        addItemType(3,R.layout.item_score_date_time);
        cornerRadius = ViewUtils.INSTANCE.dpToPx(8.5f);
    }

    /**
     * For match types, an item that is not a MatchScheduleScoreBean returns at once, with no
     * binding and no click registration.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case 0:
                if (item instanceof MatchScoreRootBean) {
                    MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
                    helper.setText(R.id.vicTitleTv, rootBean.getValue());
                }
                break;
            case 1://已经开球
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                // Clicks on adapterRoot reach the adapter's child-click listener, so every match
                // row is clickable as a whole.
                helper.addOnClickListener(R.id.adapterRoot);
                MatchScheduleScoreBean matchScheduleBean = (MatchScheduleScoreBean) item;
                ScoreBasketHadStartView hadStartView = helper.getView(R.id.sBasketHasView);
                hadStartView.bind(matchScheduleBean.match, helper, listType, 1, odsManager);
                // Time and tips are bound after the main bind with the current showChangeTime, so
                // this flag only affects the time area.
                hadStartView.bindTimeAndTips(matchScheduleBean.match, helper, listType, showChangeTime, 1);
                applyLeagueFlagStyle(helper, matchScheduleBean);
                break;
            case 2: //未开球
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                helper.addOnClickListener(R.id.adapterRoot);
                MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) item;
                ScoreBasketTopView notStartView = helper.getView(R.id.sbasketTopView);
                // The not-started row fills two views: the top view with time and teams, and the
                // odds view with status 2.
                notStartView.bindTop(matchScheduleScoreBean.match, helper, listType, showChangeTime, 2);
                ((ScoreBasketNotStartView) helper.getView(R.id.sbasketNotStartView)).bind(matchScheduleScoreBean.match, helper, listType, 2, odsManager);
                applyLeagueFlagStyle(helper, matchScheduleScoreBean);
                break;
            // Hot rows bind with status 1 like started rows, but get no flag styling.
            case 4:
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                helper.addOnClickListener(R.id.adapterRoot);
                MatchScheduleScoreBean hotBean = (MatchScheduleScoreBean) item;
                ScoreBasketTopHotView hotTopView = helper.getView(R.id.sbasketTopView);
                hotTopView.bindTop(hotBean.match, helper, listType, showChangeTime, 1);
                ScoreBasketHotItemView hotItemView = helper.getView(R.id.sfHasStartView);
                hotItemView.bind(hotBean.match, helper, listType, 1, odsManager);
                break;
            case 3: //时间
                if(item instanceof MatchTimeBean){
                    MatchTimeBean matchTimeBean= (MatchTimeBean) item;
                    helper.setText(R.id.vicTitleTv,matchTimeBean.getValue());
                }
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position, List<Object> payloads) {
        // Null or empty payloads return at once, so this overload only runs on targeted partial
        // refreshes.
        if (ListUtil.isEmpty(payloads)) {
            return;
        }
        Logan.a("======>>>> 篮球局部刷新 payload  " + payloads);
        switch (item.getItemType()) {
            case 1: { //已经开球
                if (item instanceof MatchScheduleScoreBean) {
                    final MatchScheduleScoreBean scheduleBean = (MatchScheduleScoreBean) item;

                }
                break;
            }
        }

    }

    public void setShowChangeTime(boolean changeTime) {
        showChangeTime = changeTime;
    }

    /**
     * Builds a shape of type 0 with square top corners and bottom corners of cornerRadius, fills
     * it with a fixed color and applies it to the league flag view on every bind.
     */
    private void applyLeagueFlagStyle(BaseViewHolder helper, MatchScheduleScoreBean scheduleContentBean) {
        new ShapeBuilder().setShape(0).
                setTopLeftRadius(0f).
                setTopRightRadius(0f).setBottomLeftRadius(cornerRadius).setBottomRightRadius(cornerRadius)
                .setSolidColor(Color.parseColor("#FD5B5B"))
                .applyTo(helper.getView(R.id.hisfrMatchLeagueFlag));
    }
}
