package com.lordemex.xyty.common.baseapp;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.skin.support.SkinCompatManager;
import com.lordemex.xyty.baselib.utils.ActivityHelper;
import com.lordemex.xyty.config.api.MenuConfigHelper;
import com.lordemex.xyty.routerApi.AnchorApplyProvider;
import com.lordemex.xyty.routerApi.ReportProvider;
import com.lordemex.xyty.user.ui.account.activity.AccResetPwActivity;
import com.lordemex.xyty.user.ui.account.activity.FollowingListActivity;
import com.lordemex.xyty.user.ui.account.AccountFragment;
import com.lordemex.xyty.user.ui.account.activity.DotaDetailESActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveRActivity;
import com.lordemex.xyty.user.ui.account.activity.LolDetailESActivity;
import com.lordemex.xyty.user.ui.account.activity.MomentDetailActivity;
import com.lordemex.xyty.user.ui.account.activity.MyHistoryActivity;
import com.lordemex.xyty.user.ui.account.activity.MyMemberActivity;
import com.lordemex.xyty.user.ui.account.activity.SFootBSPsActivity;
import com.lordemex.xyty.user.ui.account.activity.ProfileActivity;
import com.lordemex.xyty.launcher.LiveLauncher;
import com.lordemex.xyty.main.home.fragment.AnchorHomeFragment;
import com.lordemex.xyty1.app.LoaderClassFactoryImpl;
import com.lordemex.xyty.main.liveroom.activity.BaseBMatchActivity;
import com.lordemex.xyty.user.ui.login.LoginHelper;
import com.lordemex.xyty.user.ui.login.TrendingActivity;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.xyty.ui.detail.activity.MatchDetailActivity;
import com.lordemex.xyty.xyty1.HomeInformationFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.community.CommunityZoneFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneCommentFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneFragment;
import com.lordemex.xyty.xyty2.view.ui.fragemnt.MaterialZoneFragment;
import com.lordemex.xyty.xyty2.view.ui.home.MaterialConsumeFragment;
import com.lordemex.xyty.xyty2.view.ui.home.MaterialHomeFragment;
import com.lordemex.xyty.xyty2.view.ui.home.MaterialSubscribeFragment;
import com.lordemex.xyty.xyty1.ui.community.view.LivePKActivity;
import com.lordemex.xyty.xyty3.ui.activity.PubArtActivity;

import com.lordemex.xyty1.app.DomainProviderInterceptor;
import com.lordemex.xyty1.app.TYDomainProviderConfig;
import com.lordemex.xyty1.app.service.HashtagService;
import com.lordemex.xyty1.app.service.UserNotificationService;

import okhttp3.OkHttpClient;
import rxhttp.RxHttp;

/**
 * The app's Application, named in the manifest: keeps the instance and the app-wide state the screens share,
 * and sets up what the code uses but never starts itself.
 */
public class BaseApplication extends Application {

    private static BaseApplication application;
    private static LoaderClassFactory loaderClassFactory;

    /** The position of the tab last chosen on the score screen. */
    public int matchPosition;

    public static BaseApplication getApplication() {
        return application;
    }

    /** The app's screen for each LoaderClassFactory slot. */
    public static LoaderClassFactory getLoaderClassFactory() {
        return loaderClassFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppContext.init(this);
        loaderClassFactory = new LoaderClassFactoryImpl();
        ActivityHelper.init(this);
        SkinCompatManager.withoutActivity(this);
        // requests go through the domain provider's interceptor
        TYDomainProviderConfig.init(this);
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(new DomainProviderInterceptor()).build());
        registerRoutes();
        // the server's menu switches, read by the screens (the Mine tab's entries) as they open
        MenuConfigHelper.getInstance().load();
        // the chat and push services (ScheduleService starts them again once they run)
        if (!HashtagService.isRunning()) {
            ContextCompat.startForegroundService(this, new Intent(this, HashtagService.class));
        }
        if (!UserNotificationService.isRunning()) {
            ContextCompat.startForegroundService(this, new Intent(this, UserNotificationService.class));
        }
    }

    /** The router's paths (ARouter in stubs/): each screen, fragment or provider that the code opens by path. */
    private static void registerRoutes() {
        ARouter router = ARouter.getInstance();
        router.addRoute("/ESPORTS/PubArtActivity", PubArtActivity.class);
        router.addRoute("/INFORMATION/LivePKActivity", LivePKActivity.class);
        // the main screen's tabs and its login service
        router.addRoute("/LIVE/NewLiveMainFragment", AnchorHomeFragment.class);
        router.addRoute("/INFORMATION/HomeInformationFragment", HomeInformationFragment.class);
        router.addRoute("/SCORE/MatchHomeFragment", MatchHomeFragment.class);
        router.addRoute("/USER/LoginHelper", LoginHelper.class);
        router.addRoute("/USER/LoginRegisterActivity", TrendingActivity.class);
        router.addRoute(LiveLauncher.PATH_LIVE_ROOM, BaseBMatchActivity.class);
        // the account pages and the content tabs they show
        router.addRoute("/LIVE/AnchorApplyProvider", AnchorApplyProvider.class);
        router.addRoute("/USER/UserCollectionList", LiveRActivity.class);
        router.addRoute("/USER/FollowingListActivity", FollowingListActivity.class);
        router.addRoute("/USER/ProfileActivity", ProfileActivity.class);
        router.addRoute("/INFORMATION/ireport_provider", ReportProvider.class);
        router.addRoute("/USER$USER/AccountFragment", AccountFragment.class);
        router.addRoute("/USER/MyMemberActivity", MyMemberActivity.class);
        router.addRoute("/USER/SFootBSPsActivity", SFootBSPsActivity.class);
        router.addRoute("/USER/DotaDetailESActivity", DotaDetailESActivity.class);
        // the material tab and its followed-experts page
        router.addRoute("/MATERIAL/MaterialFragment", MaterialHomeFragment.class);
        router.addRoute("/INFORMATION/MaterialSubscribeFragment", MaterialSubscribeFragment.class);
        router.addRoute("/INFORMATION/PersonalPostReleaseFragment", CommunityZoneFragment.class);
        router.addRoute("/INFORMATION/InfoZoneCommentFragment", InfoZoneCommentFragment.class);
        router.addRoute("/INFORMATION/InfoZonePublishFragment", InfoZoneFragment.class);
        router.addRoute("/INFORMATION/MaterialPublishFragment", MaterialZoneFragment.class);
        router.addRoute("/LIVEzone/AnchorDynamicFragment", AnchorZoneFragment.class);
        router.addRoute("/INFORMATION/MaterialConsumeFragment", MaterialConsumeFragment.class);
        // the Mine tab's menu targets, the follow and fans lists, recharge
        router.addRoute("/LIVE/MomentDetailActivity", MomentDetailActivity.class);
        router.addRoute("/LIVE/MyHistoryActivity", MyHistoryActivity.class);
        router.addRoute("/USER/AccResetPwActivity", AccResetPwActivity.class);
        router.addRoute(RouterIntent.PATH_RECHARGE, LolDetailESActivity.class);
        // the match screen the score lists open
        router.addRoute(RouterIntent.PATH_MATCH_DETAIL, MatchDetailActivity.class);
    }
}
