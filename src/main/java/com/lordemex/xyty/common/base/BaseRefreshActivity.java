/*
 * Looks up the refresh layout by id on every call and does not cache it, so each helper does
 * nothing on a screen without one. The header and footer factories build new Classics views on
 * each call, and a subclass must apply them itself, as ItemTemplateActivity does. onRefresh and
 * onLoadMore sit between the listeners and the data hooks, so a subclass can override either step.
 */
package com.lordemex.xyty.common.base;

import android.view.View;

import com.lordemex.xyty.baselib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * A screen with pull-to-refresh and load-more: initRefreshListener() sends a pull to onRefresh() and a
 * load-more to onLoadMore(), which by default go on to onRefreshData() / onLoadMoreData().
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    /** The page's refresh layout; by default the view with id smartRefreshLayout. */
    protected SmartRefreshLayout getRefreshLayout() {
        View view = findViewById(R.id.smartRefreshLayout);
        // instanceof is false for null, so a missing id and a view of the wrong type both give
        // null.
        return view instanceof SmartRefreshLayout ? (SmartRefreshLayout) view : null;
    }

    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(this);
    }

    protected RefreshFooter getRefreshFooter() {
        return new ClassicsFooter(this);
    }

    /**
     * Must run after setContentView, because the layout is found with findViewById; called
     * earlier, it finds nothing and sets no listeners.
     */
    protected void initRefreshListener() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setOnRefreshListener(refreshLayout -> onRefresh());
            layout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        }
    }

    protected void setEnableRefresh(boolean enabled) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setEnableRefresh(enabled);
        }
    }

    protected void setEnableLoadMore(boolean enabled) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setEnableLoadMore(enabled);
        }
    }

    /**
     * A subclass can override this to act before or instead of onRefreshData.
     */
    protected void onRefresh() {
        onRefreshData();
    }

    protected void onLoadMore() {
        onLoadMoreData();
    }

    protected void onRefreshData() {
    }

    protected void onLoadMoreData() {
    }
}
