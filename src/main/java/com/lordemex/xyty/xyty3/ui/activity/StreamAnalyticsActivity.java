/*
 * Displays a static page, opened from the match settings screen, with a fixed title and no data
 * loading or event wiring. initView only adapts the shared title bar layout.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.statusbar.StatusBarUtils;
import com.lordemex.xyty.xyty3.R;

public class StreamAnalyticsActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.rxr;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_shore_web).setVisibility(View.GONE);
        View statusBarNew = findViewById(R.id.statusbar_new);
        ViewGroup.LayoutParams lp = statusBarNew.getLayoutParams();
        // The placeholder view takes the device's status bar height, so the content starts below
        // the transparent status bar set in initImmersionBar.
        lp.height = StatusBarUtils.getStatusBarHeight(this);
        statusBarNew.setVisibility(View.VISIBLE);
        TextView title = (TextView) getViewById(R.id.titlebar_title);
        title.setText("APP内比赛信息设置");
        View rightTitle = getViewById(R.id.tv_title_bar_sure);
        rightTitle.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
