/*
 * Inflates the subclass layout into the template_container of a shared base layout, sends the
 * title bar's left button to goBack and sets up the refresh layout for pull only. Data goes from
 * getTemplateVM().loadData() through templateResult to the observer set in initData, which ends
 * the refresh and picks a callback by isSuccess. initData only observes and does not call
 * loadData, so the first load must be started elsewhere. hidePageLoading is not called in this
 * class, so the placeholder stays loading until a subclass changes it.
 */
package com.lordemex.xyty.common.base.template;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.livedata.DataResultExt;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A screen made of a title bar, a placeholder and the screen's own layout (getTemplateLayoutId) under
 * pull-to-refresh. The results of getTemplateVM() reach onLoadSuccess / onLoadFailed; a pull reloads it.
 */
public abstract class ItemTemplateActivity<T> extends BaseRefreshActivity {

    protected CommonTitleBar commonTitleBar;
    protected PlaceholderView placeholderView;

    public abstract int getTemplateLayoutId();

    public abstract ItemTemplateVM getTemplateVM();

    public abstract void onLoadSuccess(DataResultExt data);

    public abstract void onLoadFailed(int code, String message);

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_item_template;
    }

    /** The title shown in the title bar; null leaves it empty. */
    protected String getTitleText() {
        return null;
    }

    protected void goBack() {
        finish();
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        placeholderView = findViewById(R.id.placeholder);
        ViewGroup container = findViewById(R.id.template_container);
        // attachToRoot is true, so the subclass layout is added straight into template_container.
        LayoutInflater.from(this).inflate(getTemplateLayoutId(), container, true);
        String title = getTitleText();
        // A null or empty title leaves the title bar's centre title as the layout sets it.
        if (!TextUtils.isEmpty(title)) {
            commonTitleBar.setCenterTitle(title);
        }
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                goBack();
            }
        });
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        // The header and footer from BaseRefreshActivity's factories are applied here, before the
        // listeners are set.
        refreshLayout.R(getRefreshHeader());
        refreshLayout.P(getRefreshFooter());
        initRefreshListener();
        // Only pull-to-refresh is used; load-more stays off unless a subclass turns it on again.
        setEnableLoadMore(false);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The field set in initView, so it is null before initView runs.
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Tied to this screen's lifecycle, so results arrive only while it is started; a newly
        // added observer also gets the latest value at once.
        getTemplateVM().templateResult.observe(this, result -> {
            // Runs for every value, null included, so the refresh spinner always stops.
            getRefreshLayout().finishRefresh();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                onLoadSuccess(result);
            } else {
                onLoadFailed(result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // A pull only asks the view model to load; the result comes back through the
        // templateResult observer.
        getTemplateVM().loadData();
    }
}
