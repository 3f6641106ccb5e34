/*
 * Runs the app's main screen: a bottom tab bar and a pager of fragments, both built from config
 * switches and kept in step by index. Tab clicks adjust header art, pager margins, the status bar
 * and float-window state. BaseMainActivity hooks (onBeforeCreate, initVM, initView, bindEvent,
 * initData) set the screen up. onCreate starts managers and registers LiveEventBus observers that
 * switch tabs, open live rooms or show dialogs. A global RxHttp response-code listener handles
 * codes 9527–9529, and clipboard text with $$ and ## markers is parsed at start and on each return
 * to the foreground. Activity results are rebroadcast as bus events, and onDestroy clears pending
 * handler work and releases what was started here.
 */
package com.lordemex.xyty1.app.ui.main;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dplib.updata.ThirdDataReturnManager;
import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.support.utils.SkinPreference;
import com.github.skin.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.scorenet.sncomponent.loglib.Logan;
import com.umeng.analytics.MobclickAgent;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.event.MatchBGEvent1;
import com.lordemex.xyty.baselib.data.event.OnActivityResultEvent;
import com.lordemex.xyty.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.lordemex.xyty.baselib.data.event.PhotoCameraUserIconBean;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.entity.TaskIntegralEvent;
import com.lordemex.xyty.baselib.utils.ActivityHelper;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.PhotoUtils;
import com.lordemex.xyty.baselib.utils.utils.ThreadManager;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.cast.engine.ProjectionManger;
import com.lordemex.xyty.common.activity.SecurityCenterActivity;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.DomainCacheManager;
import com.lordemex.xyty.common.api.httpapi.LiveHttpApi;
import com.lordemex.xyty.common.base.CommonFragmentAdapter;
import com.lordemex.xyty.common.base.MissionManager;
import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.baseapp.AppManager;
import com.lordemex.xyty.common.baseapp.BaseApplication;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.FrontBackManager;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.manager.NatificationManager;
import com.lordemex.xyty.common.manager.TopicFloatManager;
import com.lordemex.xyty.common.manager.levitation.FloatWindowManager;
import com.lordemex.xyty.common.manager.levitation.PIPManager;
import com.lordemex.xyty.common.manager.levitation.suspension.SuspensionWindow;
import com.lordemex.xyty.common.sharesdk.system.SystemShareManager;
import com.lordemex.xyty.common.thirdparty.umeng.UmengUtil;
import com.lordemex.xyty.common.threadpool.UISupportThreadPool;
import com.lordemex.xyty.common.update.PkgInfo;
import com.lordemex.xyty.common.update.UpdateManager;
import com.lordemex.xyty.common.utils.ClipboardUtil;
import com.lordemex.xyty.common.utils.CommondUtil;
import com.lordemex.xyty.common.utils.DisplayUtil;
import com.lordemex.xyty.common.utils.NavigationUtils;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.widget.CommonViewPager;
import com.lordemex.xyty.common.widget.MatchFilterToast;
import com.lordemex.xyty.common.widget.TabAdapter;
import com.lordemex.xyty.common.widget.TabSelector;
import com.lordemex.xyty.common.widget.dialog.UpdateDialog;
import com.lordemex.xyty.config.Material.MaterialConfig;
import com.lordemex.xyty.config.anchor.AnchorConfig;
import com.lordemex.xyty.config.api.ChannelApkManager;
import com.lordemex.xyty.config.index.IndexConfig;
import com.lordemex.xyty.config.match.MatchConfig;
import com.lordemex.xyty.config.mine.MineConfig;
import com.lordemex.xyty.launcher.LiveLauncher;
import com.lordemex.xyty.launcher.entity.LiveParams;
import com.lordemex.xyty.launcher.entity.MatchLiveParams;
import com.lordemex.xyty.main.home.fragment.AnchorHomeFragment;
import com.lordemex.xyty.manager.BehaviorReportManger;
import com.lordemex.xyty.manager.ChannelInfoManager;
import com.lordemex.xyty.manager.EcupSkinManager;
import com.lordemex.xyty.manager.MatchListManager;
import com.lordemex.xyty.manager.PointManager;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.skin.ServiceSettingManager;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.user.ui.account.AccountFragment;
import com.lordemex.xyty.user.ui.login.LoginHelper;
import com.lordemex.xyty.utils.ActiveStatusManager;
import com.lordemex.xyty.utils.GreenAnchorFillerUtil;
import com.lordemex.xyty.utils.PollingTimeHelper;
import com.lordemex.xyty.utils.TagIndexManager;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty.xyty.ui.match.manager.BasketballTimeManager;
import com.lordemex.xyty.xyty.ui.match.manager.MatchHomeDataManager;
import com.lordemex.xyty.xyty.ui.match.manager.MatchPromptManager;
import com.lordemex.xyty.xyty.util.WaterMarkMatchManager;
import com.lordemex.xyty.xyty1.HomeInformationFragment;
import com.lordemex.xyty.xyty2.view.ui.home.MaterialHomeFragment;
import com.lordemex.xyty1.R;
import com.lordemex.xyty1.app.entity.MainTab;
import com.lordemex.xyty1.app.httpapi.MainHttpApi;
import com.lordemex.xyty1.app.imp.PushProxyManager;
import com.lordemex.xyty1.app.ui.adapter.MainTabAdapter;
import com.lordemex.xyty1.app.ui.vm.MainVM;
import com.lordemex.xyty1.app.utils.AbnormalDeviceUtil;

import java.util.ArrayList;
import java.util.List;

import rxhttp.DefaultConfig;
import rxhttp.RxHttp;

public class CameraSwitchActivity extends BaseMainActivity implements FrontBackManager.OnFrontBackListener, SkinCompatSupportable {

    private static final String TAG = "MainActivity";

    private CommonViewPager containerVp;
    /**
     * Tab bar whose item positions map one-to-one onto the pager pages in containerVp.
     */
    private TabSelector<MainTab> selector;

    private MainVM mainVM;
    /**
     * tabs and fragmentList are parallel lists: getTabs appends one fragment for each tab it adds,
     * so tab position i is pager page i, and getIndexByName results are used as fragment indexes.
     */
    private List<MainTab> tabs = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last clicked tab position; settingSkin(true) reselects it after the adapter is rebuilt on a
     * skin change.
     */
    private int index = 0;
    /**
     * True until the first click on position 0, so KEY_BAR_SCOLL_TOTAST receives 1 once and 0 on
     * every later click there.
     */
    private Boolean first = true;
    private MediaPlayer mPlayer = null;
    private boolean isFirstInit = true;
    /**
     * Set to true by playEffects on every tab click and selection.
     */
    private boolean mIsStartEffects = false;
    private Vibrator mVibrator;
    private RelativeLayout mRl_main_bottom_tab;
    private View vMainBottomTabShadow, iv_bg, view_title;
    /**
     * Created lazily by the MAIN_TOAST_TIP observer and reused for later messages.
     */
    MatchFilterToast matchFilterToast;
    /**
     * 悬浮窗帮助管理类
     */
    private TopicFloatManager topicFloatManager;


    TabAdapter<MainTab> tabAdapter;
    /**
     * Layout params of iv_bg and the selector. settingSkin captures them, EcupChange may edit
     * them, and settingSkin then applies them.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    private RelativeLayout.LayoutParams mTabLayoutParams;

    private View mV_main_bottom_tab_shadow;

    private ImageView mIv_top_chatu;

    private ImageView mIv_bottom;

    /**
     * Counter advanced by 5 on each run of the task in startESportTimerService and wrapped to 0
     * once it passes 300.
     */
    private int eSportTimeNum = 0;

    /**
     * Built on the first true KEY_UPDATE_LIVEMODEL_TIP event and shared by both observers of that
     * key, so a repeat event re-shows the same dialog instead of creating another.
     */
    private UpdateDialog mUpdateDialog;

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        ChannelApkManager.k().m(this, CameraSwitchActivity.class);
        return super.onBeforeCreate(savedInstanceState);
    }

    @Override
    protected void initVM() {
        super.initVM();
        // mainVM must be set before initData calls getMatchTabList and before the KEY_STOP_SENSOR
        // observer calls report.
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Bar colours are applied once on create. changeStatusBarColor runs again on each tab
        // click and skin change because the choice depends on the current tab and skin.
        changeStatusBarColor();
    }

    @Override
    protected void initData() {
        super.initData();
        // MissionManager.i().g() runs 3000 ms later; the same call is repeated on every login
        // success event.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionManager.i().g();
            }
        }, 3000);

        ServiceSettingManager.n().o(this);
        // 模拟电竞的时间流逝
        startESportTimerService();
        mainVM.getMatchTabList();


        // Runs on a UISupportThreadPool worker with the cached domain, header map and channel
        // value. onDestroy passes the same four arguments to ThirdDataReturnManager.b.
        UISupportThreadPool.b().a(() -> {
            ThirdDataReturnManager.c(CameraSwitchActivity.this, DomainCacheManager.getInstance().getDomain(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        });
    }

    @Override
    protected void initView() {
        containerVp = findView(R.id.vp_main_container);
        selector = findView(R.id.tab_selector);
        iv_bg = findViewById(R.id.iv_bg);
        mV_main_bottom_tab_shadow = findViewById(R.id.v_main_bottom_tab_shadow);
        view_title = findViewById(R.id.view_title);
        mIv_bottom = (ImageView) findViewById(R.id.iv_bottom);
        mIv_top_chatu = (ImageView) findViewById(R.id.iv_top_chatu);
        mRl_main_bottom_tab = (RelativeLayout) findViewById(R.id.rl_main_bottom_tab);
        // MediaPlayer.create returns null if the raw resource cannot be prepared, which is why
        // onDestroy checks mPlayer before releasing it.
        mPlayer = MediaPlayer.create(this, R.raw.home_page);
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vMainBottomTabShadow = findView(R.id.v_main_bottom_tab_shadow);
        // settingSkin(false) must run before initViewPager. Its first call fills fragmentList
        // through getTabs, so the pager adapter and the off-screen limit see the real fragment
        // count rather than an empty list.
        settingSkin(false);
        initViewPager(fragmentList);
        AppManager.d().g(this);
        MatchListManager.g().h();
        // upAppStart from the base class runs 1000 ms after the views are set up.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                upAppStart();
            }
        }, 1000);
        // Registers for onFront/onBack callbacks; onDestroy unregisters this activity so the
        // listener does not outlive it.
        FrontBackManager.d().registerListener(this);
        // Clipboard is checked once here; onFront repeats the check every time the app returns to
        // the foreground.
        getTextFromClipboard();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Tab click handler. When EcupSkinManager.b().d() is true, it picks header art and pager
        // margins from the tab's name. On every click it then resets the bottom shadow, stores the
        // position, updates the bars and routes float-window and score-click state by tab.
        selector.setOnItemClickListener(new TabSelector.OnItemClickListener<MainTab>() {
            @Override
            public void onItem(MainTab item, int position) {
                if (EcupSkinManager.b().d()) {
                    ViewGroup.MarginLayoutParams contentLayout = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
                    // A name not listed here leaves the header image and title unchanged; only the
                    // margin step below still applies to it.
                    switch (item.getName()) {
                        case "数据":
                            mIv_top_chatu.setBackgroundResource(R.drawable.rgp);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                        case "我的":
                        case "有料":
                            view_title.setVisibility(View.INVISIBLE);
                            break;
                        case "直播":
                            mIv_top_chatu.setBackgroundResource(R.drawable.rgt);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                        case "赛事":
                            mIv_top_chatu.setBackgroundResource(R.drawable.rgk);
                            view_title.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Margin example: "我的" or "有料" hide the top image and get a dp2px(-40) bottom
                    // margin. "赛事" gets 14dp on top and a bottom of -73 passed as raw pixels.
                    // Every other tab gets 14dp on top and dp2px(-28) at the bottom, and
                    // requestLayout applies the change.
                    if ("我的".equals(item.getName()) || "有料".equals(item.getName())) {
                        mIv_top_chatu.setVisibility(View.GONE);
                        contentLayout.setMargins(0,DisplayUtil.dp2px(0), 0, DisplayUtil.dp2px(-40));
                    } else {
                        mIv_top_chatu.setVisibility(View.VISIBLE);
                        if ("赛事".equals(item.getName())) {
                            contentLayout.setMargins(0, DisplayUtil.dp2px(14), 0, -73);
                        } else {
                            contentLayout.setMargins(0,DisplayUtil.dp2px(14), 0, DisplayUtil.dp2px(-28));
                        }

                    }
                    containerVp.requestLayout();
                } else {
                    // Without that skin the title view is hidden for every tab and the pager
                    // margins are left untouched.
                    view_title.setVisibility(View.INVISIBLE);
                }
                // Restores the 4dp drawable shadow on each click, replacing a 0.5dp line set by a
                // KEY_MAIN_TAB_SHADOW false event.
                vMainBottomTabShadow.setBackground(SkinCompatResources.g(CameraSwitchActivity.this, R.drawable.rqs));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);
                playEffects();
                isFirstInit = false;
                index = position;
                changeStatusBarColor();
                // The chosen position is persisted under KEY_MAIN_TBA_SELECTED on every click.
                SpUtil.putInt("KEY_MAIN_TBA_SELECTED", position);
                // Position 0 posts 1 on the first click and 0 afterwards, since first is cleared
                // right after the post.
                if (position == 0) {
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(first ? 1 : 0);
                    first = false;
                }
                if (item != null) {
                    // The pager follows the selector by position, which relies on tabs and
                    // fragmentList sharing indexes.
                    containerVp.setCurrentItem(position);

                    // User and material tabs call topicFloatManager.y(); match, anchor and any
                    // other tab call n(). The match tab also stores its position in
                    // BaseApplication.matchPosition. topicFloatManager is only created in
                    // onCreate, hence the null checks.
                    if (MainTab.user.getName().equals(item.getName())) {
                        UmengUtil.onEvent(getContext(), getString(R.string.b));
                        if (topicFloatManager != null) {
                            topicFloatManager.y();
                        }

                    } else if (MainTab.material.getName().equals(item.getName())) {
                        UmengUtil.onEvent(getContext(), getString(R.string.g));
                        if (topicFloatManager != null) {
                            topicFloatManager.y();
                        }

                    } else if (MainTab.match.getName().equals(item.getName())) {
                        BaseApplication.getApplication().matchPosition = position;
                        if (topicFloatManager != null) {
                            topicFloatManager.n();
                        }

                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        if (topicFloatManager != null) {
                            topicFloatManager.n();
                        }

                    } else {
                        if (topicFloatManager != null) {
                            topicFloatManager.n();
                        }

                    }

                    MainTab matchTab = MainTab.match;

                    Log.d("justin4", "MainTab.match.getName():" + (matchTab.getName().equals(item.getName())));
                    // setClickScore gets true only when the clicked tab is the match tab, and
                    // false for every other tab.
                    MatchHomeDataManager.getInstance().setClickScore(matchTab.getName().equals(item.getName()));
                    Log.d("justin4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }

            // Posts a Boolean true per tab: KEY_DataRefresh for match,
            // KEY_MAIN_ANCHOR_TAB_SELECTED____ plus an Umeng event for anchor,
            // KEY_MAIN_HOME_TAB_SELECTED____ for news and KEY_MAIN_MATERIAL_TAB_SELECTED____ for
            // material. The user tab posts nothing.
            @Override
            public void onSelectedItem(MainTab tab, int position) {
                playEffects();
                if (tab != null) {
                    if (MainTab.match.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);

                    } else if (MainTab.anchor.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        UmengUtil.onEvent(getContext(), getString(R.string.b));

                    } else if (MainTab.news.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);

                    } else if (MainTab.user.getName().equals(tab.getName())) {

                    } else if (MainTab.material.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);

                    }
                }
            }
        });

        // Starts on the tab from getDefaultIndex: the anchor tab when present, otherwise the last
        // tab.
        selector.setSelectItem(getDefaultIndex());

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // UpdateManager.s().i(1) runs 1500 ms later on mainHandler; onDestroy drops it if
                // the activity is destroyed first.
                UpdateManager.s().i(1);
            }
        }, 1500);
        // Listener passed to RxHttp.E. Only codes 9527, 9528 and 9529 are acted on; any other code
        // returns at once. The work moves to the UI thread, so isRequesting is only read and
        // written on that thread.
        RxHttp.E(new DefaultConfig.ResponseCodeListener() {
            // Kept per listener instance; it blocks a second lookup while one is pending and is
            // cleared in onFailed or in the logged-out branch.
            private boolean isRequesting = false;

            @Override
            public void onResult(int code, String msg) {
                if (code != 9527 && code != 9528 && code != 9529) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 保证不重复请求用户信息接口
                        if (isRequesting) {
                            return;
                        }

                        isRequesting = true;
                        LoginHelper loginHelper = (LoginHelper) ARouter.getInstance().build("/USER/LoginHelper").navigation();
                        // With a logged-in user, loginHelper.K is called and both of its outcomes
                        // reach closeUserAccount: onSuccess forwards to onFailed with 9527, and
                        // onFailed passes the outer msg as the toast text rather than its own
                        // info. With no user, closeUserAccount runs directly with the received
                        // code.
                        if (LoginManager.getUserInfo() != null) {
                            if (loginHelper != null) {
                                loginHelper.K(new LifecycleCallback<String>(CameraSwitchActivity.this) {
                                    @Override
                                    public void onFailed(int errCode, String info) {
                                        isRequesting = false;
                                        closeUserAccount(errCode, msg, loginHelper);
                                    }

                                    @Override
                                    public void onSuccess(String str) {
                                        onFailed(9527, getString(R.string.h));
                                    }
                                });
                            }
                        } else {
                            isRequesting = false;
                            closeUserAccount(code, msg, loginHelper);
                        }
                    }
                });
            }
        });

        // Non-empty MAIN_TOAST_TIP text is shown through one lazily created MatchFilterToast;
        // empty or null strings are dropped.
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, toast -> {
            if (!TextUtils.isEmpty(toast)) {
                if (matchFilterToast == null) {
                    matchFilterToast = new MatchFilterToast();
                }
                matchFilterToast.a(this, toast);
            }
        });

        // A true value shows an update dialog whose confirm button finishes the activity and ends
        // the process with System.exit(0); cancel does nothing. The listener is set again on each
        // event, and show is skipped while the dialog is already visible.
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpenLiveModel) {
                // The Boolean is unboxed here, so the event must carry a non-null value or a
                // NullPointerException is thrown.
                if (isOpenLiveModel) {
                    if (mUpdateDialog == null) {
                        PkgInfo pkgInfo = new PkgInfo();
                        pkgInfo.setVersion(AppUtils.getVersionName());
                        pkgInfo.setChannel(AppUtils.getChannel());
                        pkgInfo.setMsg(getString(R.string.wl));
                        pkgInfo.setTitle(getString(R.string.w5));
                        mUpdateDialog = new UpdateDialog(CameraSwitchActivity.this, pkgInfo, true);
                    }
                    mUpdateDialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
                        @Override
                        public void sure() {
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                        }
                    });

                    if (!mUpdateDialog.isShowing()) {
                        mUpdateDialog.show();
                        mUpdateDialog.setSureText(mContext.getString(R.string.ru));
                    }
                }
            }
        });
        // Any MAIN_SELECT_MATCH_TAB event selects position 0, whatever its Boolean value.
        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).observe(this, (switchMatchTab) -> {
            if (selector != null) {
                selector.setSelectItem(0);
            }
        });

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after binding. The sensor helper of AbnormalDeviceUtil, when
                // present, later has e() called on KEY_STOP_SENSOR and in onDestroy.
                AbnormalDeviceUtil.getInstance().init();
            }
        }, 2000);
        // Same body as the earlier observer of this key and shares mUpdateDialog with it. Because
        // show sets isShowing, one event leaves a single visible dialog.
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpenLiveModel) {
                if (isOpenLiveModel) {
                    if (mUpdateDialog == null) {
                        PkgInfo pkgInfo = new PkgInfo();
                        pkgInfo.setVersion(AppUtils.getVersionName());
                        pkgInfo.setChannel(AppUtils.getChannel());
                        pkgInfo.setMsg(getString(R.string.wl));
                        pkgInfo.setTitle(getString(R.string.w5));
                        mUpdateDialog = new UpdateDialog(CameraSwitchActivity.this, pkgInfo, true);
                    }
                    mUpdateDialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
                        @Override
                        public void sure() {
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                        }
                    });

                    if (!mUpdateDialog.isShowing()) {
                        mUpdateDialog.show();
                        mUpdateDialog.setSureText(mContext.getString(R.string.ru));
                    }
                }
            }
        });
    }

    private void playEffects() {
        SpUtil.getBoolean("KEY_TOUCH_SOUND", false);
        SpUtil.getBoolean("KEY_TOUCH_SHOCK", false);
        mIsStartEffects = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch intent with KEY_START_H5 true and a non-empty KEY_H5_URL opens that URL in
        // WebActivity over this screen. Any exception from starting it is printed and startup
        // continues.
        Intent intent = getIntent();
        if (intent != null) {
            boolean isTuiguangPush = intent.getBooleanExtra("KEY_START_H5", false);
            String tuiguangUrl = intent.getStringExtra("KEY_H5_URL");
            if (isTuiguangPush && !TextUtils.isEmpty(tuiguangUrl)) {
                try {
                    WebActivity.start(CameraSwitchActivity.this, tuiguangUrl, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Observers added by addLiveEventBusObserve use observe(this, ...), so LiveEventBus ties
        // them to this activity's lifecycle.
        startTimer();
        addLiveEventBusObserve();
        // The Umeng launch event and sign-in run on a pool thread rather than the UI thread.
        UISupportThreadPool.b().a(() -> {
            MobclickAgent.onEvent(getContext(), "launcher");
            UmengUtil.onSignIn();
        });
        upAgentCode();
        // 系统分享监听
        SystemShareManager.a().b();

        MissionManager.i().k(this);

        // The tab click handler null-checks topicFloatManager because it is only created here.
        topicFloatManager = new TopicFloatManager(this);
        // Several of these calls recur. LiveHttpApi.z3 runs again on login and logout, and
        // loadChannelInfo and PointManager.e().f() run again on login. BehaviorReportManger,
        // PollingTimeHelper, PointManager and NatificationManager each get a matching call in
        // onDestroy.
        new LiveHttpApi().z3();
        new MainHttpApi().getFlowConfig();
        ChannelInfoManager.INSTANCE.loadChannelInfo();
        WaterMarkMatchManager.a.d();
        ActiveStatusManager.a.d();
        PointManager.e().f();
        PollingTimeHelper.a.e(1);
        BasketballTimeManager.a.j();
        EcupSkinManager.b().c(this);
        MatchPromptManager.i();
        NatificationManager.g().k();
        BehaviorReportManger.g().k();
    }

    /**
     * Registers lifecycle-bound observers for login state, tab-switch requests, live-room
     * launches, sensor stop, the tab shadow and the active-anchor notice.
     */
    private void addLiveEventBusObserve() {
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class)
                .observe(this, message -> {
                    // A MatchBGEvent1 is only logged before the base isFullScreen is called; the
                    // message is not read further.
                    Logan.b(TAG, "openOrCloseBusObserver message:" + message);
                    isFullScreen();
                });

        // Login success refreshes list type, Umeng sign-in, push registration, channel info,
        // missions, points (f then n) and LiveHttpApi.z3. Logout below repeats the list-type, push
        // and z3 calls with an Umeng sign-out.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, message -> {
                    GreenAnchorFillerUtil.INSTANCE.updateListType();
                    UmengUtil.onSignIn();
                    Logan.b(TAG, "userLoginSuccessObserver message:" + message);
                    PushProxyManager.getInstance().postJPRegistrationID();
                    ChannelInfoManager.INSTANCE.loadChannelInfo();

                    MissionManager.i().g();
                    PointManager.e().f();
                    PointManager.e().n();
                    new LiveHttpApi().z3();
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, message -> {
                    GreenAnchorFillerUtil.INSTANCE.updateListType();
                    UmengUtil.onSignOut();
                    Logan.b(TAG, "userExitBeanObserver message:" + message);
                    PushProxyManager.getInstance().postJPRegistrationID();
                    new LiveHttpApi().z3();
                });

        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                .observe(this, message -> {
                    // After 300 ms it selects the tab whose name equals message.type, if that tab
                    // exists and is not already selected, then finishes the activities above this
                    // one. A null message skips only the tab switch.
                    try {
                        mainHandler.postDelayed(() -> {
                            if (message != null) {
                                int index = getIndexByName(message.type);
                                if (index >= 0 && index != selector.getCurrentSelected()) {
                                    selector.setSelectItem(index);
                                }
                            }
                            ActivityHelper.finishActivitiesAbove(CameraSwitchActivity.class);

                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
        LiveEventBus.get("KEY_MISSION_EVENT", String.class)
                .observe(this, (roomId) -> {
                    // The payload is a room id. After 300 ms the anchor tab is selected if
                    // present, the activities above this one are finished, and that room is opened
                    // with LiveParams(roomId).
                    try {
                        mainHandler.postDelayed(() -> {
                            int index = getIndexByName(MainTab.anchor.getName());
                            if (index >= 0 && index != selector.getCurrentSelected()) {
                                selector.setSelectItem(index);
                            }
                            ActivityHelper.finishActivitiesAbove(CameraSwitchActivity.class);

                            LiveLauncher.launch(this, new LiveParams(roomId));

                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });

        // Live detail requests arrive as LiveParams here or as MatchLiveParams below and go to
        // LiveLauncher; null payloads are ignored.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class)
                .observe(this, new Observer<LiveParams>() {
                    @Override
                    public void onChanged(LiveParams params) {
                        if (params == null) {
                            return;
                        }
                        LiveLauncher.launch(CameraSwitchActivity.this, params);
                    }
                });

        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class)
                .observe(this, new Observer<MatchLiveParams>() {
                    @Override
                    public void onChanged(MatchLiveParams params) {
                        if (params == null) {
                            return;
                        }
                        LiveLauncher.launch(CameraSwitchActivity.this, params);
                    }
                });

        LiveEventBus.get("KEY_STOP_SENSOR", String.class)
                .observe(this, (value) -> {
                    // mainVM reports 0 first; e() on the sensor helper is skipped when
                    // AbnormalDeviceUtil has none.
                    mainVM.report(0);
                    if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
                        AbnormalDeviceUtil.getInstance().getSensorManagerHelper().e();
                    }
                });

        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class)
                .observe(this, (value) -> {
                    // true restores the 4dp drawable shadow, and false swaps it for a 0.5dp
                    // skin-coloured line. The value is unboxed, so it must be non-null.
                    if (value) {
                        vMainBottomTabShadow.setBackground(SkinCompatResources.g(this, R.drawable.rqs));
                        vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);
                    } else {
                        vMainBottomTabShadow.setBackgroundColor(SkinCompatResources.c(this, R.color.skin_E9EDF4_212329));
                        vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(0.5f);
                    }
                });

        /**
         * 监听上报活跃用户对弹框事件
         */
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, (isShowDialog) -> {
            // On true, the active-anchor notice is shown and the shown flag is then set to false.
            if (isShowDialog) {
                GreenAnchorFillerUtil filler = GreenAnchorFillerUtil.INSTANCE;
                filler.showActiveNotice();
                filler.setActiveNoticeShown(false);
            }
        });
    }


    /**
     * Linear scan returning the first position whose tab name equals tabName. It returns -1 for a
     * null or empty list, an empty name or no match. Example: tabs [anchor, news, user] with the
     * news name give 1.
     */
    private int getIndexByName(String tabName) {
        if (tabs == null || tabs.isEmpty() || TextUtils.isEmpty(tabName)) {
            return -1;
        }
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            MainTab tab = tabs.get(i);
            if (tab != null && tabName.equals(tab.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the anchor tab position when present, otherwise the last index, or 0 for an empty
     * list. getTabs adds anchor first, so a present anchor is at 0; with tabs [news, match, user]
     * the result is 2.
     */
    private int getDefaultIndex() {
        int defaultIndex = getIndexByName(MainTab.anchor.getName());
        if (defaultIndex < 0) {
            if (tabs != null && tabs.size() - 1 >= 0) {
                return tabs.size() - 1;
            }

            return 0;
        } else {
            return defaultIndex;
        }
    }

    /**
     * Despite its name, code carries the message text, shown as a long toast or R.string.d when
     * empty. After 500 ms, 9527 calls loginHelper.J, opens the MINE tab and posts "全部" on
     * switch_tab_event; 9528 and 9529 call J and then AppManager.d().a(this, false). Other codes
     * only toast. It returns early once onDestroy has cleared mainHandler.
     */
    private void closeUserAccount(int errorCode, String code, LoginHelper loginHelper) {
        if (mainHandler == null) {
            return;
        }
        showToastMsgLong(TextUtils.isEmpty(code) ? getString(R.string.d) : code);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 9527) {
                    loginHelper.J();
                    NavigationUtils.toMainTab(NavigationUtils.MainTab.MINE);
                    LiveEventBus.get("switch_tab_event", String.class).post("全部");
                } else if (errorCode == 9528) {
                    loginHelper.J();
                    AppManager.d().a(CameraSwitchActivity.this, false);
                } else if (errorCode == 9529) {
                    loginHelper.J();
                    AppManager.d().a(CameraSwitchActivity.this, false);
                }
            }
        }, 500);
    }


    @Override
    protected void onDestroy() {
        // Manager teardown, the handler, the sensor helper, the player and the vibrator are all
        // handled before super.onDestroy; NatificationManager.g().l() runs after it.
        ProjectionManger.b().g();
        TagIndexManager.getInstance().clear();
        BehaviorReportManger.g().f();
        if (mainHandler != null) {
            // Drops every pending delayed runnable (update check, sensor init, tab switches,
            // toasts) and nulls the handler, which makes closeUserAccount return early afterwards.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
            AbnormalDeviceUtil.getInstance().getSensorManagerHelper().e();
        }

        if (mPlayer != null) {
            mPlayer.release();
        }

        if (mVibrator != null) {
            mVibrator.cancel();
        }
        PIPManager.d().b();
        FloatWindowManager.getInstance().release();
        FrontBackManager.d().unregisterListener(this);
        FrontBackManager.d().c();
        ThreadManager.a().a();
        PointManager.e().d();
        PollingTimeHelper.a.g();
        // Counterpart of the ThirdDataReturnManager.c call in initData, using the same domain,
        // headers and channel.
        ThirdDataReturnManager.b(CameraSwitchActivity.this, DomainCacheManager.getInstance().getDomain(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        super.onDestroy();
        NatificationManager.g().l();
    }

    /**
     * Called on a skin change. It rebuilds the tab bar, reapplies bar colours, posts
     * KEY_SKIN_CHANGE with an empty payload and calls T0 on the anchor fragment. The cast assumes
     * the fragment at the anchor index is an AnchorHomeFragment; any exception is printed and
     * ignored.
     */
    @Override
    public void applySkin() {
        settingSkin(true);
        changeStatusBarColor();
        LiveEventBus.get("KEY_SKIN_CHANGE")
                .post("");
        try {
            int anchorTabIndex = getIndexByName(MainTab.anchor.getName());
            if (anchorTabIndex >= 0) {
                ((AnchorHomeFragment) fragmentList.get(anchorTabIndex)).T0();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the tab bar and its background to 63dp, lets EcupChange override that, applies the
     * params and attaches a new MainTabAdapter over tabs. It returns early while either view is
     * missing. With isNeedRefresh true the saved index is reselected, since the new adapter starts
     * with no selection.
     */
    private void settingSkin(boolean isNeedRefresh) {
        if (selector == null || iv_bg == null) {
            return;
        }
        mLayoutParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        mTabLayoutParams = (RelativeLayout.LayoutParams) selector.getLayoutParams();
        SkinPreference.b().g();
        tabAdapter = new MainTabAdapter();
        mLayoutParams.height = (int) AppUtils.getDimension(R.dimen.dp_63);
        mTabLayoutParams.height = (int) AppUtils.getDimension(R.dimen.dp_63);
        EcupChange();

        selector.setLayoutParams(mTabLayoutParams);
        iv_bg.setLayoutParams(mLayoutParams);
        // getTabs runs only while tabs is empty, so a non-empty list is reused and fragmentList
        // gets no duplicate fragments.
        if (tabs.isEmpty()) {
            tabs = getTabs();
        }
        tabAdapter.setData(tabs);
        selector.setAdapter(tabAdapter);
        if (isNeedRefresh) {
            selector.setSelectItem(index);
        }
    }

    /**
     * With the Ecup skin, the background drops to 54dp, the tab bar wraps its content, the top and
     * bottom images show, the pager bottom margin is -50dp and the shadow hides. Otherwise those
     * images hide, the margins reset to 0 and the shadow shows. Pager margins apply at once, while
     * the tab-bar params wait for settingSkin.
     */
    private void EcupChange() {
        if (EcupSkinManager.b().d()) {
            tabAdapter = new MainTabAdapter();
            mLayoutParams.height = (int) AppUtils.getDimension(R.dimen.dp_54);
            mTabLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIv_top_chatu.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams contentLayout = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
            contentLayout.setMargins(0, 0, 0, DisplayUtil.dp2px(-50));
            containerVp.requestLayout();
            mIv_bottom.setVisibility(View.VISIBLE);
            mV_main_bottom_tab_shadow.setVisibility(View.GONE);
        } else {
            mIv_top_chatu.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams contentLayout = (ViewGroup.MarginLayoutParams) containerVp.getLayoutParams();
            contentLayout.setMargins(0, 0, 0, 0);
            containerVp.requestLayout();
            mIv_bottom.setVisibility(View.GONE);
            mV_main_bottom_tab_shadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when checkBarOpt has already styled the bars for an active skin. Otherwise the
     * status bar is transparent with light font and the navigation bar is color_181920 for the
     * night skin, or white.
     */
    private void changeStatusBarColor() {
        if (checkBarOpt()) {
            return;
        }
        int blackWhiteColor = SkinUpdateManager.getInstance().isNightSkin() ? R.color.color_181920 : R.color.white;
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(blackWhiteColor)
                .init();
    }

    /**
     * Returns true only when a skin is in use, after setting a transparent status bar and the skin
     * navigation colour. Dark status font is chosen when the current tab name equals R.string.v.
     * With no skin in use it does nothing and returns false.
     */
    private boolean checkBarOpt() {
        if (SkinUpdateManager.getInstance().isSkinInUse()) {
            if (selector != null && selector.getCurrentItem() != null && AppUtils.getString(R.string.v).equals(selector.getCurrentItem().getName())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.c(this, R.color.color_skin_navigationbar))
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.c(this, R.color.color_skin_navigationbar))
                        .init();
            }
            return true;
        }
        return false;
    }

    private void initViewPager(List<Fragment> fragmentList) {
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The off-screen limit equals the fragment count, so every created tab page is kept
        // attached rather than recreated on swipes.
        containerVp.setOffscreenPageLimit(fragmentList.size());
    }

    private boolean isModeSilent() {
        AudioManager audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        // Ringer modes 0 and 1 are AudioManager's silent and vibrate modes, so the result is true
        // whenever the phone will not ring.
        return audioManager.getRingerMode() == 0 || audioManager.getRingerMode() == 1;
    }


    /**
     * Adds tabs in the fixed order anchor, news, match, material, user, each only when its config
     * switch is on. The ARouter fragment for each is appended in the same step, so list indexes
     * match. Every call appends to fragmentList, which is why settingSkin only calls it while tabs
     * is empty.
     */
    private List<MainTab> getTabs() {
        //一级页面开启权限
        List<MainTab> tabList = new ArrayList<>();
        boolean isSwitchMatchTab = MatchConfig.isMatchTabEnabled();
        boolean isSwitchHomeTab = IndexConfig.c();
        boolean isSwitchLiveTab = AnchorConfig.c();
        boolean isMaterialTab = MaterialConfig.c();
        boolean isSwitchUserTab = MineConfig.c();

        if (isSwitchLiveTab) {
            tabList.add(MainTab.anchor);
            AnchorHomeFragment fragment = (AnchorHomeFragment) ARouter.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            fragmentList.add(fragment);
        }


        if (isSwitchHomeTab) {
            tabList.add(MainTab.news);
            HomeInformationFragment fragment = (HomeInformationFragment) ARouter.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
            fragmentList.add(fragment);
        }
        if (isSwitchMatchTab) {
            tabList.add(MainTab.match);
            MatchHomeFragment fragment = (MatchHomeFragment) ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            fragmentList.add(fragment);
        }

        if (isMaterialTab) {
            tabList.add(MainTab.material);
            MaterialHomeFragment fragment = (MaterialHomeFragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
            fragmentList.add(fragment);
        }

        if (isSwitchUserTab) {// 我的
            tabList.add(MainTab.user);
            AccountFragment fragment = (AccountFragment) ARouter.getInstance().build("/USER$USER/AccountFragment").navigation();
            fragmentList.add(fragment);
        }
        return tabList;
    }

    /**
     * Takes text from ClipboardUtil.c and continues only when it contains "$$" or "##". The url
     * lies between the first and last "$$", and the channel string between the first and last
     * "##"; both must end up non-empty. Example: "x$$abc$$y##u1-c9##" gives url "abc" (indexes 3
     * to 6) and channel "u1-c9" (11 to 16).
     */
    private void getTextFromClipboard() {
        String clipboard = ClipboardUtil.c(getBaseContext());
        if (TextUtils.isEmpty(clipboard)) {
            return;
        }
        if (!clipboard.contains("$$") && !clipboard.contains("##")) {
            return;
        }
        // ClipboardUtil.a is called before parsing, so it runs even when the markers turn out to
        // be malformed.
        ClipboardUtil.a(getBaseContext());
        String url = "";
        String channelNum = "";

        // With no "$$", urlStart is 1 and urlEnd is -1, so the check leaves url empty. A single
        // "$$" also fails, because lastIndexOf then sits two below urlStart.
        int urlStart = clipboard.indexOf("$$") + 2;
        int urlEnd = clipboard.lastIndexOf("$$");
        if (urlStart >= 0 && urlEnd > urlStart) {
            url = clipboard.substring(urlStart, urlEnd);
        }
        int channelNumStart = clipboard.indexOf("##") + 2;
        int channelNumEnd = clipboard.lastIndexOf("##");
        if (channelNumStart >= 0 && channelNumEnd > channelNumStart) {
            channelNum = clipboard.substring(channelNumStart, channelNumEnd);
        }
        if (TextUtils.isEmpty(channelNum) || TextUtils.isEmpty(url)) {
            return;
        }
        // With a "-", the part before the first "-" goes to SecurityCenterActivity.P with the url,
        // and the next part is the channel number: "u1-c9" gives "u1" and "c9", and "u1-c9-z"
        // ignores "z". A leading "-" leaves the first part empty, so P is skipped. Without a "-",
        // the whole string goes to P.
        if (channelNum.contains("-")) {
            String[] split = channelNum.split("-");
            if (split.length > 0) {
                String ua = split[0];
                if (!TextUtils.isEmpty(ua)) {
                    SecurityCenterActivity.P(this, ua, url);
                }
            }
            if (split.length > 1) {
                // On the first launch that has a channel number, the flag is set, the number is
                // saved as SP_CHANNEL_NUM_FOR_INSTALL and posted. SP_CHANNEL_NUM then keeps the
                // latest number, and an equal value returns without writing.
                String channelNumPart = split[1];
                //第一次上传
                if (!SpUtil.getBoolean("SP_IS_LAUNCHED_BEFORE", false)) {
                    SpUtil.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                    SpUtil.putString("SP_CHANNEL_NUM_FOR_INSTALL", channelNumPart);
                    new MainHttpApi().postChannelNum(channelNumPart);
                }
                //渠道号不一样，保存
                if (channelNumPart.equals(SpUtil.getString("SP_CHANNEL_NUM"))) {
                    return;
                } else {
                    SpUtil.putString("SP_CHANNEL_NUM", channelNumPart);
                }
            }

        } else {
            if (!TextUtils.isEmpty(channelNum)) {
                SecurityCenterActivity.P(this, channelNum, url);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (SuspensionWindow.d(this) && !SuspensionWindow.f().m()) {
            SuspensionWindow.f().j(getContext());
            SuspensionWindow.f().r(this);

        }
        // On each resume the selector is re-bound to VibratorManager, points are refreshed and the
        // skin is refreshed, so changes made on other screens show on return.
        VibratorManager.INSTANCE.bindTabLayout(selector);
        PointManager.e().n();
        SkinUpdateManager.getInstance().refreshSkin();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Moves the pager to the selector's restored position so the two agree; an exception from
        // that call is printed and ignored.
        super.onRestoreInstanceState(savedInstanceState);
        if (selector != null && containerVp != null) {
            try {
                containerVp.setCurrentItem(selector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBack() {
        Log.e("xxxxx", "后台");
    }

    @Override
    public void onFront() {
        // On each return to the foreground the clipboard is re-checked after 500 ms. The install
        // channel number is posted again while it exists and SP_LAUNCH_POST_CHANNEL_SUCCESS still
        // reads false.
        mainHandler.postDelayed(() -> {
            getTextFromClipboard();
        }, 500);
        String channelNumForInstall = SpUtil.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(channelNumForInstall) && !SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", false)) {
            new MainHttpApi().postChannelNum(channelNumForInstall);
        }
        Log.e("xxxxx", "前台");
    }

    /**
     * Every result, whether OK or not, is first rebroadcast as an OnActivityResultEvent. Only
     * RESULT_OK results go on to the per-code posts below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(new OnActivityResultEvent(requestCode, resultCode, data));
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            Uri uri;
            String phoneName;
            // Codes 2000, 2001 and 2002 post a PhotoCameraUserIconBean with types 2, 1 and 3;
            // codes 2100, 2101 and 2102 post a PhotoCameraUserAuthenticationBean the same way.
            // Only 2001 and 2101 carry the Uri and its PhotoUtils path, and they post nothing when
            // data is null. Other codes post nothing here.
            switch (requestCode) {
                case 2000:
                    //发送通知拍照的返回值
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                            .post(new PhotoCameraUserIconBean(2, null, ""));
                    break;
                case 2001:
                    if (data != null) {
                        uri = data.getData();
                        phoneName = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                        //发送通知拍照的返回值
                        LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                                .post(new PhotoCameraUserIconBean(1, uri, phoneName));
                    }

                    break;
                case 2002:
                    //发送通知拍照的返回值
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                            .post(new PhotoCameraUserIconBean(3, null, ""));
                    break;
                case 2100:
                    //发送通知拍照的返回值
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                            .post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                    break;
                case 2101:
                    if (data != null) {
                        uri = data.getData();
                        phoneName = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                        //发送通知拍照的返回值
                        LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                                .post(new PhotoCameraUserAuthenticationBean(1, uri, phoneName));
                    }
                    break;
                case 2102:
                    //发送通知拍照的返回值
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                            .post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                    break;
                case 2005:
                    // After 500 ms a toast shows R.string.a when SuspensionWindow.d(this) is true,
                    // and R.string.f otherwise.
                    mainHandler.postDelayed(() -> {
                        if (SuspensionWindow.d(CameraSwitchActivity.this)) {
                            ToastUtils.f(getString(R.string.a));
                        } else {
                            ToastUtils.f(getString(R.string.f));
                        }
                    }, 500);
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.rwr;
    }

    /**
     * 模拟电竞的时间流逝
     */
    private void startESportTimerService() {

        // Each run adds 5 to eSportTimeNum, even when AppContext.e() is false. It then posts
        // COMMON_TIMER_POST_20 at multiples of 20 and COMMON_TIMER_POST_30 at multiples of 30.
        // Example: 60 posts both, 90 posts only the 30 key, 300 posts both, and 305 resets the
        // counter to 0, so the next run sees 5.
        ThreadManager.a().b(new Runnable() {
            @Override
            public void run() {
                eSportTimeNum += 5;
                if (!AppContext.e()) {
                    return;
                }

                if (eSportTimeNum % 20 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }
                if (eSportTimeNum % 30 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }
                if (eSportTimeNum > 300) {
                    eSportTimeNum = 0;
                }
            }
        }, 5L);
    }

}
