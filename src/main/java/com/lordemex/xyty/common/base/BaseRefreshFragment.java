package com.lordemex.xyty.common.base;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lordemex.xyty.baselib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * A fragment with pull-to-refresh and load-more: initRefreshLayout() gives the refresh layout its header and
 * footer and sends a pull to onRefreshData() and a load-more to onLoadMoreData().
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    /** The page's refresh layout; by default the view with id smartRefreshLayout. */
    protected SmartRefreshLayout getRefreshLayout() {
        View view = findViewById(R.id.smartRefreshLayout);
        return view instanceof SmartRefreshLayout ? (SmartRefreshLayout) view : null;
    }

    protected void initRefreshLayout() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.R(new ClassicsHeader(getContext()));
            layout.P(new ClassicsFooter(getContext()));
            layout.setOnRefreshListener(refreshLayout -> onRefreshData());
            layout.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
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

    protected void onRefreshData() {
    }

    protected void onLoadMoreData() {
    }

    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }
}
