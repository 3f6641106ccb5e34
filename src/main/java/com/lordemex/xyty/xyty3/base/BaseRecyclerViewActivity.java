package com.lordemex.xyty.xyty3.base;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.baselib.data.PageResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An e-sports screen around one paged list (ids recyclerView and smartRefreshLayout in its layout). A pull
 * starts again from the first page (onRefresh), a load-more asks for getCurrentPage() (onLoadMore); each
 * answer goes to handlePageResponse: the first page replaces the rows, a later one is appended, and the next
 * page to ask for moves on; after the last page load-more stops (onLoadMoreEnd).
 */
public abstract class BaseRecyclerViewActivity extends BaseESportsActivity {

    private static final int FIRST_PAGE = 1;

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    private int currentPage = FIRST_PAGE;

    protected abstract BaseQuickAdapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void onRefresh() {
    }

    protected void onLoadMore() {
    }

    /** The list has no more pages. */
    protected void onLoadMoreEnd() {
    }

    protected void observeLiveData() {
    }

    /** Text of the empty page; null for none. */
    protected String getEmptyText() {
        return null;
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(layout -> {
            currentPage = FIRST_PAGE;
            onRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    @Override
    protected void observeData() {
        observeLiveData();
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    public int getFirstPage() {
        return FIRST_PAGE;
    }

    /** The page to ask for next. */
    public int getCurrentPage() {
        return currentPage;
    }

    @SuppressWarnings("unchecked")
    protected void handlePageResponse(PageResponse response, BaseQuickAdapter adapter) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List records = response == null || response.records == null ? new ArrayList() : response.records;
        int page = response == null || response.current < FIRST_PAGE ? FIRST_PAGE : response.current;
        if (page == FIRST_PAGE) {
            adapter.setNewData(new ArrayList(records));
            if (records.isEmpty()) {
                showPageEmpty(TextUtils.isEmpty(getEmptyText()) ? "" : getEmptyText());
            } else {
                hidePageLoading();
            }
        } else {
            adapter.addData(records);
        }
        currentPage = page + 1;
        boolean hasMore = response != null && page < response.pages && !records.isEmpty();
        setLoadMoreEnabled(hasMore);
        if (!hasMore) {
            onLoadMoreEnd();
        }
    }

    /** A failed first load shows the error page; a failed later page only ends the loading. */
    protected void handleLoadError(String message, BaseQuickAdapter adapter) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            showPageError(message);
        }
    }
}
