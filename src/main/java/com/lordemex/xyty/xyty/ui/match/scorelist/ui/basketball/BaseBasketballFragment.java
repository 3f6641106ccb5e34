/*
 * Loads a paged basketball schedule for one date and shows it in a RecyclerView whose league
 * header rows can fold. initData shows a spinner and requests the first page; pull-to-refresh
 * resets the page to 1, and load-more advances pageNum. Each request builds its query from the
 * current page, date, tab and optional league. Answers arrive on the main thread, are stored in
 * cachedData and are passed to the subclass's loadData, which hands rows to renderList to replace
 * or append them. Subscriptions are collected so that they are cleared when the view is destroyed.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayResponse;
import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.common.base.BaseRefreshFragment;
import com.lordemex.xyty.common.widget.FilterHeaderView;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;
import com.lordemex.xyty.xyty.ui.match.manager.BasketballDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.RefreshType;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.ScoreBasketballVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A basketball score list: a page of the schedule for the date loaded through the view model, shown by
 * ScoreBasketballAdapter; pull to refresh, load the next page, tap a league head to fold its matches, tap a match to open it.
 */
public abstract class BaseBasketballFragment extends BaseRefreshFragment {
    /**
     * Rows asked for per page, sent as pageSize.
     */
    public static final int PAGE_SIZE = 20;
    protected ScoreBasketballVM viewModel;
    protected int pageIndex;
    protected int leagueId;
    /**
     * The last successful answer; a failed request leaves it unchanged.
     */
    protected MatchScheduleTodayResponse cachedData;
    protected boolean isForeground;
    /**
     * The first page is 1, the value that refresh resets to.
     */
    private int pageNum = 1;
    private ScoreBasketballAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_score;
    }

    /** 2 upcoming (tab index 0), 3 finished (tab index 1). */
    public int getScheduleType() {
        // Tab index 1 gives 3 (finished); any other index, including 0, gives 2 (upcoming).
        return getTabIndex() == 1 ? 3 : 2;
    }

    public int getTabIndex() {
        // The "index" argument wins; pageIndex is used when there are no arguments or no such key.
        return getArguments() == null ? pageIndex : getArguments().getInt("index", pageIndex);
    }

    /** The score home's tab of this list (basketball). */
    public int getTabType() {
        return 2;
    }

    public int getSpanCount() {
        return 1;
    }

    public FilterHeaderView getHeaderView() {
        return null;
    }

    public String getCurrentDate() {
        return TimeUtils.getToday();
    }

    public ScoreBasketballAdapter getAdapter() {
        return adapter;
    }

    protected void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(ScoreBasketballVM.class);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A league_id argument, when present, limits the query to that league; otherwise the
            // field keeps its value.
            leagueId = getArguments().getInt("league_id", leagueId);
        }
        adapter = new ScoreBasketballAdapter(1, new ArrayList<>());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        if (getHeaderView() != null) {
            ((ViewGroup) findViewById(R.id.flHeader)).addView(getHeaderView());
        }
        initRefreshLayout();
    }

    @Override
    protected void bindEvent() {
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only header rows react to a row tap; match rows open through the child click on
            // adapterRoot instead.
            if (adapter.getItem(position) instanceof MatchScoreRootBean) {
                toggleLeague((MatchScoreRootBean) adapter.getItem(position), position);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.adapterRoot && adapter.getItem(position) instanceof MatchScheduleScoreBean) {
                RouterIntent.startMatchDetail(getContext(), ((MatchScheduleScoreBean) adapter.getItem(position)).match.matchId, 2, "指数");
            }
        });
    }

    /** Folds a league's matches under its head, or unfolds them. */
    private void toggleLeague(MatchScoreRootBean root, int position) {
        // Folding removes the header's children from the adapter's list by equality. Unfolding
        // reinserts them right after the header, so a header at 4 with 3 children puts them at
        // 5–7. This relies on position being the header's current index in that same list.
        List<MultiItemEntity> data = adapter.getData();
        if (root.expanded) {
            data.removeAll(root.children);
        } else {
            data.addAll(position + 1, root.children);
        }
        root.expanded = !root.expanded;
        // A full refresh is used because the number of rows added or removed varies.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        bindLiveData();
        showPageLoading();
        // The first load goes through refreshData, so renderList replaces the list instead of
        // appending to it.
        refreshData(RefreshType.LOADING);
    }

    @Override
    protected void onRefreshData() {
        // Refresh starts again from page 1, and renderList then replaces the rows instead of
        // appending them.
        setPageNum(1);
        requestData(RefreshType.REFRESH);
    }

    @Override
    protected void onLoadMoreData() {
        // pageNum is raised before the request so getQueryParams asks for the next page; the error
        // handler lowers it again.
        pageNum++;
        requestData(RefreshType.LOAD_MORE);
    }

    public void refreshData(RefreshType refreshType) {
        requestData(refreshType);
    }

    protected boolean shouldLoadData() {
        return true;
    }

    protected boolean isPageVisible() {
        return isAdded() && !isHidden();
    }

    protected void bindLiveData() {
    }

    protected Map<String, Object> getQueryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("date", getCurrentDate());
        // The server status is 3 for finished and 1 otherwise.
        map.put("status", getScheduleType() == 3 ? 3 : 1);
        map.put("sportId", 2);
        map.put("page", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // The league filter is sent only when leagueId is positive.
        if (leagueId > 0) {
            map.put("leagueId", leagueId);
        }
        return map;
    }

    /** Asks the server for the page; the answer goes to loadData. */
    public void requestData(RefreshType refreshType) {
        // The answer is moved to the main thread before any view is touched; keeping the
        // disposable lets onDestroyView drop an answer that is still pending.
        disposables.add(viewModel.queryList(getQueryParams()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            cachedData = data;
            // The time is stamped only on success, so a failed request leaves the previous time in
            // place.
            BasketballDataManager.getInstance().setLastRefreshTime(System.currentTimeMillis());
            loadData(data, refreshType);
        }, error -> {
            // A failed next page restores the page number, so the next load-more asks for the same
            // page again; failing on page 3 goes back to 2, and page 1 is never lowered. The
            // spinner and both refresh indicators are stopped either way.
            if (refreshType == RefreshType.LOAD_MORE && pageNum > 1) {
                pageNum--;
            }
            hidePageLoading();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().finishLoadMore();
        }));
    }

    /** Turns the answer into rows and hands them to renderList. */
    protected abstract void loadData(MatchScheduleTodayResponse data, RefreshType refreshType);

    /** Shows the rows: a next page is appended, anything else replaces the list. */
    protected void renderList(List<MultiItemEntity> data, RefreshType refreshType) {
        // Anything but LOAD_MORE clears the rows first, so an initial load or a refresh replaces
        // the list.
        if (refreshType != RefreshType.LOAD_MORE) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        // An empty page turns load-more off and a non-empty one turns it back on; a page shorter
        // than PAGE_SIZE still leaves it on.
        setEnableLoadMore(!data.isEmpty());
    }

    protected void showPageLoading() {
        findViewById(R.id.pbLoading).setVisibility(View.VISIBLE);
    }

    protected void hidePageLoading() {
        findViewById(R.id.pbLoading).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests so that no answer reaches destroyed views, while the
        // composite stays usable for a new view.
        disposables.clear();
        super.onDestroyView();
    }
}
