/*
 * Hosts a tabbed list of a user's collected or browsed items. The type extra picks the tab set and
 * the title, and each tab is a UserCollectionFrament built for the same user with its own numeric
 * kind. getIntentData reads the extras that initView then uses to build the pager.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lordemex.xyty.common.base.BaseFragmentStateAdapter;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.fragment.UserCollectionFrament;

import java.util.ArrayList;

@Route(path = "/USER/UserCollectionList")
public class LiveRActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    CommonTitleBar titleBar;
    /**
     * Read from the intent: 1 selects the three-tab collection layout, and any other value selects
     * the two-tab browsing layout.
     */
    int type;
    /**
     * Defaults to 1 when the extra is missing, and is passed unchanged to every tab fragment.
     */
    long userId;

    @Override
    protected void bindEvent() {
        titleBar.getLeftImageButton().setOnClickListener(view -> LiveRActivity.this.onBackClick(view));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        userId = intent.getLongExtra("userId", 1);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wri;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout_collection);
        viewPager = findViewById(R.id.vp_collection);
        titleBar = findView(R.id.commonTitleBar);
        // initView relies on type already having been read. tabTitles and tabFragments are filled
        // in step, so index i of one names the page at index i of the other; the kinds passed are
        // 1, 2 and 3 here, and 4 and 5 below.
        if (type == 1) {
            tabTitles.add("头条");
            tabFragments.add(UserCollectionFrament.newInstance(1, userId));
            tabTitles.add("贴子");
            tabFragments.add(UserCollectionFrament.newInstance(2, userId));
            tabTitles.add("微视频");
            tabFragments.add(UserCollectionFrament.newInstance(3, userId));
            titleBar.setCenterTitle("我的收藏");
        } else {
            tabTitles.add("头条");
            tabFragments.add(UserCollectionFrament.newInstance(4, userId));
            tabTitles.add("贴子");
            tabFragments.add(UserCollectionFrament.newInstance(5, userId));
            titleBar.setCenterTitle("我的浏览");
        }
        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments);
        // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(baseFragmentStateAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // Starts on the first tab. Reselecting a tab only vibrates, and selecting one needs no
        // extra work because the pager already switches pages.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabSelect(int position) {

            }
        });
    }
}
