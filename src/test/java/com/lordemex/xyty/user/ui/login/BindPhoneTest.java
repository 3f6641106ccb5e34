/*
 * Drives the phone binding screen for a third-party login under Robolectric against the base
 * class's server, with two answers queued in order: the code send and the bind. A short code is
 * refused locally with no request, so the count ends at 2. On success the screen finishes with
 * RESULT_OK and the bound user in the bind_data_return extra.
 */
package com.lordemex.xyty.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.ThirdLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone to a third-party account that has none. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends LoginServerTestBase {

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
        // Sending the code is asynchronous, so the test waits for the toast.
        waitFor(() -> activity.getString(R.string.vi).equals(ShadowToast.getTextOfLatestToast()));

        // A two-digit code is refused with a toast before any request.
        type(activity, R.id.cetAuthCode, "12");
        click(activity, R.id.tv_third_bind_phone);
        assertEquals(activity.getString(R.string.n2), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.cetAuthCode, "123456");
        click(activity, R.id.tv_third_bind_phone);
        waitFor(activity::isFinishing);
        // The result code and result intent are read through the shadow once the screen has
        // finished.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserInfo user = shadowOf(activity).getResultIntent().getParcelableExtra("bind_data_return");
        assertEquals(7L, (long) user.getUid());
        assertEquals(2, server.getRequestCount());
    }
}
