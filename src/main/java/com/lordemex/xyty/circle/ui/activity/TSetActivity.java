/*
 * Shows one circle's page. The circle id from the launching intent is fetched, its name, intro and
 * background fill the collapsing header, and one CircleDetailFragment page is created with the
 * current tab type and sort order. The two-item selector and the sort toggle change tabType and
 * sortOrder, and refreshSort posts both with the circle id on KEY_COMMUNITY_CIRCLE_SORT. initView
 * must find the views before initData runs, because bindEvent and bindCircleInfo dereference them.
 * App bar collapse state drives toolbar visibility and the title bar status mode, and the two end
 * states are posted on an event bus.
 */
package com.lordemex.xyty.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.circle.model.api.CircleApi;
import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import com.lordemex.xyty.circle.model.entity.CircleSortBean;
import com.lordemex.xyty.circle.ui.widget.AppBarStateChangeListener;
import com.lordemex.xyty.common.base.BaseActivity;
import com.lordemex.xyty.common.base.BaseFragmentStateAdapter;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.Selector;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.community.CommunityHttpApi;
import com.lordemex.xyty.xyty1.ui.community.view.LivePKActivity;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;

import java.util.ArrayList;
import java.util.List;

//圈子内
public class TSetActivity extends BaseActivity {


    private TextView sortText;
    private LinearLayout sortLayout;


    /**
     * Holds the pages given to the pager adapter; each successful circle load appends one more
     * fragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private Selector selector;

    /**
     * Starts as an empty bean so refreshSort and onPublishClick can read fields before the load
     * callback replaces it.
     */
    private CircleHotItemBean circleBean = new CircleHotItemBean();
    /**
     * "0" for the first selector tab, "1" for any other position; written only by setTabType.
     */
    private String tabType = "0";
    /**
     * "1" while the sort layout is unselected and "0" once it is selected; the initial "1" matches
     * the mc label set in initView.
     */
    private String sortOrder = "1";


    private ImageView circleBgImage;
    private CommonTitleBar titleBar;
    private ImageView circleLogoImage;
    private TextView circleNameText;
    private TextView circleDescText;
    private ImageView publishButton;
    private TextView titleText;
    /**
     * Stays false until checkLiveBanned succeeds; a failed check leaves it false, so
     * onPublishClick still starts the live screen.
     */
    private boolean isBanned = false;

    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;


    private void initViewPager() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        // The page is seeded with the tab type and sort order current when the load succeeds;
        // later changes are posted by refreshSort instead.
        CircleSortBean circleSortBean = new CircleSortBean(circleBean.id, tabType, sortOrder);
        fragments.add(CircleDetailFragment.newInstance(circleSortBean));
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps every created page alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    private void loadCircleInfo(long circleId) {
        new CircleApi().getCircleInfo(circleId, new LifecycleCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {


                // The bean must be stored before binding and building the pager, since both read
                // its fields and id.
                circleBean = data;
                bindCircleInfo();
                initViewPager();//viewpager

            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });

        // Runs alongside the info request with a plain ApiCallback, so its result can arrive
        // before or after the circle info.
        new CommunityHttpApi().checkLiveBanned(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                isBanned = data;
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void addPublishButton() {
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // bottomLayout supplies defaults when it is added.
        View publishButtonLayout = LayoutInflater.from(this).inflate(R.layout.r4x, null);
        publishButton = publishButtonLayout.findViewById(R.id.iv_publish);
        bottomLayout.addView(publishButtonLayout);
    }

    private void bindCircleInfo() {
        ImgLoadUtil.loadWithPlaceholder(this, circleBean.backgroundMap, circleBgImage, R.drawable.rq2);
        circleLogoImage.setImageResource(R.drawable.wrk);
        circleNameText.setText(circleBean.circleName);
        titleText.setText(circleBean.circleName);
        titleText.getPaint().setFakeBoldText(
                true//加粗
        );
        circleDescText.setText(circleBean.circleBriefIntroduction);
        publishButton.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {

        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        titleBar.setListener(this::onTitleBarAction);

        sortLayout.setOnClickListener(this::onSortClick);
        selector.setOnItemClickListener(new SortTabClickListener(this));
        // Tapping the already selected tab posts its index on KEY_CIRCLE_TAB_SELECT_EVENT rather
        // than changing tabType.
        selector.setOnItemReClickListener(TSetActivity::postTabSelect);

        publishButton.setOnClickListener(this::onPublishClick);
        VibratorManager.INSTANCE.bindVibrate(publishButton);

        // The toolbar params are read once here and handed to every offset callback.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffset(params, appBarLayout, verticalOffset));
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states are posted on
                // KEY_CIRCLE_ACTIVITY_APP_BAR_STATE; intermediate positions just hide the toolbar
                // and set status mode 1.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                            .post(state);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    toolbar.setVisibility(View.VISIBLE);
                    titleBar.setStatusBarMode(0);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                            .post(state);
                } else {
                    //中间状态
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);

                }
            }
        });


        setSupportActionBar(toolbar);



    }


    private void onBackClick(View v) {

        finish();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        finish();
    }

    private void onSortClick(View v) {
        // Selection flips on each tap and the order follows it: the first tap selects, giving "0"
        // and the my label, and the second tap returns to "1".
        sortLayout.setSelected(!sortLayout.isSelected());
        sortOrder = sortLayout.isSelected() ? "0" : "1";
        refreshSort();
    }

    private static void postTabSelect(int index) {
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class)
                .post(index);
    }

    private void setTabType(int position) {
        // Position 0 maps to "0" and every other value to "1"; refreshSort then posts even when
        // the value did not change.
        tabType = position == 0 ? "0" : "1";
        refreshSort();
    }

    // 直播
    private void onPublishClick(View v) {
        // Login is checked before the ban flag, so a signed-out user goes to login whatever
        // isBanned holds.
        if (LoginManager.getUserInfo() == null) {
            NavigateToDetailUtil.toLogin(this);
            return;
        }
        if (!isBanned) {
            // Uses the loaded circle's id, name and icon; before the load finishes these come from
            // the empty default bean.
            LivePKActivity.start(this, circleBean.id, circleBean.circleName, circleBean.icon);
        } else {
            showToastMsgShort(getString(R.string.m3));
        }

    }

    private void onAppBarOffset(CollapsingToolbarLayout.LayoutParams params, AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing; with a
        // 400px topLayout the threshold is -200.
        if (verticalOffset <= -topLayout.getHeight() / 2) {
            collapsingToolbar.setTitle(" ");
        } else {
            collapsingToolbar.setTitle(" ");
        }
    }

    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, TSetActivity.class);
        // The id goes under "circle_id", the key initData reads back.
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.rji;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra yields -1, which is still sent to getCircleInfo.
            long circleId = getIntent().getLongExtra("circle_id", -1);
            loadCircleInfo(circleId);
        }
        // bindEvent runs after the load request is issued and relies on views found in initView,
        // including publishButton created by addPublishButton.
        bindEvent();
    }

    @Override
    protected void initView() {
        selector = findViewById(R.id.selectorLayout);
        sortText = findViewById(R.id.tvSort);
        sortLayout = findViewById(R.id.llSort);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.md));
        titles.add(getString(R.string.mf));
        selector.setItems(titles);
        // Item 0 is marked to match the default tabType "0".
        selector.setSelectItemNoAction(0);
        sortText.setText(getString(R.string.mc));
        titleText = findViewById(R.id.tvTitle);
        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        findTitleViews();
        // Must follow the bottomLayout lookup, because the button layout is added into it.
        addPublishButton();
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbar = findViewById(R.id.collapsingToolbarLayout);
        toolbar = findViewById(R.id.toolbar);


        VibratorManager.INSTANCE.bindVibrate(selector);
    }

    private void findTitleViews() {
        circleBgImage = findViewById(R.id.ivCircleBg);
        titleBar = findViewById(R.id.commonTitleBar);
        circleLogoImage = findViewById(R.id.ivCircleLogo);
        circleNameText = findViewById(R.id.tvCircleName);
        circleDescText = findViewById(R.id.tvCircleDesc);
    }

    private void refreshSort() {
        // "1" shows the mc label and any other value the my label; then the circle id, tab type
        // and order are posted together so listeners get the full state.
        if ("1".equals(sortOrder))
            sortText.setText(getString(R.string.mc));
        else
            sortText.setText(getString(R.string.my));
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .post(new CircleSortBean(circleBean.id, tabType, sortOrder));
    }


    /**
     * Static bridge that lets SortTabClickListener reach the private setTabType.
     */
    public static void applyTabType(TSetActivity activity, int position) {
        activity.setTabType(position);
    }
}
