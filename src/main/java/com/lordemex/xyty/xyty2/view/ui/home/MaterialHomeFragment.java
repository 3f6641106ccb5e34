/*
 * Drives a data home screen with a collapsing header above a two-page ViewPager. The header holds
 * a match carousel, a top-six ranking grid and a row of tabs: league tabs first, then three fixed
 * tabs. initHeadView builds the tab titles from the league list and sets up the carousel and grid.
 * initFilterViews stacks three hidden filter views in one container, and bindEvent wires clicks,
 * view-model LiveData and LiveEventBus keys. Tab, sort and filter changes reload nothing here;
 * they post a refresh event on the bus, and buildSelectorFilter turns the current tab and filters
 * into a SelectorFilter. Callbacks share homeTab's current item, worldCupBeans (whose size shifts
 * every fixed tab index), tabSelection, appBarState and isLoadingMore.
 */
package com.lordemex.xyty.xyty2.view.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrorex.baselib.api.WorldCupDataManager;
import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.CommonBannerInfo;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DebugUtils;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.base.BaseFragmentAdapter;
import com.lordemex.xyty.common.base.BaseRefreshFragment;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.BannerClickManager;
import com.lordemex.xyty.common.utils.CommondUtil;
import com.lordemex.xyty.common.utils.ScreenUtils;
import com.lordemex.xyty.common.widget.AppBarStateChangeListener;
import com.lordemex.xyty.common.widget.Selector;
import com.lordemex.xyty.config.anchor.AnchorDetailConfig;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.widget.AppBarLayoutBehavior;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.MaterialParams;
import com.lordemex.xyty.xyty1.ui.home.listener.OnMultiClickListener;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity;
import com.lordemex.xyty.xyty2.model.entity.MatchItemWholeBean;
import com.lordemex.xyty.xyty2.model.entity.MaterialFilterGroup;
import com.lordemex.xyty.xyty2.model.entity.MaterialMatchSelectParams;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.lordemex.xyty.xyty2.model.entity.SelectorFilter;
import com.lordemex.xyty.xyty2.model.vm.MaterialHomeVM;
import com.lordemex.xyty.xyty2.view.ui.activity.AccSetBrActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.MatLibTDetailActivity;
import com.lordemex.xyty.xyty2.view.ui.adapter.AZPagerNewAdapter;
import com.lordemex.xyty.xyty2.view.ui.adapter.MaterialRankProAdapter;
import com.lordemex.xyty.xyty2.view.widget.BaseFilterView;
import com.lordemex.xyty.xyty2.view.widget.CommonFilterView;
import com.lordemex.xyty.xyty2.view.widget.MaterialAllView;
import com.lordemex.xyty.xyty2.view.widget.MaterialBasketballView;
import com.lordemex.xyty.xyty2.view.widget.MaterialHomeTab;
import com.lordemex.xyty.xyty2.view.widget.MaterialRankTab;
import com.lordemex.xyty.xyty2.view.widget.ScrollOffsetTransformer;
import com.lordemex.xyty.xyty2.view.widget.SuspendedMaterialRankTab;
import com.lordemex.xyty.xyty2.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页资料fragment
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseRefreshFragment {

    /**
     * Pages of mainViewPager. Index 0 is the list fragment. Index 1 is the subscription fragment,
     * added only when logged in. onUserLogin, onLogout and onTabSelected all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in homeTab order: one per league, then three fixed titles. Tab positions index
     * straight into this list, and onTabSelected, the suspended tab and the collapsed app-bar
     * state compare entries against literal text.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Read once in initHeadView. When null or empty there are no league tabs and the two sport
     * tabs sit at positions 0 and 1. Otherwise they sit at size and size + 1.
     */
    private List<WorldCupBean> worldCupBeans;
    private MaterialHomeVM viewModel;

    private SmartRefreshLayout refreshLayout;
    private View statusView;
    private AppBarLayout appBarLayout;
    private ViewGroup headView;
    private ViewGroup titleLayout;
    private FrameLayout container;
    private View titleBar;
    private View rightCollectView;
    private View dividerView;
    private ViewPager mainViewPager;
    private ViewPager matchViewPager;

    private TextView titleView;
    private TextView attentionCountText;
    private TextView redCountText;

    private View hotDanIcon;
    private ImageView dailyPlanIcon;
    private RelativeLayout zlkLayout;
    private ImageView publishIcon;
    private ImageView hotSubscriptionIcon;
    private ImageView saichengIcon;

    private BaseFragmentAdapter pagerAdapter;
    private MaterialHomeTab homeTab;
    private MaterialRankTab playerTab;
    private SuspendedMaterialRankTab suspendedRankTab;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Only refreshRunnable is posted through it.
     */
    private Handler handler = new Handler();

    //对阵
    private ViewGroup matchMoreLayout;
    private ViewGroup hotMatchLayout;
    private AZPagerNewAdapter matchPagerAdapter;

    //高手榜
    private RecyclerView rankRecycler;
    private MaterialRankProAdapter rankAdapter;

    //筛选布局
    private RelativeLayout materialSelectLayout;
    private LinearLayout sortByLayout;
    private ViewGroup filterContainer;
    private MaterialAllView allView;
    private MaterialAllView basketballView;
    private CommonFilterView filterView;

    /**
     * First banner of the latest successful, non-empty bannerData result. It stays null until one
     * arrives, and dailyPlanIcon passes whatever it holds to BannerClickManager.
     */
    private CommonBannerInfo banner = null;
    /**
     * Title of the last tab onTabSelected accepted. When a logged-out user picks the follow tab,
     * it is used to jump back. It starts as the literal football text.
     */
    private String tabSelection = "足球";
    /**
     * Last state reported by the app-bar listener. onSkinChange reads it to choose colours; it
     * starts as EXPANDED.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Set by the load-more start event and cleared by the load-more end event. While it is true,
     * onRefreshData skips the reload.
     */
    private boolean isLoadingMore;
    //每5分钟刷新一次数据
    private static long refreshInterval = 5 * 60 * 1000;


    /**
     * Shared dismiss callback for the football and basketball filter views. It hides the view for
     * the current sport tab, hides homeTab, and posts a list refresh only when asked.
     */
    private BaseFilterView.OnDismissListener filterDismissListener = new BaseFilterView.OnDismissListener() {
        @Override
        public void dismiss(boolean refresh) {
            // bindEvent sets homeTab up, but a dismiss can arrive before that, so a null tab is
            // ignored.
            if (homeTab == null) {
                return;
            }

            // The listener is shared, so it closes the filter view of the tab homeTab now selects,
            // not necessarily the view that called it. On league tabs that lookup is null and only
            // homeTab is hidden.
            MaterialAllView currentView = getAllViewForTab(homeTab.getCurrentItem());
            if (currentView != null) {
                currentView.hide();
            }
            homeTab.setVisibility(View.GONE);

            if (refresh) {
                postRefreshEvent();
            }
        }
    };

    /**
     * Maps a homeTab position to its sport filter view. With two leagues, positions 0 and 1 give
     * null, 2 gives allView, 3 gives basketballView and 4 gives null. With no leagues, 0 gives
     * allView, 1 gives basketballView and any other position gives null.
     */
    private MaterialAllView getAllViewForTab(int position) {
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            if (position == worldCupBeans.size()) {
                return allView;
            } else if (position == worldCupBeans.size() + 1) {
                return basketballView;
            } else {
                return null;
            }
        } else {
            if (position == 0) {
                return allView;
            } else if (position == 1) {
                return basketballView;
            }
        }
        return null;
    }

    /**
     * Empty hook, called last in initView.
     */
    private void initExtras() {
    }

    /**
     * 创建初始Fragment列表
     */
    private List<Fragment> createInitialFragments() {
        // Builds the single page-0 list fragment. Its params carry this fragment's hashCode and
        // index 0.
        List<Fragment> list = new ArrayList<>();
        // 全部
        MaterialParams materialParams = new MaterialParams();
        materialParams.setParentHashCode(hashCode());
        materialParams.setIndex(0);
        list.add(MaterialListFragment.newInstance(materialParams));
        return list;
    }

    /**
     * 创建关注Fragment
     */
    private Fragment createSubscribeFragment() {
        // Returns null when LoginManager has no UserInfo. Because id is a boxed Long, a null uid
        // becomes the text "null" through String.valueOf(Object).
        Fragment subscribeFragment = null;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            Long id = userInfo.getUid();
            MaterialParams materialParams = new MaterialParams();
            materialParams.setUserId(String.valueOf(id));
            // ARouter resolves the route to an Object, which is cast to Fragment. The params
            // travel under the key "params".
            subscribeFragment = (Fragment) ARouter.getInstance()
                    .build("/INFORMATION/MaterialSubscribeFragment")
                    .withSerializable("params", materialParams)
                    .navigation();
        }
        return subscribeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rvn;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // While a load-more is running, a pull to refresh only calls p() on the refresh layout and
        // reloads nothing. The timed refresh goes through the same check.
        if (isLoadingMore) {
            refreshLayout.p();
        } else {
            // Otherwise the header data is requested again, and the bus event asks the list side
            // to refresh.
            initData();
            postRefreshEvent();
        }
    }

    @Override
    protected void initData() {
        // Each request's result comes back through a LiveData observer registered in bindEvent.
        // Rank type 3 is the same type playerTab index 0 asks for, and the match push asks for
        // page 1.
        viewModel.loadBanner();
        viewModel.getPushMatch(1);
        viewModel.getRanks(3);
        viewModel.getExpertAttentionNewsCount();

        viewModel.getFootballFilter();
        viewModel.getBasketballFilter();
    }

    @Override
    public void initVM() {
        // initHeadView and initData both call viewModel, so this must run before them.
        viewModel = getViewModel(MaterialHomeVM.class);
        viewModel.init(this);
    }
    //获取状态栏高度
    private int statusHeight;
    @Override
    protected void initView() {
        statusHeight = getStatusHeight();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        mainViewPager = (ViewPager) findViewById(R.id.viewPager);
        titleLayout = (ViewGroup) findViewById(R.id.ll_title);
        titleBar = findViewById(R.id.layout_title);
        statusView = findViewById(R.id.status_view);
        attentionCountText = (TextView) findViewById(R.id.tv_expert_attention_count);
        rightCollectView = findViewById(R.id.rl_right_collect);
        zlkLayout = (RelativeLayout) findViewById(R.id.layout_zlk);
        publishIcon = (ImageView) findViewById(R.id.iv_publish_mtl);
        titleView = (TextView) findViewById(R.id.tv_title);
        suspendedRankTab = (SuspendedMaterialRankTab) findViewById(R.id.tab_suspended);

        // initHeadView fills worldCupBeans and tabTitles, and initFilterViews creates the filter
        // views. The listeners in bindEvent use both.
        initHeadView();
        initFilterViews();
        fragments.addAll(createInitialFragments());
        // 判断是否有登录
        if (NavigateToDetailUtil.isLogin()) {
            // The subscription page is added only when logged in. Otherwise onUserLogin appends it
            // later.
            fragments.add(createSubscribeFragment());
        }

        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        mainViewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps both pages alive while the user switches
        // between them.
        mainViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        initRefreshLayout();
        setEnableLoadMore(false);
        setEnableRefresh(true);

        // 定时请求网络
        handler.postDelayed(refreshRunnable, refreshInterval);

        setSortSelected(false);
        initExtras();

        try {
            // A second observer on this key, onSkinChange, is added in bindEvent, so one skin
            // change runs both.
            LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChangeRefresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initHeadView() {
        headView = (ViewGroup) findViewById(R.id.head_view);

        homeTab = headView.findViewById(R.id.x_tab_com);
        materialSelectLayout = headView.findViewById(R.id.rl_layout_material_select);
        sortByLayout = headView.findViewById(R.id.layout_sort_by);
        saichengIcon = headView.findViewById(R.id.iv_material_saicheng);
        dailyPlanIcon = headView.findViewById(R.id.iv_daily_plan);
        hotSubscriptionIcon = headView.findViewById(R.id.iv_hot_subscription);
        hotDanIcon = headView.findViewById(R.id.iv_hot_dan);
        redCountText = headView.findViewById(R.id.tv_red_count);

        matchMoreLayout = headView.findViewById(R.id.layout_match_more);
        hotMatchLayout = headView.findViewById(R.id.layout_hot_match);
        matchViewPager = headView.findViewById(R.id.view_pager_match);
        playerTab = headView.findViewById(R.id.player_tab);
        rankRecycler = headView.findViewById(R.id.rv_rank);
        dividerView = headView.findViewById(R.id.tv_divider_3);
        container = headView.findViewById(R.id.fl_container);


        // Taken from the WorldCupDataManager singleton once. Tabs are not rebuilt if that list
        // changes later.
        worldCupBeans = WorldCupDataManager.getInstance().getWorldCupList();
        String[] strings;
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            // size is always leagues + 3, so the check below always passes. With two leagues the
            // titles are league 0, league 1, oe, o0 and zw.
            int size = worldCupBeans.size() + 3;
            strings = new String[size];
            for (int i = 0; i < worldCupBeans.size(); i++) {
                strings[i] = worldCupBeans.get(i).getLeagueName();
            }
            strings[worldCupBeans.size()] = getString(R.string.oe);
            strings[worldCupBeans.size() + 1] = getString(R.string.o0);
            if (size > worldCupBeans.size() + 2) {
                strings[worldCupBeans.size() + 2] = getString(R.string.zw);
            }
            tabTitles.addAll(Arrays.asList(strings));
        } else {
            // With no leagues, the same three fixed titles fill positions 0 to 2.
            tabTitles.add(getString(R.string.oe));
            tabTitles.add(getString(R.string.o0));
            tabTitles.add(getString(R.string.zw));
        }
        int width = ScreenUtils.getScreenWidth(AppUtils.getAppContext());
        rankRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rankAdapter = new MaterialRankProAdapter();
        rankAdapter.bindToRecyclerView(rankRecycler);
        float dp1Px = getResources().getDimension(R.dimen.dp_1);
        // Six columns with 16 dp vertical spacing. The last argument splits the width left after
        // 384 dp_1 units (360 + 24) across the five gaps between columns. For example, with width
        // 1440 and dp_1 = 3 px: (1440 - 1152) / 5 = 57 after truncation.
        rankRecycler.addItemDecoration(new GridSpaceItemDecoration(6, CommondUtil.dp2px(16), (int) (((float) width - (dp1Px * 360f + 24f * dp1Px)) / 5)));

        matchPagerAdapter = new AZPagerNewAdapter();
        // The transformer gets 35% of the screen width. At 1080 px that is 1080 - 702 = 378.
        matchViewPager.setPageTransformer(true, new ScrollOffsetTransformer((int) (width - width * 0.65f)));
        matchViewPager.setOffscreenPageLimit(3);
        matchViewPager.setAdapter(matchPagerAdapter);
        // Starts the carousel 5000 ms after setup. autoScrollRunnable then keeps itself going.
        matchViewPager.postDelayed(autoScrollRunnable, 5000);

        hotDanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login route instead of the web page.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
                    return;
                }

                String url;
                // Release builds use a fixed address. Debug builds build the host from
                // StringChartEncrypt.HOST_NAME with the same path and query.
                if (!DebugUtils.isDebug()) {
                    url = "https://data.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                } else {
                    url = "https://" + StringChartEncrypt.HOST_NAME + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                }
                WebActivity.start(mContext, url, "key_dynaic_web_title", true, 0, "");

            }
        });
        if (AnchorDetailConfig.isEnabled()) {
            viewModel.getTopRoomData();
        }
    }

    private void initFilterViews() {
        // All three filter views share one container and start hidden. Later, the code only shows
        // and hides them.
        filterContainer = (ViewGroup) findViewById(R.id.layout_filter_Container);
        allView = new MaterialAllView(getActivity());
        basketballView = new MaterialBasketballView(getActivity());
        filterView = new CommonFilterView(getActivity());
        filterContainer.addView(allView);
        filterContainer.addView(basketballView);
        filterContainer.addView(filterView);

        // 隐藏所有筛选布局
        allView.hide();
        basketballView.hide();
        filterView.dismissFilter();

        // allView and basketballView share filterDismissListener. filterView gets its own listener
        // in bindEvent.
        allView.setListener(filterDismissListener);
        basketballView.setListener(filterDismissListener);
    }

    /**
     * Combines the sort filter with the current tab's sub-filter and sport type: the football tab
     * is sport "1", the basketball tab is sport "2", and a league tab uses its own league id and
     * sport type. Any
     * exception is swallowed, and whatever was built so far is returned, which is null if
     * getCurrentSelect failed.
     */
    public SelectorFilter buildSelectorFilter() {
        SelectorFilter filter = null;
        try {
            // If homeTab or filterView is still null here, the exception is caught and null is
            // returned.
            int currentItem = homeTab.getCurrentItem();
            filter = filterView.getCurrentSelect();
            if (worldCupBeans != null && worldCupBeans.size() > 0) {
                if (currentItem == worldCupBeans.size()) {
                    // Example with two leagues: item 2 gives football, item 3 basketball, and item
                    // 1 the second league's id and sport type. Item 4 matches no branch, so the
                    // filter keeps only what getCurrentSelect put in it.
                    filter.setFilters(allView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentItem == worldCupBeans.size() + 1) {
                    filter.setFilters(basketballView.getCurrentSelects());
                    filter.setSportType("2");
                } else if (currentItem < worldCupBeans.size()) {
                    filter.setFilters(String.valueOf(worldCupBeans.get(currentItem).getLeagueId()));
                    filter.setSportType(worldCupBeans.get(currentItem).getSportType() + "");
                }
            } else {
                if (currentItem == 0) {
                    filter.setFilters(allView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentItem == 1) {
                    filter.setFilters(basketballView.getCurrentSelects());
                    filter.setSportType("2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel != null) {
            // The attention badge count is requested again on every resume, as well as on login
            // and on the show-changed event.
            viewModel.getExpertAttentionNewsCount();
        }
    }

    /**
     * Advances the match carousel one page and wraps to 0 after the last page; with 4 pages, index
     * 3 goes back to 0. With no adapter or at most one page nothing moves. It reposts itself every
     * 5000 ms while the fragment has its view, including after an exception.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                int currentItem = matchViewPager.getCurrentItem();
                // A pager with no adapter or with a single page is left alone, but the repost
                // below still runs.
                if (matchViewPager.getAdapter() == null || matchViewPager.getAdapter().getCount() <= 1) {
                    //  翻页器无效
                } else {
                    int adapterCount = matchViewPager.getAdapter().getCount();
                    ++currentItem;
                    if (currentItem >= adapterCount) {
                        currentItem = 0;
                    }
                    matchViewPager.setCurrentItem(currentItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A detached pager does not drop a run already queued, so the fragment's view is checked.
            if (getView() != null) {
                matchViewPager.postDelayed(autoScrollRunnable, 5000);
            }
        }
    };

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain stops for good once the activity is gone or finishing, because the repost
            // happens only inside this check.
            if (handler != null && getActivity() != null && !getActivity().isFinishing()) {
                // 刷新数据
                onRefreshData();
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only refreshRunnable is removed here. autoScrollRunnable ends itself through its getView
        // check.
        try {
            if (handler != null && refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {

        zlkLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MatLibTDetailActivity.start(MaterialHomeFragment.this);
            }
        });

        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // The refresh-end event from the bus is passed to p() on the refresh layout.
                refreshLayout.p();
            }
        });

        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                isLoadingMore = false;
            }
        });

        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // The two load-more events toggle isLoadingMore, which gates onRefreshData.
                isLoadingMore = true;
            }
        });

        hotSubscriptionIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NavigateToDetailUtil.toHotSubscription(getActivity());
            }
        });

        sortByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of sortByLayout tracks whether the sort filter is open. It is
                // flipped first, then read.
                v.setSelected(!v.isSelected());
                setSortSelected(v.isSelected());
                if (v.isSelected()) {
                    // Opening collapses the header with animation, then shows the sort filter.
                    appBarLayout.setExpanded(false, true);
                    filterView.showFilter();

                    //点击高手筛选如果正在显示足球、篮球mlv
                    MaterialAllView baseFilterView = getAllViewForTab(homeTab.getCurrentItem());
                    if (baseFilterView != null && baseFilterView.isShowing()) {
                        baseFilterView.hide();
                        if (filterDismissListener != null) {
                            // dismiss(false) hides homeTab and posts no refresh. That is why
                            // homeTab is made visible again after this block.
                            filterDismissListener.dismiss(false);
                        }
                    }
                    homeTab.setVisibility(View.VISIBLE);
                } else {
                    // When closing, homeTab stays visible if a sport filter view is still open.
                    if (allView.isShowing() || basketballView.isShowing()) {

                    } else {
                        homeTab.setVisibility(View.GONE);
                    }
                    filterView.dismissFilter();
                }
            }
        });

        filterView.setListener(new CommonFilterView.OnDismissListener() {
            @Override
            public void dismiss(boolean refresh) {
                // performClick toggles sortByLayout back to unselected. Its else branch then
                // closes filterView and may hide homeTab. A refresh is posted only when asked.
                sortByLayout.performClick();
                if (refresh) {
                    postRefreshEvent();
                }
            }
        });

        playerTab.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                int type;
                // Tab index to rank type: 0 gives 3, 1 gives 2, 2 gives 1, and any other index
                // gives 3.
                if (index == 0) type = 3;
                else if (index == 1) type = 2;
                else if (index == 2) type = 1;
                else type = 3;
                viewModel.getRanks(type);
            }

            @Override
            public void onMoreClick() {
                int type = 0;
                // The "more" mapping is separate: 0 gives 3, 1 gives 1, 2 gives 2, and any other
                // index leaves 0.
                if (playerTab.getTypeSelected() == 0) type = 3;
                else if (playerTab.getTypeSelected() == 1) type = 1;
                else if (playerTab.getTypeSelected() == 2) type = 2;

                NavigateToDetailUtil.toRankList(getActivity(), type);
            }
        });
        VibratorManager.INSTANCE.register(playerTab);

        homeTab.setTabClickListener(new MaterialHomeTab.OnTabClickListener() {
            @Override
            public void onTabClick(int position, boolean currentTab) {
                // Only the two sport tabs have a filter view. Clicks on league tabs and the third
                // fixed tab do nothing here.
                MaterialAllView baseFilterView = getAllViewForTab(position);
                if (baseFilterView != null) {
                    // Clicking the already selected sport tab opens its sub-filter. The app bar
                    // collapses, p() is called, and an open sort filter is closed through
                    // performClick. homeTab stays visible because a sport view is now showing.
                    if (currentTab) {
                        materialSelectLayout.setVisibility(View.VISIBLE);

                        appBarLayout.setExpanded(false, true);
                        refreshLayout.p();
                        baseFilterView.show();
                        if (filterView != null && filterView.isFilterShowing()) {
                            sortByLayout.performClick();
                        }
                        homeTab.setVisibility(View.VISIBLE);
                    } else {
                        // Clicking any other sport tab hides homeTab and that tab's filter view.
                        homeTab.setVisibility(View.GONE);
                        baseFilterView.hide();
                    }
                }
            }

            @Override
            public void onTabSelected(int position) {
                String currentTitle = tabTitles.get(position);
                // Checks the displayed title against literal text, so these branches only match
                // when the resource strings read exactly "篮球" or "关注".
                if (currentTitle.equals("篮球")) {
                    filterView.setBasket(true);
                } else {
                    filterView.setBasket(false);
                }

                if (!currentTitle.equals("关注")) {
                    sortByLayout.setVisibility(View.VISIBLE);

                    if (mainViewPager != null) {
                        // Every tab except the follow tab uses list page 0.
                        mainViewPager.setCurrentItem(0);
                    }

                    // Sub-filters are fetched again only when there are no league tabs, and only
                    // for a sport view still lacking them, for example after an earlier failed
                    // request.
                    if (worldCupBeans == null || worldCupBeans.size() <= 0) {
                        if (position == 0 && allView != null && !allView.hasSubFilter()) {
                            viewModel.getFootballFilter();
                        }

                        if (position == 1 && basketballView != null && !basketballView.hasSubFilter()) {
                            viewModel.getBasketballFilter();
                        }
                    }

                    postRefreshEvent();
                } else {
                    if (!NavigateToDetailUtil.isLogin()) {
                        // 返回之前tab
                        int leagueCount = worldCupBeans != null ? worldCupBeans.size() : 0;
                        if (tabSelection.equals("足球")) {
                            homeTab.setCurrentItem(leagueCount);
                            mainViewPager.setCurrentItem(0);
                        } else if (tabSelection.equals("篮球")) {
                            homeTab.setCurrentItem(leagueCount + 1);
                            mainViewPager.setCurrentItem(0);
                        }
                        // 跳转登录页
                        NavigateToDetailUtil.toLogin(getActivity());
                        return;
                    } else {
                        // Logged in: show page 1, hide the select bar and every filter view, then
                        // post the refresh event with 111 instead of the 0 that postRefreshEvent
                        // sends.
                        homeTab.setCurrentItem(position);
                        materialSelectLayout.setVisibility(View.GONE);
                        if (mainViewPager != null) {
                            mainViewPager.setCurrentItem(1);
                        }
                        filterView.dismissFilter();
                        if (allView.isShowing()) {
                            allView.hide();
                        }
                        if (basketballView.isShowing()) {
                            basketballView.hide();
                        }

                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    }
                }
                // Only accepted selections reach this line, so tabSelection never holds the follow
                // title for a logged-out user.
                tabSelection = currentTitle;
            }
        });

        //悬浮tab
        suspendedRankTab.setTabClickListener(new SuspendedMaterialRankTab.OnTabClickListener() {
            @Override
            public void onTabClick(int position, int index) {
                // The follow tab needs a login; every other position just selects the tab in homeTab.
                if ("关注".equals(tabTitles.get(position)) && !NavigateToDetailUtil.isLogin()) {
                    // 跳转登录页
                    NavigateToDetailUtil.toLogin(getActivity());
                } else {
                    homeTab.setVisibility(View.VISIBLE);
                    homeTab.selectTab(position);
                }
            }
        });
        VibratorManager.INSTANCE.register(homeTab);

        // Another observer on this key is added further down, so one login both updates page 1 and
        // reloads the attention count.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onScrollOffset(AppBarLayout appBarLayout, int offset) {
                super.onScrollOffset(appBarLayout, offset);
                try {
                    //偏移量百分比
                    float percent = Math.abs(offset * 1f / appBarLayout.getTotalScrollRange());
                    //动态计算top的位置，达到缩放的效果
                    int collapseOffset = (int) (titleLayout.getHeight() * percent);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
                    layoutParams.topMargin = -collapseOffset;
                    titleLayout.setLayoutParams(layoutParams);
                    //缩小轮播
                    matchViewPager.setAlpha(1 - percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Saved so that onSkinChange can reapply colours for the state the header is in.
                appBarState = state;
                if (state == State.EXPANDED) {
                    // Expanded: the select bar and divider are hidden and the title bar is shown.
                    // Only this branch uses ps_color_transparent for titleLayout.
                    materialSelectLayout.setVisibility(View.GONE);
                    dividerView.setVisibility(View.INVISIBLE);
                    titleBar.setVisibility(View.VISIBLE);
                    titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.ps_color_transparent));
                    headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.transparent));
                    materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.transparent));
                    ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    // When collapsed, the select bar shows on every tab except the follow tab.
                    if (!"关注".equals(tabTitles.get(homeTab.getCurrentItem()))) {
                        materialSelectLayout.setVisibility(View.VISIBLE);
                    } else {
                        materialSelectLayout.setVisibility(View.GONE);
                    }
                    // Collapsed: the title bar is hidden but keeps its space, and all four
                    // backgrounds get the transparent colour.
                    titleBar.setVisibility(View.INVISIBLE);
                    titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.transparent));
                    headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.transparent));
                    materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.transparent));
                    ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.transparent));
                } else {
                    // Any state between expanded and collapsed looks like expanded, except that
                    // titleLayout uses the plain transparent colour.
                    materialSelectLayout.setVisibility(View.GONE);
                    titleBar.setVisibility(View.VISIBLE);
                    titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.transparent));
                    headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.transparent));
                    materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.transparent));
                    ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.transparent));
                    dividerView.setVisibility(View.INVISIBLE);
                }
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogout);

        publishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                AccSetBrActivity.start(getActivity(), params);
            }
        });

        dailyPlanIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                BannerClickManager.onBannerClick(getActivity(), banner);
            }
        });

        viewModel.bannerData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                // A failed or empty result leaves the previous banner in place.
                if (listLiveDataResult.isSuccess()) {
                    if (!listLiveDataResult.getData().isEmpty()) {
                        banner = listLiveDataResult.getData().get(0);
                    }
                }
            }
        });

        matchMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(false);
                AccSetBrActivity.start(getActivity(), params);
            }
        });
        viewModel.matchPushData.observe(this, new Observer<LiveDataResult<List<MatchItemWholeBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchItemWholeBean>> listLiveDataResult) {
                // A successful, non-null list shows the carousel even when the list is empty. Any
                // failure hides both the carousel and its header.
                if (listLiveDataResult.isSuccess() && listLiveDataResult.getData() != null) {
                    matchViewPager.setVisibility(View.VISIBLE);
                    hotMatchLayout.setVisibility(View.VISIBLE);
                    matchPagerAdapter.setData(listLiveDataResult.getData());
                } else {
                    matchViewPager.setVisibility(View.GONE);
                    hotMatchLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.rankProData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                if (listLiveDataResult.isSuccess()
                        && listLiveDataResult.getData() != null) {
                    List<ProphecyListBean.RankingBean> rankingBeans = listLiveDataResult.getData();
                    // Capped at six items to fill the six-column grid. A failure clears the grid.
                    if (rankingBeans.size() > 6) {
                        rankAdapter.setNewData(rankingBeans.subList(0, 6));
                    } else {
                        rankAdapter.setNewData(rankingBeans);
                    }
                } else {
                    rankAdapter.setNewData(new ArrayList<>());
                }
            }
        });
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    // Bounds-checked against the adapter's current count. The profile is always
                    // opened with type 3.
                    if (rankAdapter.getItemCount() > i) {
                        ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) rankAdapter.getData().get(i);
                        AdvancedSearchActivity.startProfile(getContext(), rankingBean.getUserId(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.footballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> filterGroupLiveDataResult) {
                // A failed result leaves the current sub-filter untouched, so hasSubFilter stays
                // false and onTabSelected may request it again.
                if (filterGroupLiveDataResult.isSuccess()) {
                    MaterialFilterGroup filterGroup = filterGroupLiveDataResult.getData();

                    if (allView != null) {
                        allView.setSubFilter(filterGroup);
                    }
                }
            }
        });

        viewModel.basketballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> filterGroupLiveDataResult) {
                if (filterGroupLiveDataResult.isSuccess()) {
                    MaterialFilterGroup filterGroup = filterGroupLiveDataResult.getData();

                    if (basketballView != null) {
                        basketballView.setSubFilter(filterGroup);
                    }
                }
            }
        });

        viewModel.attentionCount.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> attentionCountResult) {
                try {
                    String num = attentionCountResult.getData();
                    // "12" shows 12 on both badges. "150" shows "...". "0" or a negative count
                    // hides both. Null or non-numeric data throws and also hides both.
                    int count = Integer.parseInt(num);
                    if (count > 0) {
                        if (count > 99) {
                            num = "...";
                        }

                        attentionCountText.setText(num);
                        attentionCountText.setVisibility(View.VISIBLE);

                        redCountText.setText(num);
                        redCountText.setVisibility(View.VISIBLE);
                    } else {
                        attentionCountText.setVisibility(View.GONE);
                        redCountText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    attentionCountText.setVisibility(View.GONE);
                    redCountText.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                viewModel.getExpertAttentionNewsCount();
            }
        });

        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    viewModel.getExpertAttentionNewsCount();
                }
            }
        });

        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Each observer keeps its own flag and registration time. Events within the first 500
            // ms are ignored. Once one event arrives after that, the flag stays true and every
            // later event scrolls to the top.
            private boolean selected = false;

            private long startTime = System.currentTimeMillis();

            @Override
            public void onChanged(Boolean aBoolean) {
                // 创建后500ms内收到的事件不触发回到顶部
                if (!selected && System.currentTimeMillis() - startTime > 500) {
                    selected = true;
                }

                if (selected) {
                    scrollToTop();
                }
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });

        // Registers onSkinChange. onSkinChangeRefresh, registered in initView, also runs on this
        // key.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChange);
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Appends the subscription fragment, or hands the one on page 1 the new user, and notifies the
     * adapter; page 1 is expected to be this fragment.
     */
    private void onUserLogin(UserInfo userInfo) {
        // createSubscribeFragment is called in both branches. When page 1 exists, only its
        // arguments are replaced with those built for the new user.
        if (fragments.size() > 1) {
            fragments.get(1).setArguments(createSubscribeFragment().getArguments());
        } else {
            fragments.add(createSubscribeFragment());
        }
        // Notifying the adapter lets an appended page 1 appear in mainViewPager.
        pagerAdapter.notifyDataSetChanged();
    }

    private void onLogout(LogoutEvent event) {
        // Logout hides both badges and returns to page 0. Page 1 stays in fragments.
        attentionCountText.setVisibility(View.GONE);
        redCountText.setVisibility(View.GONE);

        mainViewPager.setCurrentItem(0);
    }

    /**
     * Reapplies colours from the new skin for the saved app-bar state. Unlike the app-bar
     * listener, it uses skin colour resources, so a collapsed header keeps the skin_edf2f7_181920
     * background until the next state change.
     */
    private void onSkinChange(String s) {
        if (rankAdapter != null) {
            // The rank grid is redrawn so its items pick up the new skin.
            rankAdapter.notifyDataSetChanged();
        }

        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            titleBar.setVisibility(View.VISIBLE);
            titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.skin_ffffff_181920));
            headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.transparent));
            materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.transparent));
            ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.transparent));
        } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            titleBar.setVisibility(View.INVISIBLE);
            titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.skin_edf2f7_181920));
            headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.skin_edf2f7_181920));
            materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.skin_edf2f7_181920));
            ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.skin_edf2f7_181920));
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleLayout.setBackgroundColor(SkinCompatResources.c(titleLayout.getContext(), R.color.skin_ffffff_181920));
            headView.setBackgroundColor(SkinCompatResources.c(headView.getContext(), R.color.transparent));
            materialSelectLayout.setBackgroundColor(SkinCompatResources.c(materialSelectLayout.getContext(), R.color.transparent));
            ((View) homeTab.getParent()).setBackgroundColor(SkinCompatResources.c(homeTab.getContext(), R.color.transparent));
        }
    }

    private void onSkinChangeRefresh(String s) {
        if (refreshLayout != null) {
            // Calls j() on the refresh layout when the skin changes.
            refreshLayout.j();
        }
    }

    private void postRefreshEvent() {
        // Posts payload 0. The follow-tab path posts 111 on the same key.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    private void setSortSelected(boolean selected) {
    }

    private void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params != null) {
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            // Only the custom AppBarLayoutBehavior has stopScroll, so its scroll is halted before
            // the header is expanded.
            if (behavior instanceof AppBarLayoutBehavior) {
                AppBarLayoutBehavior appBarLayoutBehavior = (AppBarLayoutBehavior) behavior;
                appBarLayoutBehavior.stopScroll();
            }
        }

        // Asks the list side to scroll to its top, expands the header without animation, then
        // calls j() on the refresh layout.
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        appBarLayout.setExpanded(true, false);
        refreshLayout.j();
    }
}
