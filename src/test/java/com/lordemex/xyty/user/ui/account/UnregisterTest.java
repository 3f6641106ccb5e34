/*
 * Drives the account deletion screen, which confirms with an SMS code, against a local test
 * server. setUp logs in a user with a phone number and area code before building the screen,
 * because the screen shows the masked number from that login. confirmWithCode types a code, taps
 * delete and presses the sure button of the confirm dialog, so the delete request goes out only
 * after that second press.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.NavigationUtils;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.CsDetailEActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting the account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {
    private final MineServer server = new MineServer();
    private CsDetailEActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The area code is read from this login and sent with the code request.
        MineServer.logIn("{\"uid\":7,\"mobile\":\"13812345678\",\"areaNo\":\"86\"}");
        activity = Robolectric.buildActivity(CsDetailEActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void confirmWithCode(String code) {
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText(code);
        // The dialog is read straight after the tap, so the tap must open it at once.
        activity.findViewById(R.id.btSend).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
    }

    @Test
    public void codeIsSentThenTheAccountIsDeletedAndLoggedOut() throws Exception {
        // The number shows the area code after a plus, keeping only its first three and last four
        // digits.
        assertEquals("+86 138****5678", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        server.ok("\"sent\"");
        activity.findViewById(R.id.getAuthCode).performClick();
        // The code request's body must carry the area code.
        assertTrue(server.take().getBody().readUtf8().contains("86"));
        MineServer.await(() -> activity.getString(R.string.vi).equals(ShadowToast.getTextOfLatestToast()));

        server.ok("\"done\"");
        confirmWithCode("123456");
        assertTrue(server.take().getBody().readUtf8().contains("123456"));
        // Success logs the user out and starts the main screen.
        MineServer.await(() -> !LoginManager.isLogin());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NavigationUtils.MAIN_ACTIVITY, main.getComponent().getClassName());
    }

    @Test
    public void shortCodeKeepsDeleteDisabledAndRefusalKeepsTheUser() throws Exception {
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText("12345");
        assertFalse(activity.findViewById(R.id.btSend).isEnabled());
        // A 500 answer with a message shows that message as a toast and keeps the user logged in.
        server.answer(500, "验证码错误", "null");
        confirmWithCode("654321");
        MineServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginManager.isLogin());
    }
}
