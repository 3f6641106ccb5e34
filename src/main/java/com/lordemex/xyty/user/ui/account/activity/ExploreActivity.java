/*
 * Shows two swipeable tab pages for a user id taken from the intent. Each page is a fragment
 * obtained through an ARouter path, and both receive the same MaterialParams. getIntentData reads
 * the id and initView finds the title bar, tab layout and pager. initData then builds the
 * fragments, the adapter and the tab titles, and it relies on those views already being found.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.base.CommonFragmentStateAdapter;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.xyty1.data.MaterialParams;

import java.util.ArrayList;
import java.util.List;

public class ExploreActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private long userId;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void onTitleBarClick(View view, int leftImageButtonOrLeftTextView, String title) {
        // Both click values 1 and 2 close the screen.
        if (leftImageButtonOrLeftTextView == 2 || leftImageButtonOrLeftTextView == 1) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((view, leftImageButtonOrLeftTextView, title) -> onTitleBarClick(view, leftImageButtonOrLeftTextView, title));
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra gives 0, which then reaches the fragments as the string "0".
        userId = getIntent().getLongExtra("user_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrj;
    }

    @Override
    protected void initData() {

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("订阅");
        titles.add("购买");


        MaterialParams params = new MaterialParams();
        // Both fragments share this one params object, which carries the user id as text.
        params.setUserId(String.valueOf(userId));
        Fragment subscribeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                .withSerializable("params", params)
                .navigation();

        Fragment consumeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialConsumeFragment")
                .withSerializable("params", params)
                .navigation();


        // Fragment order must match the titles list, so the first title labels the subscribe
        // fragment and the second labels the consume fragment.
        fragments.add(subscribeFragment);
        fragments.add(consumeFragment);


        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so neither fragment is destroyed while the other one
        // is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tabs get the same titles as an array, in the same order as the adapter pages.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        VibratorManager.INSTANCE.bindTabLayout(tabLayout);
    }

    @Override
    protected void initView() {

        titleBar = findViewById(R.id.commonTitleBar);


        tabLayout = findViewById(R.id.xtablayout_info);
        viewPager = findViewById(R.id.viewpager);

        initExtraViews();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initExtraViews() {


    }

}
