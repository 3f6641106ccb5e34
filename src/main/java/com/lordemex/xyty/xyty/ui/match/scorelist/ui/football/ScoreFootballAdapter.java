/*
 * Binds a football score list that mixes league header rows, title rows and match rows in one data
 * list, choosing a layout per item by the integer type keys registered in the constructor. A
 * league header row expands or collapses in place: toggleLeague removes or re-inserts that
 * league's match beans directly after the header in the shared data list and sends matching
 * change, insert and remove notifications. Match rows hand most drawing to custom widget views,
 * passing along the list type, focus id and compact flag kept on the adapter. Two preferences are
 * read from SpUtil on every bind. Clicks on the row root and star icon are registered as child
 * clicks for the host's child-click listener.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.football;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.data.match.LeagueListItem;
import com.lordemex.xyty.baselib.data.match.MatchEventBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.ListUtil;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;
import com.lordemex.xyty.xyty.data.MatchTimeBean;
import com.lordemex.xyty.xyty.ui.match.manager.MatchEventDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.MatchAdapterHelper;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootHadStartItemView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootHostStartView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootHotItemView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootHotNotStartView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootNotStartView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreFootTopView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreListEventLayout;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreModelItemDataView;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreModelTraditionDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 足球赛事adapter
 *
 */

public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Passed unchanged to every widget bindData or bind call; the adapter itself never branches on
     * it.
     */
    private int listType;
    /**
     * A value of -1 means no focus id; any other value turns compact mode on in the constructor
     * and is forwarded to the top and tradition views.
     */
    private int focusId = -1;
    /**
     * Forwarded to the top views and the tradition view on each bind; it changes only through
     * setCompactMode.
     */
    private boolean compactMode;
    private Paint textPaint;

    private View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Delegates with focusId -1, so compact mode starts off.
     */
    public ScoreFootballAdapter(int type, List<MultiItemEntity> list, Context context) {
        this(type, list, context, -1);
    }

    /**
     * convert switches on the same keys registered here, so a new row type needs both a
     * registration and a matching case there.
     */
    public ScoreFootballAdapter(int type, List<MultiItemEntity> list, Context context, int focusId) {
        super(list);
        listType = type;
        this.focusId = focusId;
        textPaint = new Paint();
        textPaint.setTextSize(AppUtils.getDimension(R.dimen.sp_14));
        addItemType(10, R.layout.ri8);//联赛名
        addItemType(1, R.layout.ril);//进行中
        addItemType(4, R.layout.ria);//热门赛事
        addItemType(2, R.layout.ri3);//未开赛
        addItemType(5, R.layout.riy);//热门赛事,未开赛
        addItemType(0, R.layout.ww1);
        addItemType(3, R.layout.ryv);//赛事日期,时间
        addItemType(6, R.layout.ri9);

        // Compact mode is only switched on here, never off; setCompactMode can change it later.
        if (focusId != -1) {
            setCompactMode(true);
        }


    }

    /**
     * 开关联赛
     *
     * @param item
     */
    private void toggleLeague(LeagueListItem item) {
        // Collapsing removes each child by object identity, so it relies on the beans in itemList
        // being the same instances that sit in getData().
        if (item.isOpen) {
            item.isOpen = false;
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                getData().remove(entry.getValue());
            }
            // The header is looked up after its children are removed, and because they follow it,
            // its index is unchanged: a header at 3 with two children at 4 and 5 notifies a change
            // at 3 and removes the range 4 to 5. The removed count is itemList.size(), so every
            // child is assumed to have been present.
            int positionStart = getData().indexOf(item);
            if (positionStart != -1) {
                notifyItemChanged(positionStart);
                notifyItemRangeRemoved(positionStart + 1, item.itemList.size());
            }
        } else {
            item.isOpen = true;
            // Children are copied out of the map and then sorted, so the display order comes from
            // the comparator, not from the map's iteration order.
            List<MatchScheduleScoreBean> children = new ArrayList<>();
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                children.add(entry.getValue());
            }
            // Matches with equal status are ordered by ascending matchTime. Otherwise status 2
            // comes first, then 1, then 3, then any other status. Two different statuses outside 1
            // to 3 compare equal. For statuses 3, 1, 2 the order becomes 2, 1, 3.
            Collections.sort(children, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        return (int) (o1.match.matchTime - o2.match.matchTime);
                    } else if (o1.getMatch().getStatus() == 2) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 2) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 1) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 1) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 3) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 3) {
                        return 1;
                    }
                    return 0;
                }
            });

            // isOpen is already true at this point, so if the header is not in the list, no
            // children are inserted but the flag stays flipped.
            int positionStart = getData().indexOf(item);
            if (positionStart != -1) {
                notifyItemChanged(positionStart);
                getData().addAll(positionStart + 1, children);
                notifyItemRangeInserted(positionStart + 1, item.itemList.size());
            }
        }
    }

    /**
     * @param item 点击item
     * @param view 被点击的联赛行
     */
    private void onLeagueItemClick(LeagueListItem item, View view) {
        // The clicked view is not used; a click only toggles the league.
        toggleLeague(item);
    }

    /**
     * Each case returns early when the item's class does not match its type, so that holder is
     * left with whatever it showed before.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position) {

        switch (item.getItemType()) {
            case 10:
                if (!(item instanceof LeagueListItem)) return;
                final LeagueListItem leagueItem = (LeagueListItem) item;
                helper.setText(R.id.tv_league_name, leagueItem.getAllLeagueName());
                TextView matchCount = helper.getView(R.id.tv_match_count);
                // The count label appears only for more than one match: three matches show "3场",
                // and a single match shows an empty label.
                if (leagueItem.itemList.size() > 1) {
                    matchCount.setText(leagueItem.itemList.size() + "场");
                } else {
                    matchCount.setText("");
                }

                ImageView iv_league_logo = helper.getView(R.id.iv_league_logo);
                ImgLoadUtil.loadImage(mContext, leagueItem.getLeagueLogo(), iv_league_logo);

                ImageView ivExpanded = helper.getView(R.id.iv_expanded);
                // toggleLeague flips isOpen before it calls notifyItemChanged, so the rebind here
                // picks the arrow icon for the new state.
                if (leagueItem.isOpen) {
                    ivExpanded.setImageResource(R.mipmap.rf4);
                } else {
                    ivExpanded.setImageResource(R.mipmap.rfv);
                }
                // The listener is set again on every bind with the current leagueItem, so a
                // recycled row never toggles the league it showed before.
                helper.getView(R.id.rl_league_item).setOnClickListener(v -> onLeagueItemClick(leagueItem, v));

                break;
            case 0:

                // Types 0 and 3 both put getValue() into vicTitleTv; they differ only in the class
                // checked and the layout registered.
                if (item instanceof MatchScoreRootBean) {
                    MatchScoreRootBean vicTree = (MatchScoreRootBean) item;
                    helper.setText(R.id.vicTitleTv, vicTree.getValue());
                }
                break;
            case 3://赛事日期,时间
                if (item instanceof MatchTimeBean) {
                    MatchTimeBean vicTree = (MatchTimeBean) item;
                    helper.setText(R.id.vicTitleTv, vicTree.getValue());
                }
                break;
            case 1://正在进行

                if (!(item instanceof MatchScheduleScoreBean)) return;
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;

                MatchScheduleListItemBean matchBean = bean.getMatch();
                ScoreFootTopView sfnTopItemView = helper.getView(R.id.sfnTopItemView);
                // Types 1, 2, 4 and 5 all bind the top view with a final argument of 1; the second
                // widget gets 1 for started rows and 2 for not-started rows.
                sfnTopItemView.bindData(matchBean, helper, listType, focusId, compactMode, 1);

                /**
                 * 比分模式大于0时展示玩法数据视图
                 */
                ScoreFootHostStartView sfHasStartView = (ScoreFootHadStartItemView) helper.getView(R.id.sfHasStartView);
                ScoreModelItemDataView mScoreModelItemDataView = helper.getView(R.id.scoreModelItemDataView);
                // The score model is read from preferences on each bind, so a change shows up as
                // rows rebind. Any value above 0 hides the default started view and shows
                // ScoreModelItemDataView; 0 or an unset value does the reverse.
                int model = SpUtil.getInt("f_score_model", 0);
                if (model > 0) {
                    ViewUtils.INSTANCE.setVisible(sfHasStartView, false);
                    ViewUtils.INSTANCE.setVisible(mScoreModelItemDataView, true);
                    ScoreModelItemDataView mScoreModelView = helper.getView(R.id.scoreModelItemDataView);
                    if (mScoreModelView != null) {
                        mScoreModelView.bindData(matchBean, listType);
                    }
                } else {
                    sfHasStartView.bindData(matchBean, helper, listType, 1);
                    ViewUtils.INSTANCE.setVisible(sfHasStartView, true);
                    ViewUtils.INSTANCE.setVisible(mScoreModelItemDataView, false);
                }
                // These ids become child clicks, handled by the host rather than by this adapter.
                helper.addOnClickListener(R.id.adapterRoot);
                helper.addOnClickListener(R.id.hisfrStarIv);

                ScoreListEventLayout eventLayout = helper.getView(R.id.scoreListEventLayout);
                if (eventLayout != null) {
                    /**设置事件轴*/

                    boolean isOpenAxis = SpUtil.getBoolean("f_Axis", true);
                    // The event axis shows only for a playing match with focus equal to 1 while
                    // the "f_Axis" preference is on, which is its default. The fetched event is
                    // also stored on matchBean.matchEventBean.
                    if (matchBean.isPlaying() && matchBean.focus == 1 && isOpenAxis) {//正在进行,已关注
                        MatchEventBean event = MatchEventDataManager.getInstance().getMatchEvent(matchBean.matchId);
                        matchBean.matchEventBean = event;
                        // The layout is made visible and given data first, then hidden again when
                        // the event is null or when both its host and guest event lists are empty.
                        eventLayout.setVisibility(View.VISIBLE);
                        eventLayout.setEventData(matchBean.hostTeamLogo, matchBean.guestTeamLogo, matchBean.matchId, matchBean.timePlayed, event);
                        if (event == null) {
                            eventLayout.setVisibility(View.GONE);
                        } else if (ListUtil.isEmpty(event.guestEvents) && ListUtil.isEmpty(event.hostEvents)) {
                            eventLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Hiding is set explicitly in every other case, because a recycled row may
                        // have shown an axis for an earlier match.
                        eventLayout.setVisibility(View.GONE);
                    }
                }

                // This helper runs last for types 1, 2, 4 and 5, after the widgets are bound; type
                // 6 does not call it.
                MatchAdapterHelper.bindMatch(matchBean, helper,mContext);
                break;
            case 2://未开赛

                if (!(item instanceof MatchScheduleScoreBean)) return;
                MatchScheduleScoreBean bean2 = (MatchScheduleScoreBean) item;

                MatchScheduleListItemBean matchBean2 = bean2.getMatch();
                ScoreFootTopView sfnTopItemView2 = helper.getView(R.id.sfnTopItemView);
                sfnTopItemView2.bindData(matchBean2, helper, listType, focusId, compactMode, 1);

                // Not-started rows follow the started rows' score-model switch, but they pass mode
                // 2 and have no event axis.
                ScoreFootHostStartView sfnsvItemView2 = (ScoreFootNotStartView) helper.getView(R.id.sfnsvItemView);
                /**
                 * 比分模式大于0时展示玩法数据视图
                 */
                ScoreModelItemDataView mScoreModelItemDataView2 = helper.getView(R.id.scoreModelItemDataView);
                int model2 = SpUtil.getInt("f_score_model", 0);
                if (model2 > 0) {
                    ViewUtils.INSTANCE.setVisible(sfnsvItemView2, false);
                    ViewUtils.INSTANCE.setVisible(mScoreModelItemDataView2, true);
                    ScoreModelItemDataView mScoreModelView = helper.getView(R.id.scoreModelItemDataView);
                    if (mScoreModelView != null) {
                        mScoreModelView.bindData(matchBean2, listType);
                    }
                } else {
                    sfnsvItemView2.bindData(matchBean2, helper, listType, 2);
                    ViewUtils.INSTANCE.setVisible(sfnsvItemView2, true);
                    ViewUtils.INSTANCE.setVisible(mScoreModelItemDataView2, false);
                }

                helper.addOnClickListener(R.id.adapterRoot);
                helper.addOnClickListener(R.id.hisfrStarIv);
                MatchAdapterHelper.bindMatch(matchBean2, helper,mContext);
                break;

            // The hot rows, types 4 and 5, ignore the score-model preference and always bind their
            // hot widgets.
            case 4:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                MatchScheduleScoreBean bean4 = (MatchScheduleScoreBean) item;

                MatchScheduleListItemBean matchBean4 = bean4.getMatch();
                ScoreFootTopView sfnTopItemView4 = helper.getView(R.id.sfnTopItemView);
                sfnTopItemView4.bindData(matchBean4, helper, listType, focusId, compactMode, 1);


                ScoreFootHotItemView sfhvItemView = helper.getView(R.id.sfHasStartView);
                sfhvItemView.bindData(matchBean4, helper, listType, 1);
                helper.addOnClickListener(R.id.adapterRoot);
                helper.addOnClickListener(R.id.hisfrStarIv);
                MatchAdapterHelper.bindMatch(matchBean4, helper,mContext);
                break;
            case 5:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                MatchScheduleScoreBean bean5 = (MatchScheduleScoreBean) item;

                MatchScheduleListItemBean matchBean5 = bean5.getMatch();
                ScoreFootTopView sfnTopItemView5 = helper.getView(R.id.sfnTopItemView);
                sfnTopItemView5.bindData(matchBean5, helper, listType, focusId, compactMode, 1);

                ScoreFootHotNotStartView sfhotStartView = helper.getView(R.id.sfnsvItemView);
                sfhotStartView.bindData(matchBean5, helper, listType, 2);
                helper.addOnClickListener(R.id.adapterRoot);
                helper.addOnClickListener(R.id.hisfrStarIv);
                MatchAdapterHelper.bindMatch(matchBean5, helper,mContext);
                break;
            // For type 6 the row's root view is the tradition view itself, so it gets the whole
            // bean together with the focus and compact settings.
            case 6:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                MatchScheduleScoreBean bean6 = (MatchScheduleScoreBean) item;
                ScoreModelTraditionDataView tmodelView = helper.getView(R.id.adapterRoot);
                tmodelView.bind(bean6, listType,focusId,compactMode);
                helper.addOnClickListener(R.id.adapterRoot);
                helper.addOnClickListener(R.id.hisfrStarIv);
                break;
        }

    }

    /**
     * Only stores the flag and sends no notification, so rows that are already bound keep their
     * look until they rebind.
     */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }
}
