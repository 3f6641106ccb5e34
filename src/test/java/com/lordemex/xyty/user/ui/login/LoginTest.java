package com.lordemex.xyty.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.ThirdLoginData;

import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.user.utils.ButtonUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs against a server answering in the app's envelope. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final String USER = "{\"uid\":7,\"nickName\":\"Ann\",\"token\":\"t7\",\"isRes\":\"0\"}";

    MockWebServer server;
    final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort());
        LoginManager.logout();
        // forget the last tap of an earlier test
        ButtonUtils.isFastDoubleClick(0);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.shutdown();
        System.clearProperty("api.base.url");
    }

    static MockResponse answer(int code, String data) {
        return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + (code == 200 ? "" : "bad " + code)
                + "\",\"data\":" + data + "}");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view a second after the last tap, as a person would. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    TrendingActivity open() {
        return open(TrendingActivity.class, null);
    }

    @Test
    public void requestsSmsCodeAfterTheCaptchaAndCountsDown() throws Exception {
        server.enqueue(answer(200, "\"sent\""));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        assertEquals("138 1234 5678", text(activity, R.id.cetInputPhone));

        click(activity, R.id.getAuthCode);

        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequestCount());
        assertEquals("1", activity.findViewById(R.id.getAuthCode).getTag());
        assertFalse(activity.findViewById(R.id.getAuthCode).isEnabled());
    }

    @Test
    public void failedSmsCodeGivesTheButtonBack() throws Exception {
        server.enqueue(answer(500, "null"));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");

        click(activity, R.id.getAuthCode);

        waitFor(() -> "bad 500".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.getAuthCode).isEnabled());
        assertEquals(activity.getString(R.string.cb), text(activity, R.id.getAuthCode));
    }

    @Test
    public void fieldChecksStopTheLoginBeforeAnyRequest() {
        TrendingActivity activity = open();
        click(activity, R.id.getAuthCode);
        assertEquals(activity.getString(R.string.y9), text(activity, R.id.tv_error));

        type(activity, R.id.cetInputPhone, "13812345678");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.la), text(activity, R.id.tv_error));

        type(activity, R.id.cetAuthCode, "12");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.n2), text(activity, R.id.tv_error));

        click(activity, R.id.tv_phone_logn);
        ((CheckBox) activity.findViewById(R.id.rbRead)).setChecked(true);
        type(activity, R.id.etPass, "abc");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.yx), text(activity, R.id.tv_error));

        ((CheckBox) activity.findViewById(R.id.rbRead)).setChecked(false);
        type(activity, R.id.etPass, "abc123");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.l4), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(answer(200, USER));
        }
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");

        click(activity, R.id.btLogin);

        waitFor(activity::isFinishing);
        assertEquals(7L, LoginManager.getUserId());
        assertEquals("t7", LoginManager.getToken());
        assertEquals("86", LoginManager.getUserInfo().getAreaNo());
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(answer(200, USER));
        }
        TrendingActivity activity = open();
        click(activity, R.id.tv_phone_logn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ryPassword).getVisibility());
        ((CheckBox) activity.findViewById(R.id.rbRead)).setChecked(true);
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.etPass, "abc123");

        click(activity, R.id.btLogin);

        waitFor(activity::isFinishing);
        assertEquals(7L, LoginManager.getUserId());
    }

    @Test
    public void serverRefusalShowsItsMessageAnd132007AsksToRetry() throws Exception {
        server.enqueue(answer(401, "null"));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);
        waitFor(() -> "bad 401".equals(text(activity, R.id.tv_error)));
        assertEquals("", text(activity, R.id.cetAuthCode));

        server.enqueue(answer(132007, "null"));
        for (int i = 0; i < 3; i++) {
            server.enqueue(answer(200, USER));
        }
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);
        waitFor(() -> server.getRequestCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog's "sure" logs in again
        TextView sure = findText(activity.getString(R.string.ls));
        sure.performClick();
        waitFor(activity::isFinishing);
        assertTrue(LoginManager.isLogin());
    }

    TextView findText(String wanted) {
        for (View root : org.robolectric.shadows.ShadowWindowManagerGlobal.getViews()) {
            TextView found = findText(root, wanted);
            if (found != null) {
                return found;
            }
        }
        fail("no view shows " + wanted);
        return null;
    }

    static TextView findText(View view, String wanted) {
        if (view instanceof TextView && wanted.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void picksACountryCode() throws Exception {
        server.enqueue(answer(200, "\"sent\""));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "138");

        click(activity, R.id.tvAreaCode);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ((NumberPicker) picker.getContentView().findViewById(com.lordemex.xyty.baselib.R.id.np_country_code)).setValue(1);
        picker.getContentView().findViewById(com.lordemex.xyty.baselib.R.id.tv_country_code_confirm).performClick();

        assertEquals("+852", text(activity, R.id.tvAreaCode));
        assertEquals("", text(activity, R.id.cetInputPhone));
        assertFalse(((CheckBox) activity.findViewById(R.id.rbRead)).isChecked());
        // an 8-digit Hong Kong number now gets a code
        type(activity, R.id.cetInputPhone, "51234567");
        click(activity, R.id.getAuthCode);
        waitFor(() -> server.getRequestCount() == 1);
    }

    @Test
    public void opensTheTermsAndPrivacyPages() {
        TrendingActivity activity = open();
        click(activity, R.id.tvTermsService);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        click(activity, R.id.tvTermsPrivate);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertNotNull(terms);
        assertNotNull(privacy);
        assertEquals(terms.getComponent(), privacy.getComponent());
    }

    @Test
    public void thirdPartySignInBindsAPhoneThenLogsIn() throws Exception {
        server.enqueue(answer(200, "{\"isBind\":false,\"openId\":\"o1\"}"));
        for (int i = 0; i < 2; i++) {
            server.enqueue(answer(200, USER));
        }
        TrendingActivity activity = open();
        click(activity, R.id.iv_wechat_single);
        // the WeChat answer arrives as the app's event
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class)
                .post(new Intent().putExtra("openId", "o1").putExtra("token", "wx").putExtra("nickName", "Wei"));

        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        ThirdLoginData data = (ThirdLoginData) bind.getSerializableExtra("third_login_return");
        assertEquals("WX", data.getThirdType());
        assertEquals("Wei", data.getNickName());

        UserInfo bound = new UserInfo();
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, new Intent().putExtra("bind_data_return", bound));
        waitFor(activity::isFinishing);
        assertEquals(7L, LoginManager.getUserId());
    }

    @Test
    public void bindsAPhoneToTheThirdPartyAccount() throws Exception {
        server.enqueue(answer(200, "\"sent\""));
        server.enqueue(answer(200, USER));
        ThirdLoginData data = new ThirdLoginData();
        data.setThirdType("QQ");
        data.setNickName("Qi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class)
                .putExtra("third_login_return", data);
        SubscriptionActivity activity = open(SubscriptionActivity.class, intent);
        type(activity, R.id.cetInputPhone, "13812345678");
        click(activity, R.id.getAuthCode);
        waitFor(() -> activity.getString(R.string.vi).equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.cetAuthCode, "12");
        click(activity, R.id.tv_third_bind_phone);
        assertEquals(activity.getString(R.string.n2), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.tv_third_bind_phone);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserInfo user = shadowOf(activity).getResultIntent().getParcelableExtra("bind_data_return");
        assertEquals(7L, (long) user.getUid());
        server.takeRequest();
        String bindRequest = server.takeRequest().getBody().readUtf8();
        assertTrue(bindRequest, bindRequest.contains("123456") && bindRequest.contains("Qi") && bindRequest.contains("QQ"));
    }

    @Test
    public void registersWithPhoneCodeAndPassword() throws Exception {
        server.enqueue(answer(200, USER));
        UserRegisterPresenter presenter = new UserRegisterPresenter(RuntimeEnvironment.getApplication());
        List<LiveDataResult<UserInfo>> results = new ArrayList<>();
        presenter.registerResult.observeForever(results::add);

        presenter.register("13812345678", "abc123", "123456", "86");

        waitFor(() -> !results.isEmpty());
        assertEquals(7L, (long) results.get(0).getData().getUid());
        String request = server.takeRequest().getBody().readUtf8();
        assertTrue(request, request.contains("abc123") && request.contains("123456"));
    }

    @Test
    public void resetsThePasswordThenLogsInWithIt() throws Exception {
        server.enqueue(answer(200, USER));
        server.enqueue(answer(200, "{\"uid\":7,\"tk\":\"k7\"}"));
        UserFindPassPresenter presenter = new UserFindPassPresenter(RuntimeEnvironment.getApplication());
        List<LiveDataResult<UserInfo>> reset = new ArrayList<>();
        List<LiveDataResult<UserInfo>> login = new ArrayList<>();
        presenter.resetResult.observeForever(reset::add);
        presenter.loginResult.observeForever(login::add);

        presenter.resetPassword("13812345678", "abc123", "123456");
        waitFor(() -> !reset.isEmpty());
        assertTrue(reset.get(0).isSuccess());
        String request = server.takeRequest().getPath();
        assertTrue(request, request.contains("abc123") && request.contains("123456"));

        presenter.loginWithAccount("13812345678", "abc123");
        waitFor(() -> !login.isEmpty());
        assertTrue(login.get(0).isSuccess());
    }
}
