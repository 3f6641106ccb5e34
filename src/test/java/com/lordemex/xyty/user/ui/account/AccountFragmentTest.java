/*
 * Drives the account tab fragment inside a bare AppCompatActivity under Robolectric, with a
 * MineServer answering its requests. Each test sets how the server answers (route) and may log a
 * user in, then calls open() to build the host and commit the fragment. It then clicks views and
 * checks texts, visibilities and the intents of started screens. Each test must call open(),
 * because tearDown destroys the controller that open() creates before stopping the server, and
 * stopping also logs the user out. Server-driven values are waited for with MineServer.await,
 * which idles the main looper between checks.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.utils.PhotoUtils;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.config.BaseConfig;
import com.lordemex.xyty.config.ConfigId;
import com.lordemex.xyty.config.api.MenuConfigHelper;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.UpdateUserInfo;
import com.lordemex.xyty.user.ui.account.activity.LiveRActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveRecordActivity;
import com.lordemex.xyty.user.ui.account.activity.LolDetailESActivity;
import com.lordemex.xyty.user.ui.account.activity.MomentDetailActivity;
import com.lordemex.xyty.user.ui.account.activity.MyHistoryActivity;
import com.lordemex.xyty.user.ui.account.activity.MyMemberActivity;
import com.lordemex.xyty.user.ui.account.activity.RConActivity;
import com.lordemex.xyty.user.ui.account.activity.RigActivity;
import com.lordemex.xyty.user.ui.account.activity.SysMLiActivity;
import com.lordemex.xyty.user.ui.login.TrendingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The Mine tab, hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * MockWebServer.
     */
    private final MineServer server = new MineServer();
    /**
     * Set only by open(); tearDown dereferences it unconditionally.
     */
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;
    private AccountFragment fragment;

    @Before
    public void setUp() throws Exception {
        // start() binds the mock server and sets the api.base.url system property to its address,
        // so it runs before any test builds a screen.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // The host is destroyed before the server goes down; stop() also clears the property and
        // logs out.
        controller.destroy();
        server.stop();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // attaches to a resumed host.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        fragment = new AccountFragment();
        // commitNow commits synchronously, so the fragment's views are in the host's content root
        // when open() returns and tests can look them up at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the host.
        return ((TextView) host.findViewById(id)).getText().toString();
    }


    private void logIn() {
        // Stores user 7 with 12000 points and a balance of 35.5, plus a token;
        // headerShowsTheUserAndTheServersCounts checks how these are shown.
        MineServer.logIn("{\"uid\":7,\"nickName\":\"球迷小王子007\",\"integralAmount\":12000,\"balance\":\"35.5\"}");
    }

    /** Long-presses the avatar; the choices of the picker it opens (camera, gallery). */
    private RecyclerView avatarChoices() throws Exception {
        // The dialog shown before the long press is kept so the await waits for a new one. Without
        // it, the second call in the camera/gallery test would accept the picker from the first
        // call.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        host.findViewById(R.id.ivUserHeader).performLongClick();
        MineServer.await(() -> ShadowDialog.getLatestDialog() != before);
        // The picker's list is taken as the first child of the dialog's content root; the cast
        // fails if that layout changes.
        RecyclerView choices = (RecyclerView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Rows are bound after layout, so the two choices are waited for; index 0 is the camera
        // choice and index 1 the gallery choice.
        MineServer.await(() -> choices.getChildCount() == 2);
        return choices;
    }

    @Test
    public void loggedOutShowsTheLoginEntry() {
        // A null route makes every request a code-500 failure envelope, so nothing is filled from
        // the server.
        server.route(r -> null);
        open();
        assertEquals("登录/注册", text(R.id.tvUsername));
        assertEquals("0.00", text(R.id.tvQiuZuan));
        host.findViewById(R.id.tvUsername).performClick();
        // next() pops the oldest started activity from the application shadow; while logged out,
        // tapping the name starts TrendingActivity.
        assertEquals(TrendingActivity.class.getName(), MineServer.next().getComponent().getClassName());
        assertEquals(View.GONE, host.findViewById(R.id.tv_recharge).getVisibility());
    }

    @Test
    public void headerShowsTheUserAndTheServersCounts() throws Exception {
        logIn();
        // Requests are told apart by path end and header: a path ending "/7" gets the focus count
        // and one ending "=7" gets the level. Requests with X-Data-Kind "list" get an empty array,
        // and anything else gets 4, which becomes the message count.
        server.route(r -> r.getPath().endsWith("/7") ? "{\"focusCount\":12}"
                : r.getPath().endsWith("=7") ? "{\"currentLevel\":3}" : "list".equals(r.getHeader("X-Data-Kind")) ? "[]" : "4");
        open();
        // The stored nickname has eight characters; the header keeps the first six and appends
        // "...".
        assertEquals("球迷小王子0...", text(R.id.tvUsername));
        // integralAmount 12000 shows as "1.2" in one view, with the unit in a separate view.
        assertEquals("1.2", text(R.id.tvQp));
        assertEquals("万张", text(R.id.tvQp_unit));
        assertEquals("35.5", text(R.id.tvQiuZuan));
        // Follow, message and level values arrive from the server after open(), so they are
        // awaited rather than asserted directly.
        MineServer.await(() -> "12".equals(text(R.id.tv_follow_num)) && "4".equals(text(R.id.tv_message_num))
                && "3级".equals(text(R.id.tv_level_num)));
        assertEquals(View.VISIBLE, host.findViewById(R.id.viewHasMes01).getVisibility());

        host.findViewById(R.id.tv_my_publish).performClick();
        assertEquals(LiveRecordActivity.class.getName(), MineServer.next().getComponent().getClassName());
        host.findViewById(R.id.tv_my_collect).performClick();
        Intent collect = MineServer.next();
        assertEquals(LiveRActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(7L, collect.getLongExtra("userId", 0));
        host.findViewById(R.id.rl_to_member).performClick();
        // The member screen's start is seen only after the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MyMemberActivity.class.getName(), MineServer.next().getComponent().getClassName());
        host.findViewById(R.id.tv_message_num).performClick();
        assertEquals(RConActivity.class.getName(), MineServer.next().getComponent().getClassName());
        // After the messages entry is opened, the message count is reset to "0".
        MineServer.await(() -> "0".equals(text(R.id.tv_message_num)));
        host.findViewById(R.id.tv_online_customer).performClick();
        // The customer-service start happens later, so the test waits until a started activity is
        // queued before popping it.
        MineServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(RigActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    @Test
    public void cancelledShotStartsNoCropAndTheGalleryChangesTheAvatar() throws Exception {
        logIn();
        // A one-element array lets the dispatcher lambda hand the captured multipart body back to
        // the test.
        String[] upload = new String[1];
        server.route(r -> {
            if ("POST".equals(r.getMethod())) {
                upload[0] = r.getBody().readUtf8();
                return "{\"imgUrl\":\"http://img.test/new.png\"}";
            }
            // Every non-POST request gets data "true"; avatarChangeRefusedOpensSystemMessages
            // answers "false" instead and no picker is used.
            return "\"true\"";
        });
        // Camera and storage permissions are granted and storage is reported mounted before the
        // fragment opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open();
        UpdateUserInfo[] posted = new UpdateUserInfo[1];
        // Captures the user info the fragment posts on this bus key once the upload succeeds.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observeForever(u -> posted[0] = u);

        ShadowActivity shadow = shadowOf(host);
        avatarChoices().getChildAt(0).performClick();
        ShadowActivity.IntentForResult shot = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadow.receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture must not lead to a crop, so no further start-for-result is queued.
        assertNull(shadow.getNextStartedActivityForResult());

        avatarChoices().getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An empty file in PhotoUtils' photo directory stands in as the picked image, and its file
        // Uri is returned as the gallery result.
        File picture = new File(PhotoUtils.INSTANCE.getPhotoDir(), "picked.png");
        new FileOutputStream(picture).close();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // After the gallery returns OK, a crop is started with its output Uri in EXTRA_OUTPUT. The
        // test creates that file so the upload has something to read.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new FileOutputStream(new File(PhotoUtils.INSTANCE.getPhotoDir(), output.getLastPathSegment())).close();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload and the bus post finish asynchronously.
        MineServer.await(() -> posted[0] != null);
        assertEquals("http://img.test/new.png", posted[0].getAvatar());
        assertEquals("http://img.test/new.png", LoginManager.getUserInfo().getImg());
        // The multipart body must name the cropped file, not the picked one.
        assertTrue(upload[0].contains("filename=\"" + output.getLastPathSegment() + "\""));
    }

    @Test
    public void loggedInShowsTheAnchorApplyEntry() {
        logIn();
        // Every request fails here, yet the apply entry is still shown for a logged-in user.
        server.route(r -> null);
        open();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_apply).getVisibility());
    }

    @Test
    public void avatarChangeRefusedOpensSystemMessages() throws Exception {
        logIn();
        // Every request gets data "false", so the long press leads to the system-messages screen
        // instead of the picker.
        server.route(r -> "\"false\"");
        open();
        host.findViewById(R.id.ivUserHeader).performLongClick();
        // The test waits until the avatar view reports enabled before reading the started screen.
        MineServer.await(() -> host.findViewById(R.id.ivUserHeader).isEnabled());
        assertEquals(SysMLiActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    @Test
    public void skinIsChangedFromTheDialog() throws Exception {
        server.route(r -> null);
        open();
        host.findViewById(R.id.iv_changeskin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The skin dialog is looked up in the parent fragment manager, and the night option is
        // found by its label.
        View night = MineServer.findText(fragment.getParentFragmentManager().findFragmentByTag("")
                .getView(), "夜间模式");
        night.performClick();
        assertTrue(SkinUpdateManager.getInstance().isNightSkin());
    }

    @Test
    public void ordersLoudspeakerAndRechargeOpenTheirScreens() {
        logIn();
        server.route(r -> null);
        open();
        host.findViewById(R.id.tv_my_order).performClick();
        Intent orders = MineServer.next();
        assertEquals(MomentDetailActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen is opened with showType 1.
        assertEquals(1, orders.getIntExtra("showType", 0));
        host.findViewById(R.id.tv_loudspeaker_hostory).performClick();
        assertEquals(MyHistoryActivity.class.getName(), MineServer.next().getComponent().getClassName());
        // The recharge page is reached through RouterIntent directly rather than by a view click.
        RouterIntent.toRechargePage(host);
        assertEquals(LolDetailESActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    @Test
    public void entrySwitchedOffByTheServerAtStartIsHidden() throws Exception {
        // Every request gets a menu list with one entry at status 0.
        server.route(r -> "[{\"menuId\":\"368\",\"status\":0}]");
        // Rerunning the application's onCreate sends its startup requests to this route; the await
        // confirms BaseConfig reads the entry as disabled before the screen opens.
        RuntimeEnvironment.getApplication().onCreate();
        MineServer.await(() -> !BaseConfig.isMenuItemEnabled(ConfigId.configId368()));
        open();
        assertEquals(View.GONE, host.findViewById(R.id.tv_my_order).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_my_collect).getVisibility());
        // Reloading with an empty list makes the entry read as enabled again; the await checks
        // this before the test ends.
        server.route(r -> "[]");
        MenuConfigHelper.getInstance().load();
        MineServer.await(() -> BaseConfig.isMenuItemEnabled(ConfigId.configId368()));
    }
}
