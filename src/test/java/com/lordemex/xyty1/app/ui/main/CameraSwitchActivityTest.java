/*
 * Tests CameraSwitchActivity, the manifest's launcher activity, against a MockWebServer that
 * answers every request with the current value of answer. A test may set answer first, then
 * launches the screen through the launch intent. It checks tabs, started services and activities,
 * toasts, dialogs or LiveEventBus events. waitFor lets the main thread's clock move on while
 * background requests finish. setUp logs out and points api.base.url at the server; tearDown
 * destroys every launched screen, resets RxHttp and clears the address.
 */
package com.lordemex.xyty1.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.event.OnActivityResultEvent;
import com.lordemex.xyty.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.baseapp.BaseApplication;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.CommonViewPager;
import com.lordemex.xyty.common.widget.TabSelector;
import com.lordemex.xyty.common.widget.dialog.UpdateDialog;
import com.lordemex.xyty.launcher.entity.LiveParams;
import com.lordemex.xyty.main.home.fragment.AnchorHomeFragment;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.user.ui.account.AccountFragment;
import com.lordemex.xyty.main.liveroom.activity.BaseBMatchActivity;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty1.R;
import com.lordemex.xyty1.app.service.HashtagService;
import com.lordemex.xyty1.app.service.UserNotificationService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rxhttp.RxHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraSwitchActivityTest {

    private MockWebServer server;
    /** The envelope every request gets. */
    private volatile String answer = "{\"code\":200,\"msg\":\"\",\"data\":{}}";
    /**
     * Holds every controller that launch built, for tearDown to destroy; a test that destroys one
     * itself removes it first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Reads answer on each request on the server's threads, so changing it changes every later
        // response; this is why the field is volatile.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/app").toString());
        // Each test starts logged out, whatever an earlier test saved.
        LoginManager.logout();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // the screen's response-code listener stays with RxHttp otherwise
        RxHttp.E(null);
        server.shutdown();
        System.clearProperty("api.base.url");
    }

    /** Starts the manifest's LAUNCHER activity, as the launcher does. */
    private CameraSwitchActivity launch(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The extras are merged into the launch intent that the package manager built.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Fails if the manifest's launcher is any other activity.
        assertEquals(CameraSwitchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CameraSwitchActivity> screen = Robolectric.buildActivity(CameraSwitchActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Lets the main thread run (its clock moving on) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows five seconds of real time. Each round sleeps 10 ms for background threads, then
        // moves the main clock 100 ms so that delayed work runs. The condition is checked before
        // the first round, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The page the pager shows, which must be the resumed one. */
    private static Fragment page(Activity activity, int position) {
        // Asserts that the pager is at the position before taking the adapter's item for it and
        // checking that the item is resumed.
        CommonViewPager pager = activity.findViewById(R.id.vp_main_container);
        assertEquals(position, pager.getCurrentItem());
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        assertTrue(fragment.isResumed());
        return fragment;
    }

    @Test
    public void startsFromTheManifestToTheMainScreenWithItsTabs() throws Exception {
        CameraSwitchActivity activity = launch(null);
        TabSelector<?> tabs = activity.findViewById(R.id.tab_selector);
        // Five tabs with the first selected, and the pager shows AnchorHomeFragment.
        assertEquals(5, tabs.getChildCount());
        assertEquals(0, tabs.getCurrentSelected());
        assertTrue(page(activity, 0) instanceof AnchorHomeFragment);
        assertTrue(BaseApplication.getApplication() == activity.getApplication());
        assertEquals(CameraSwitchActivity.class.getName(), BaseApplication.getLoaderClassFactory().loadMainActivity());
        // getNextStartedService returns started services in order, so HashtagService must have
        // been started before UserNotificationService.
        assertEquals(HashtagService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(UserNotificationService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        // the start-up requests (live user, flow config, score tabs) reach the server
        waitFor(() -> server.getRequestCount() >= 3);
    }

    @Test
    public void choosingATabShowsItsFragment() {
        CameraSwitchActivity activity = launch(null);
        TabSelector<?> tabs = activity.findViewById(R.id.tab_selector);
        // Tab 2 shows MatchHomeFragment and is recorded in the application's matchPosition.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentSelected());
        assertTrue(page(activity, 2) instanceof MatchHomeFragment);
        assertEquals(2, BaseApplication.getApplication().matchPosition);
    }

    @Test
    public void code9527LogsTheUserOut() throws Exception {
        // A logged-in user with uid 7. From the first start-up request on, every response carries
        // code 9527.
        UserInfo user = new com.google.gson.Gson().fromJson("{\"uid\":7,\"nickName\":\"Ann\"}", UserInfo.class);
        LoginManager.saveUserInfo(user);
        List<Object> logouts = new ArrayList<>();
        LiveEventBus.get("KEY_LogoutEvent").observeForever(logouts::add);
        answer = "{\"code\":9527,\"msg\":\"logged in elsewhere\",\"data\":null}";
        CameraSwitchActivity activity = launch(null);
        waitFor(() -> !LoginManager.isLogin());
        // The toast shows the server's msg.
        assertEquals("logged in elsewhere", ShadowToast.getTextOfLatestToast());
        assertFalse(logouts.isEmpty());
        // back to the main screen's "mine" tab, logged out
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CameraSwitchActivity.class.getName(), next.getComponent().getClassName());
        TabSelector<?> tabs = activity.findViewById(R.id.tab_selector);
        waitFor(() -> tabs.getCurrentSelected() == 4);
        Fragment mine = page(activity, 4);
        assertTrue(mine instanceof AccountFragment);
        TextView username = mine.getView().findViewById(com.lordemex.xyty.user.R.id.tvUsername);
        // With no user, the name view shows the user module's l3 string.
        assertEquals(activity.getString(com.lordemex.xyty.user.R.string.l3), username.getText().toString());
    }

    @Test
    public void anAccountCodeAfterTheMainScreenClosedOnlyFailsTheRequest() throws Exception {
        launch(null);
        // The screen is taken out of screens before it is destroyed here, so tearDown does not
        // destroy it a second time.
        screens.remove(0).pause().stop().destroy();
        // The 9527 answer is set only after the screen is gone.
        answer = "{\"code\":9527,\"msg\":\"logged in elsewhere\",\"data\":null}";
        List<Integer> failures = new ArrayList<>();
        new UserHttpApi().getBooleanConfig(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
            }

            @Override
            public void onFailed(int code, String msg) {
                failures.add(code);
            }
        });
        waitFor(() -> !failures.isEmpty());
        // With the screen gone, the request only fails: onFailed receives 9527 exactly once.
        assertEquals(Arrays.asList(9527), failures);
    }

    @Test
    public void offersANewerVersion() throws Exception {
        // Every request gets version 1.10 and a download url; the test passes once an UpdateDialog
        // is the latest dialog.
        answer = "{\"code\":200,\"msg\":\"\",\"data\":{\"version\":\"1.10\",\"url\":\"http://127.0.0.1/app.apk\"}}";
        launch(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void opensTheWebPageOfTheLaunchExtras() {
        // KEY_START_H5 together with KEY_H5_URL must make the next started activity a WebActivity
        // whose intent carries that address.
        Intent extras = new Intent().putExtra("KEY_START_H5", true).putExtra("KEY_H5_URL", "http://127.0.0.1/promo");
        CameraSwitchActivity activity = launch(extras);
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.toUri(0).contains("promo"));
    }

    @Test
    public void opensTheLiveRoomOfAnEvent() {
        CameraSwitchActivity activity = launch(null);
        // Posting LiveParams with 42 must start BaseBMatchActivity with roomId 42 once the main
        // looper runs.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(new LiveParams("42"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(BaseBMatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("roomId"));
    }

    @Test
    public void relaysActivityResults() {
        CameraSwitchActivity activity = launch(null);
        List<OnActivityResultEvent> results = new ArrayList<>();
        List<PhotoCameraUserAuthenticationBean> pictures = new ArrayList<>();
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).observeForever(results::add);
        LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                .observeForever(pictures::add);
        // Two results for request code 2101: first a cancelled one with no data, then an OK one
        // with a file URI.
        activity.onActivityResult(2101, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(2101, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/id.png")));
        shadowOf(Looper.getMainLooper()).idle();
        // Both results are relayed as events, but only the OK one becomes a picture, with type 1
        // and the URI's path.
        assertEquals(2, results.size());
        assertEquals(1, pictures.size());
        assertEquals(1, pictures.get(0).type);
        assertEquals("/sdcard/id.png", pictures.get(0).name);
        // Events keep their order, so the first one is the cancelled result.
        assertFalse(results.get(0).resultCode == Activity.RESULT_OK);
    }

    @Test
    public void nightSkinFromTheMineTabRecoloursTheMainScreen() {
        CameraSwitchActivity activity = launch(null);
        TabSelector<?> tabs = activity.findViewById(R.id.tab_selector);
        // Tab 4 is the mine tab; before the skin changes, the navigation bar is white.
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, activity.getWindow().getNavigationBarColor());
        activity.findViewById(R.id.iv_changeskin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The skin dialog's content view holds the options in its first child, and option 1 is the
        // night entry.
        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("夜间模式", ((TextView) options.getChildAt(1)).getText().toString());
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After that choice the navigation bar takes #181920, and tab 4 stays selected.
        assertEquals(Color.parseColor("#181920"), activity.getWindow().getNavigationBarColor());
        assertEquals(4, tabs.getCurrentSelected());
    }
}
