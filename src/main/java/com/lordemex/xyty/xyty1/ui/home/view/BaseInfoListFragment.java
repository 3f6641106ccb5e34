/*
 * Builds the list, refresh layout and placeholder from one layout and reads the tab's arguments.
 * Loading itself is left to subclasses. initView finds the views and installs the adapter,
 * bindEvent attaches subclass observers and listeners, and initData shows the loading state and
 * makes the first request. onRefresh and onLoadMore start requests. The subclass reports back
 * through finishLoading, updateLoadMoreState, showNoMoreData, showPageEmpty and showPageError,
 * which drive the refresh layout and the placeholder.
 */
package com.lordemex.xyty.xyty1.ui.home.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.ui.home.adapter.InfoNewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the news list tabs: a news list under pull-to-refresh and load-more, with a placeholder. The tab's
 * arguments (LABELTYPE, TAB_ID, SPORTTYPE) fill the request fields; the first load (onRefresh) waits until the
 * tab is shown when enableLazyData() is true.
 */
public abstract class BaseInfoListFragment extends BaseFragment {

    protected int labelType;
    protected int type;
    protected String tabUid;
    protected String sportType;
    protected String updateTime = "";
    protected String stopTime = "";
    protected InfoNewsListAdapter adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * True between onResume and onPause, so subclasses can tell whether the tab is on screen.
     */
    protected boolean isPageVisible;
    private PlaceholderView placeholderView;

    /**
     * Called once from initView, after the views are found and before the RecyclerView receives
     * it.
     */
    public abstract InfoNewsListAdapter createAdapter();

    public abstract void observeViewModel();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    protected void setClickListeners() {
    }

    protected void addScrollListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_info_list;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            labelType = args.getInt("LABELTYPE");
            // type starts out equal to labelType; getInt gives 0 when LABELTYPE is missing, and
            // with no arguments at all every field keeps its default.
            type = labelType;
            tabUid = args.getString("TAB_ID");
            sportType = args.getString("SPORTTYPE");
        }
        recyclerView = findView(R.id.recyclerView);
        refreshLayout = findView(R.id.smartRefreshLayout);
        placeholderView = findView(R.id.placeholder);
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Both gestures go straight to the subclass, which must later call finishLoading or
        // showNoMoreData so the layout leaves its refreshing or loading state.
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
        // Retrying from the error placeholder shows loading again and repeats a full refresh, not
        // a load-more.
        placeholderView.setPageErrorRetryListener(v -> {
            placeholderView.showLoading();
            onRefresh();
        });
    }

    @Override
    protected void bindEvent() {
        observeViewModel();
        setClickListeners();
        addScrollListener();
    }

    @Override
    protected void initData() {
        // The placeholder covers the list until finishLoading hides it or an empty or error state
        // replaces it.
        placeholderView.showLoading();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPageVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPageVisible = false;
    }

    /** Ends the refresh or load-more in progress and uncovers the list. */
    protected void finishLoading() {
        refreshLayout.finishRefresh();
        // Both are finished because this one method serves whichever gesture started the request.
        refreshLayout.finishLoadMore();
        placeholderView.hide();
    }

    /** Load-more is on only while the list has content. */
    protected void updateLoadMoreState(boolean hasContent) {
        refreshLayout.setEnableLoadMore(hasContent);
    }

    protected void showNoMoreData() {
        // Ends the load-more and puts the footer into its no-more-data state instead of just
        // stopping it.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void showPageEmpty(String message) {
        placeholderView.showEmpty(message);
    }

    protected void showPageError(String message) {
        placeholderView.showError(message);
    }

    /** The rows to show: the list without empty entries. */
    protected List<InfoNews> convertNewsList(List<InfoNews> list) {
        // Null entries are dropped and a null list gives an empty list, never null; e.g. [a, null,
        // b] gives [a, b].
        List<InfoNews> rows = new ArrayList<>();
        if (list != null) {
            for (InfoNews news : list) {
                if (news != null) {
                    rows.add(news);
                }
            }
        }
        return rows;
    }
}
