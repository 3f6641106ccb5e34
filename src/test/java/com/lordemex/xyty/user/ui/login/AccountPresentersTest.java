/*
 * Calls the registration and password reset presenters directly, without screens, against the base
 * class's server, which answers in the app's code, msg and data envelope. Answers are queued in
 * the order the presenter sends requests, results are gathered into lists through observeForever,
 * and waitFor runs the main looper until a result arrives.
 */
package com.lordemex.xyty.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registration and password reset through their presenters, against a server answering in the app's envelope. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest extends LoginServerTestBase {

    @Test
    public void registersWithPhoneCodeAndPassword() throws Exception {
        // The queued user has uid 7, which the result must carry.
        server.enqueue(answer(200, USER));
        UserRegisterPresenter presenter = new UserRegisterPresenter(RuntimeEnvironment.getApplication());
        List<LiveDataResult<UserInfo>> results = new ArrayList<>();
        presenter.registerResult.observeForever(results::add);

        presenter.register("13812345678", "abc123", "123456", "86");

        waitFor(() -> !results.isEmpty());
        assertEquals(7L, (long) results.get(0).getData().getUid());
        // Registration takes a single request.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void resetsThePasswordThenLogsInWithIt() throws Exception {
        server.enqueue(answer(200, USER));
        // Two answers in order: the reset, then the login with the new password.
        server.enqueue(answer(200, "{\"uid\":7,\"tk\":\"k7\"}"));
        UserFindPassPresenter presenter = new UserFindPassPresenter(RuntimeEnvironment.getApplication());
        List<LiveDataResult<UserInfo>> reset = new ArrayList<>();
        List<LiveDataResult<UserInfo>> login = new ArrayList<>();
        presenter.resetResult.observeForever(reset::add);
        presenter.loginResult.observeForever(login::add);

        presenter.resetPassword("13812345678", "abc123", "123456");
        waitFor(() -> !reset.isEmpty());
        assertTrue(reset.get(0).isSuccess());

        presenter.loginWithAccount("13812345678", "abc123");
        waitFor(() -> !login.isEmpty());
        assertTrue(login.get(0).isSuccess());
    }
}
