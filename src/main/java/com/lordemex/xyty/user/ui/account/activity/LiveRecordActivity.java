/*
 * Shows the signed-in user's published content as pager tabs whose set depends on the user's
 * roles. initData, or the error-page retry, asks MyPublishVM for the personal info. On a non-null
 * success, the observer hides the loading page and showTabs builds one fragment per tab through
 * ARouter paths, each with a matching title that carries its item count. Users with no special
 * role get a single posts tab, and the tab strip is hidden.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.CommonFragmentStateAdapter;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.OnSingleClickListener;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.vm.MyPublishVM;
import com.lordemex.xyty.xyty1.data.AnchorZoneParams;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.data.ZoneParams;

import java.util.ArrayList;

/**
 * 发布记录
 */
public class LiveRecordActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout tabContainer;
    private CommonFragmentStateAdapter pagerAdapter;
    private PlaceholderView placeholderView;
    private MyPublishVM viewModel;
    /**
     * showTabs appends fragments and titles in matching order and hands them together to the
     * adapter and the tab strip; they are not cleared before being filled.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void initData() {
        // With no logged-in user nothing is requested and no loading page is shown.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            showPageLoading();
            viewModel.loadPersonalInfo(userInfo.getUid());
        }
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wdm;
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener(LiveRecordActivity.this::onTitleBarClick);
        viewModel.personalInfoData.observe(this, new Observer<LiveDataResult<PersonalInfo>>() {
            @Override
            public void onChanged(LiveDataResult<PersonalInfo> liveDataResult) {
                // Loading is hidden for every outcome; a successful null body shows the empty page
                // and a failure shows the error page with an empty message.
                hidePageLoading();
                if (liveDataResult.isSuccess()) {
                    if (liveDataResult.getData() != null) {
                        PersonalInfo info = liveDataResult.getData();
                        showTabs(info);
                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageError("");
                }
            }
        });
        // Retry repeats initData's request, including skipping it when no user is logged in.
        setPageErrorRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    showPageLoading();
                    viewModel.loadPersonalInfo(userInfo.getUid());
                }
            }
        });
    }

    private void showTabs(PersonalInfo info) {
        // A user who is not an anchor, not an editor and not a prophecy author gets only the posts
        // tab, so the tab strip container is hidden.
        if (!info.isAnchor() && info.getIsEditor() == 0 && info.getIsProphecyAuthor() == 0) {
            tabContainer.setVisibility(View.GONE);
            // Each title embeds its count; for example, a post count of 12 yields the posts title
            // followed by (12).
            titles.add("帖子(" + info.getPostCount() + ")");
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            // The fragment receives the user id as a string and this activity's hashCode as the
            // parent hash code, wrapped in a ZoneParams under the params key.
            bundle.putSerializable("params", new ZoneParams().setUserId(info.getUserId() + "").setParentHashCode(hashCode()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            titles.add("帖子(" + info.getPostCount() + ")");
            Fragment fragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", new ZoneParams().setUserId(info.getUserId() + "").setParentHashCode(hashCode()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            // Optional tabs follow the posts tab in a fixed order: anchor dynamics, then
            // prophecy-author material, then editor headlines. An anchor who is also an editor
            // gets posts, dynamics and headlines.
            if (info.isAnchor()) {
                titles.add("动态(" + info.getDynamicCount() + ")");
                AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams()
                        .setAnchorId(info.getAnchorId()).setUserId(info.getUserId() + "")
                        .setIndex(0)
                        .setParentHashCode(hashCode());
                Fragment fragment1 = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment")
                        .withSerializable("params", params).navigation();
                fragments.add(fragment1);
            }

            if (info.getIsProphecyAuthor() == 1) {
                titles.add("有料(" + info.getInformationCount() + ")");
                // The material fragment receives a fresh PersonalInfo holding only the user id,
                // not the full loaded info.
                PersonalInfo userBean = new PersonalInfo();
                userBean.setUserId(info.getUserId());
                Fragment fragment1 = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", userBean).navigation();
                fragments.add(fragment1);
            }

            if (info.getIsEditor() == 1) {
                titles.add("头条(" + info.getArticleCount() + ")");
                // This fragment gets its arguments as separate extras: the user id string, type
                // -1, index 0 and this activity's hashCode.
                Fragment fragment1 = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                        .withString("personal_user_id", info.getUserId() + "")
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", this.hashCode())
                        .navigation();
                fragments.add(fragment1);
            }
        }
        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays in memory once created; with three
        // tabs the limit is 3.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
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

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        placeholderView = findViewById(R.id.placeView);
        tabContainer = findViewById(R.id.rl_tab_container);
        tabLayout = findViewById(R.id.xtablayout_info);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    private void onTitleBarClick(View v, int action, String extra) {
        // Actions 1 and 2 both close the page.
        if (action == 2 || action == 1) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


}
