/*
 * Drives the login screen, TrendingActivity, in Robolectric against a local server. Each test
 * queues answers in the order the screen will send its requests, opens the screen, types and
 * clicks through the shared helpers, then waits for a toast, a finish or a request count before
 * checking. Results are read back from three places: the views, LoginManager's stored user and
 * token, and the requests the server recorded, taken in arrival order. Tests that queue nothing
 * assert the request count stays zero, which proves the field checks run before any call.
 */
package com.lordemex.xyty.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.common.dialog.CommonDialog;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.ui.account.activity.MMatSelActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs against a server answering in the app's envelope. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginServerTestBase {

    /**
     * Opens the login screen with no starting intent, which is all most tests need.
     */
    TrendingActivity open() {
        return open(TrendingActivity.class, null);
    }

    @Test
    public void requestsSmsCodeAfterTheCaptchaAndCountsDown() throws Exception {
        // One answer for the single code request; the request count below proves no other call is
        // made.
        server.enqueue(answer(200, "\"sent\""));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        // The phone field groups digits 3-4-4 as it shows them, so 13812345678 reads 138 1234
        // 5678, while the request body below carries digits only.
        assertEquals("138 1234 5678", text(activity, R.id.cetInputPhone));

        click(activity, R.id.getAuthCode);

        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequestCount());
        // phone, type and area code, each under its own (hidden) name; the check for the phone's
        // (hidden) prefix matches the empty string, so the phone goes without its first digit
        assertEquals("=3812345678&=1&=86", server.takeRequest().getBody().readUtf8());
        // After a successful send the code button is tagged "1" and disabled, the counting-down
        // state that the failure test contrasts with.
        assertEquals("1", activity.findViewById(R.id.getAuthCode).getTag());
        assertFalse(activity.findViewById(R.id.getAuthCode).isEnabled());
    }

    @Test
    public void failedSmsCodeGivesTheButtonBack() throws Exception {
        // A 500 answer fails the request. The test waits for its message in a toast, then checks
        // that the button is enabled again and back to its R.string.cb label rather than left
        // counting.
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
        // Each step fixes the complaint of the step before, so the next check in order fires: no
        // phone when asking for a code, then no code, then a two-digit code, then, in password
        // mode, a password that fails its check.
        TrendingActivity activity = open();
        click(activity, R.id.getAuthCode);
        assertEquals(activity.getString(R.string.y9), text(activity, R.id.tv_error));

        type(activity, R.id.cetInputPhone, "13812345678");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.la), text(activity, R.id.tv_error));

        type(activity, R.id.cetAuthCode, "12");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.n2), text(activity, R.id.tv_error));

        // tv_phone_logn switches to password mode, and rbRead is checked so that the password
        // check is the one reached.
        click(activity, R.id.tv_phone_logn);
        ((CheckBox) activity.findViewById(R.id.rbRead)).setChecked(true);
        type(activity, R.id.etPass, "abc");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.yx), text(activity, R.id.tv_error));

        ((CheckBox) activity.findViewById(R.id.rbRead)).setChecked(false);
        // With a passing password, only the unchecked rbRead is left, and it is reported by toast,
        // not in tv_error.
        type(activity, R.id.etPass, "abc123");
        click(activity, R.id.btLogin);
        assertEquals(activity.getString(R.string.l4), ShadowToast.getTextOfLatestToast());
        // No answer was queued, and none of the five attempts made a request.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        // One USER answer per request, for the login itself and the calls that follow it.
        for (int i = 0; i < 3; i++) {
            server.enqueue(answer(200, USER));
        }
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");

        click(activity, R.id.btLogin);
        // Finishing the screen marks a completed login. The manager then holds USER's id 7 and
        // token t7, and the user info keeps area code 86.
        waitFor(activity::isFinishing);
        assertEquals(7L, LoginManager.getUserId());
        assertEquals("t7", LoginManager.getToken());
        assertEquals("86", LoginManager.getUserInfo().getAreaNo());
    }

    @Test
    public void aNewNumberRegistersAndFinishesOnTheWelcomeScreen() throws Exception {
        // Setting isRes to "1" in USER sends the screen to MMatSelActivity instead of finishing
        // it; the second answer covers one more request.
        server.enqueue(answer(200, USER.replace("\"isRes\":\"0\"", "\"isRes\":\"1\"")));
        server.enqueue(answer(200, "\"ok\""));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MMatSelActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen is built from the captured intent, and its enter button also finishes
        // the login screen beneath it.
        MMatSelActivity welcome = open(MMatSelActivity.class, next);
        click(welcome, R.id.tv_register_enter);
        assertTrue(activity.isFinishing());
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
        assertEquals("86", LoginManager.getUserInfo().getAreaNo());
        // the login itself goes out without a token, the next request with the user's
        assertEquals("", server.takeRequest().getHeader("token"));
        assertEquals("t7", server.takeRequest().getHeader("token"));
    }

    @Test
    public void aNewUserFromAChannelSendsTheDeviceLoginWithTheAppsDeviceId() throws Exception {
        // A stored channel number is what makes a new user's login also send the device-login
        // request checked below.
        SpUtil.putString("SP_CHANNEL_NUM", "c1");
        server.enqueue(answer(200, USER.replace("\"isRes\":\"0\"", "\"isRes\":\"1\"")));
        server.enqueue(answer(200, "\"ok\""));
        server.enqueue(answer(200, "\"ok\""));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);

        // Three requests go out, so the expected body is searched for among all three instead of
        // at a fixed position.
        waitFor(() -> server.getRequestCount() == 3);
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            bodies.add(server.takeRequest().getBody().readUtf8());
        }
        // channel number, user id and the device id the app sends in its headers
        assertTrue(bodies.toString(), bodies.contains("=c1&=&=7&=" + AppUtils.getDeviceId()));
    }

    @Test
    public void serverRefusalShowsItsMessageAnd132007AsksToRetry() throws Exception {
        // A 401 answer puts its message in tv_error and clears the code field, so the code is
        // typed again below.
        server.enqueue(answer(401, "null"));
        TrendingActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);
        waitFor(() -> "bad 401".equals(text(activity, R.id.tv_error)));
        assertEquals("", text(activity, R.id.cetAuthCode));

        // Code 132007 brings up a confirm dialog instead of an error. The three USER answers serve
        // the login repeated from it and the calls after it.
        server.enqueue(answer(132007, "null"));
        for (int i = 0; i < 3; i++) {
            server.enqueue(answer(200, USER));
        }
        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.btLogin);
        // the confirm dialog's "sure" logs in again
        waitFor(() -> retryDialog() != null);
        retryDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
        waitFor(activity::isFinishing);
        assertTrue(LoginManager.isLogin());
    }

    /**
     * Returns the first CommonDialog that Robolectric recorded as shown and that is still showing,
     * or null. Dismissed dialogs are skipped, so the poll succeeds only on the live one.
     */
    static Dialog retryDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CommonDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void picksACountryCode() throws Exception {
        server.enqueue(answer(200, "\"sent\""));
        TrendingActivity activity = open();
        // Three digits are typed so there is something for the area change to clear.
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
        // One request going out proves that the eight-digit number was accepted for +852.
        waitFor(() -> server.getRequestCount() == 1);
    }

    @Test
    public void theRouterPathOfTheLoginScreenOpensIt() {
        TrendingActivity from = open();
        // Navigating the router path with request code 3000 starts TrendingActivity for a result,
        // so the screen is the route's target.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(from, 3000);
        assertEquals(TrendingActivity.class.getName(),
                shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void opensTheTermsAndPrivacyPages() {
        TrendingActivity activity = open();
        // Each click starts WebActivity at once; the intents are taken in click order and told
        // apart by their title extras.
        click(activity, R.id.tvTermsService);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        click(activity, R.id.tvTermsPrivate);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(activity.getString(R.string.lj), terms.getStringExtra("title"));
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(R.string.ln), privacy.getStringExtra("title"));
    }

    @Test
    public void thirdPartySignInBindsAPhoneThenLogsIn() throws Exception {
        // The first answer, isBind false with openId o1, sends the screen to the bind step; the
        // two USER answers serve the requests after binding.
        server.enqueue(answer(200, "{\"isBind\":false,\"openId\":\"o1\"}"));
        for (int i = 0; i < 2; i++) {
            server.enqueue(answer(200, USER));
        }
        TrendingActivity activity = open();
        // Tapping the WeChat icon starts the third-party path, which then goes on from the event
        // posted below.
        click(activity, R.id.iv_wechat_single);
        // the WeChat answer arrives as the app's event
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class)
                .post(new Intent().putExtra("openId", "o1").putExtra("token", "wx").putExtra("nickName", "Wei"));

        // Binding is started for a result. Its intent carries the ThirdLoginData built from the
        // event: type WX and nickname Wei.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        ThirdLoginData data = (ThirdLoginData) bind.getSerializableExtra("third_login_return");
        assertEquals("WX", data.getThirdType());
        assertEquals("Wei", data.getNickName());

        // Gson builds the bound user, uid 7 with token t9, to hand back as the bind result.
        UserInfo bound = new Gson().fromJson("{\"uid\":7,\"token\":\"t9\"}", UserInfo.class);
        // Returning RESULT_OK with the bound user under bind_data_return completes the login, so
        // the screen finishes and the manager takes uid 7.
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, new Intent().putExtra("bind_data_return", bound));
        waitFor(activity::isFinishing);
        assertEquals(7L, LoginManager.getUserId());
        // the bound user's token goes out with the next request
        server.takeRequest();
        assertEquals("t9", server.takeRequest().getHeader("token"));
    }
}
