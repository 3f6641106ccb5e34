/*
 * Shows the basketball match list for days other than today, either upcoming games (schedule type
 * 2) or finished games (schedule type 3). loadData turns a schedule response into list items on an
 * IO thread and renders them on the main thread through renderList. A date strip in the header
 * drives reloads: picking a day resets the filter and page, stores the date in
 * MatchHomeDataManager, clears the adapter and requests again. The picked strip position is saved
 * in TagIndexManager under key 4 and applied again after each render. For upcoming games the query
 * spans the whole date strip until the user picks a day.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.dao.DatabaseManager;
import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayResponse;
import com.lordemex.xyty.baselib.utils.ListUtil;
import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.baselib.utils.Utils;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.widget.FilterHeaderView;
import com.lordemex.xyty.utils.ClickQuitUtil;
import com.lordemex.xyty.utils.TagIndexManager;
import com.lordemex.xyty.xyty.common.MatchFilterConstants;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.ui.match.manager.BasketballDataManager;
import com.lordemex.xyty.xyty.ui.match.manager.MatchHomeDataManager;
import com.lordemex.xyty.xyty.ui.match.manager.ScoreDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.RefreshType;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.ScoreListUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

//其他日期篮球
public class OtherBasketballFragment extends BaseBasketballFragment {

    /**
     * Created on first call to getHeaderView and reused afterwards.
     */
    private FilterHeaderView headerView;
    /**
     * Built in initView; getQueryParams reads its first and last entries as the query range.
     */
    private List<FilterHeaderView.MatchDateBean> dateList;
    /**
     * Date string in TimeUtils.formatDate form. It starts as TimeUtils.getToday() and changes on
     * date clicks, picker choices and the first-render correction in renderList.
     */
    private String currentDate;
    /**
     * Position in the date strip. It is compared with the saved index in renderList so the strip
     * only scrolls when the two differ.
     */
    private int selectedDateIndex=0;
    /**
     * Set to true by either date listener and never set back to false in this class. Once true,
     * getQueryParams stops adding the full date range.
     */
    private boolean userPickedDate=false;
    /**
     * Holds the running list builds so onDestroyView can drop them before they render into a
     * destroyed view.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Throws nothing of its own and always returns a non-null list. Any schedule type other than 2
     * or 3 yields an empty list. It blocks for up to three seconds in the finished case, so it
     * must run off the main thread; loadData runs it on Schedulers.io().
     */
    private List buildScheduleList(MatchScheduleTodayResponse response, MatchScheduleTodayResponse onlyListEmpty) throws Exception {

        // A one-slot array lets the anonymous callback below write the result, since locals
        // captured by it must be effectively final.
        final List[] resultList = {null};
        if (getScheduleType() == 2) { //即将开始
            resultList[0] = ScoreDataManager.convertUpcoming(response.uncoming);
            // When convertUpcoming returns null, the unknown items are not appended and the method
            // returns an empty list.
            if (resultList[0] != null) {
                List<MultiItemEntity>  spaceList = ScoreDataManager.convertUnknown(onlyListEmpty.unknown);
                if (spaceList != null) {
                    resultList[0].addAll(spaceList);
                }
            }
        }else if (getScheduleType() == 3) { //已经结束
            // Both callback paths count down, so await returns once either success or error is
            // reported.
            final CountDownLatch latch = new CountDownLatch(1);
            ScoreDataManager.convertFinished( response.finished,new DatabaseManager.DatabaseCallback<List<MultiItemEntity>> (){
                @Override
                public void onSuccess(List<MultiItemEntity> data) {
                    resultList[0] = data;
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
            try {
                // If no callback arrives within 3 seconds, await returns, resultList[0] stays null
                // and an empty list is returned.
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // 处理中断异常
                Thread.currentThread().interrupt();
            }
        }
        return resultList[0] != null ? resultList[0] : new ArrayList<>();
    }

    private void onListLoaded(RefreshType refreshType, List list) {
        hidePageLoading();
        renderList(list, refreshType);
    }


    /**
     * Only "index" goes into the arguments; no league or filter keys are set.
     */
    public static OtherBasketballFragment newInstance(int index) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides the arguments bundle, pageIndex and leagueId are also set directly on the fields.
     */
    public static OtherBasketballFragment newInstanceWithLeague(int index, int leagueId, String leagueIds) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.pageIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }
    public static OtherBasketballFragment newInstanceWithLeagueFilter(int index, boolean isNeedLeagueFilter) {
        OtherBasketballFragment fragment = new OtherBasketballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The span is 3 only for finished games; upcoming and any other type use 1. changeDate and the
     * date click pass this value to MatchFilterConstants.resetFilter.
     */
    @Override
    public int getSpanCount() {
        if (getScheduleType() == 2) { //即将开始
            return 1;
        }
        return getScheduleType() == 3 ? 3 : 1; //已经结束
    }


    @Override
    @SuppressLint("CheckResult")
    protected void loadData(MatchScheduleTodayResponse data, RefreshType refreshType) {
        // map receives the same response as data, so buildScheduleList gets one object as both
        // arguments. The list is built on the Schedulers.io() scheduler and rendered on the main
        // thread.
        loadDisposables.add(Observable.just(data).map(onlyListEmpty -> buildScheduleList(data, onlyListEmpty))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onListLoaded(refreshType, list)));
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending builds but keeps the composite usable, so a recreated view can
        // add new loads.
        loadDisposables.clear();
        super.onDestroyView();
    }


    /**
     * Observers are removed before observing again because refreshData may call this repeatedly,
     * and each call would otherwise add another observer.
     */
    @Override
    protected void bindLiveData() {
        /**
         * 监听数据源
         */
        //全部列表
        viewModel.init(getTabIndex(), getScheduleType());
        viewModel.listData.removeObservers(this);
        viewModel.listData.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onDataChanged(List<MultiItemEntity> value) {
                getRefreshLayout().finishRefresh();
                appendData(value);
            }
        });
    }

    /**
     * An empty or null update is treated as "no data yet": it shows the loader and requests a full
     * LOADING fetch instead of appending.
     */
    protected void appendData(List<MultiItemEntity> list) {
        if (list == null || list.size() == 0) {
            showPageLoading();
            requestData(RefreshType.LOADING);
        } else {
            getAdapter().getData().addAll(list);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Timer refreshes, hidden pages and inactive tabs always take the parent's refresh. Otherwise
     * the live data is rebound when the home refresh time is newer than the basketball one. For
     * example, a home time of 2000 against a basketball time of 1000 rebinds; 1000 against 2000
     * uses super.refreshData.
     */
    @Override
    public void refreshData(RefreshType refreshType) {
        if (shouldLoadData() && isPageVisible() && refreshType != RefreshType.TIMER_LOADING) {
            if (MatchHomeDataManager.getInstance().getRefreshTime() > BasketballDataManager.getInstance().getLastRefreshTime()) {
                bindLiveData();
            } else {
                super.refreshData(refreshType);
            }
        } else {
            super.refreshData(refreshType);
        }
    }

    /**
     * Resets only the filter, the page number and the date. It does not clear the adapter or
     * request data itself.
     */
    public void changeDate(String date) {
        MatchFilterConstants.resetFilter( getTabIndex(),  getSpanCount()) ;
        setPageNum(1);
        currentDate = date;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getHeaderView() != null) {
            if (getRefreshLayout() != null) {
                // Header present: padding is removed from the refresh layout.
                getRefreshLayout().setPadding(0, 0, 0, 0);
            }
            getHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onDateItemClick(FilterHeaderView.MatchDateBean dateBean, int adapterPosition) {
                    selectedDateIndex = adapterPosition;
                    String newDate = TimeUtils.formatDate(dateBean.getTime());
                    userPickedDate = true;
                    // The cache is dropped only when the day changes. Picking the same day keeps
                    // cachedData but still clears and reloads below.
                    if (!currentDate.equals(newDate)) {
                        if (cachedData != null) {
                            cachedData = null;
                        }
                        currentDate = newDate;
                    } else {
                        currentDate = newDate;
                    }
                    MatchFilterConstants.resetFilter( getTabIndex(),  getSpanCount()) ;
                    setPageNum(1);
                    MatchHomeDataManager.getInstance().setSelectedDate(currentDate);
                    if (getScheduleType() == 2) {
                    } else if (getScheduleType() == 3) {
                    }
                    // Clearing before the request keeps the old day's rows from showing while the
                    // new day loads.
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    showPageLoading();
                    requestData(RefreshType.LOADING);

                    // Stored as a string under key 4; renderList reads it back with
                    // Integer.valueOf.
                    TagIndexManager.getInstance().saveIndex(4,selectedDateIndex+"",false);
                }
            });
            getHeaderView().setSelectDateListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if (ClickQuitUtil.isFastClick()) {
                        return;
                    }
                    // true only for upcoming games (type 2); finished and any other type pass
                    // false.
                    boolean isScore =   getScheduleType() == 2? true: getScheduleType() == 3 ? false : false;
                    ScoreListUtil.showDatePicker(getActivity(), isScore, new  Utils.Callback<String>(){

                        @Override
                        public void onCall(String date) {
                            // Read before changeDate so the old date can be compared and then
                            // passed on to onDateSelected. onDateSelected runs even when the same
                            // date is picked again.
                            String oldDate = getCurrentDate();
                            if (!oldDate.equals(date) ) {
                                userPickedDate = true;
                                changeDate(date);
                            }
                            ScoreListUtil.onDateSelected(getScheduleType(),OtherBasketballFragment.this,date,oldDate);
                        }
                    });
                }
            });

        }

    }

    /**
     * Runs the header work in a posted Runnable, so it happens after the current main-thread work,
     * including the parent's rendering. A saved index takes priority over everything else. Without
     * one, upcoming lists move the date to the day of the first match, or to now when the list is
     * empty. Finished and other types scroll to -1.
     */
    @Override
    @MainThread
    protected void renderList(List<MultiItemEntity> data, RefreshType refreshType) {
        super.renderList(data, refreshType);
        getHeaderView().post(new Runnable() {
            @Override
            public void run() {
                String savedIndexStr= TagIndexManager.getInstance().getIndex(4);
                if(!TextUtils.isEmpty(savedIndexStr)){
                    Integer savedIndex=Integer.valueOf(savedIndexStr);
                    if(savedIndex!=selectedDateIndex){
                        getHeaderView().setScrollTopostion(savedIndex);
                        selectedDateIndex=savedIndex;
                        getHeaderView().setSelectedPosition(selectedDateIndex);
                    }
                }else if (getScheduleType() == 2) {
                    if (getHeaderView() != null) {
                        // Stays 0 when the first item is not a MatchScheduleScoreBean, and
                        // findDateBean is then called with 0.
                        long time = 0;
                        if (!ListUtil.isEmpty(data)) {
                            MultiItemEntity item = data.get(0);
                            if (item instanceof MatchScheduleScoreBean) { //首次定位日期到比赛日
                                time = ((MatchScheduleScoreBean) item).getMatch().matchTime;
                            }
                        }else{
                            time = System.currentTimeMillis();
                        }

                        FilterHeaderView.MatchDateBean matchDateBean = getHeaderView().findDateBean(time);
                        if (matchDateBean != null) {
                            //主动选择一次时间，校正列表中的时间
                            currentDate = TimeUtils.formatDate(matchDateBean.getTime());
                            // A changed selected date makes the cached response stale, so it is
                            // dropped.
                            if (cachedData != null) {
                                cachedData = null;
                            }
                            MatchHomeDataManager.getInstance().setSelectedDate(currentDate);
                        }
                    } else {
                        getHeaderView().setScrollTopostion(0);
                    }
                } else {
                    getHeaderView().setScrollTopostion(-1);
                }

            }
        });
    }


    /**
     * The header's date list and current date must be set here before any load; getQueryParams
     * relies on dateList. Upcoming lists start at strip index 0 and finished lists at the last
     * index. For example, dayCount 7 gives index 6.
     */
    @Override
    protected void initView() {
        super.initView();
        currentDate = TimeUtils.getToday();
        if (getHeaderView() != null) {
            getHeaderView().setVisibility(View.VISIBLE);
            if (getScheduleType() == 2) {
                selectedDateIndex=0;
            } else if (getScheduleType() == 3) {
                selectedDateIndex=ScoreListUtil.dayCount-1;
            }
            dateList = ScoreListUtil.buildDateList(getScheduleType(),  ScoreListUtil.dayCount);
            getHeaderView().setDateList(dateList, getCurrentDate());
        }
    }


    @Override
    protected boolean shouldLoadData() {
        // Data loads only when this fragment's tab type matches the current tab in
        // MatchHomeDataManager.
        return ScoreListUtil.isCurrentTab(MatchHomeDataManager.getInstance().getCurrentTab(),  getTabType());
    }

    @Override
    public String getCurrentDate() {
        return currentDate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isForeground tracks whether the page is between onResume and onPause.
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }


    @Override
    public FilterHeaderView getHeaderView() {
        if (headerView == null) {
            headerView = new FilterHeaderView(
                    getContext()
            );
            // initView runs once, right after creation; later calls return the same instance.
            headerView.initView();
        }
        return headerView;
    }


    @Override
    protected Map<String, Object> getQueryParams() {
        Map<String, Object> map = super.getQueryParams();
        // Only upcoming lists that are still on the default date get the range. For example, a
        // strip of 7 days sends its first and last day as queryStartDate and queryEndDate.
        if (getScheduleType() == 2 && !userPickedDate) {
            if(dateList!=null){
                String startTime = TimeUtils.formatDate(dateList.get(0).getTime());
                String endTime = TimeUtils.formatDate(dateList.get(dateList.size() - 1).getTime());
                map.put("queryStartDate", startTime);
                map.put("queryEndDate", endTime);
            }
        }
        return map;
    }
}
