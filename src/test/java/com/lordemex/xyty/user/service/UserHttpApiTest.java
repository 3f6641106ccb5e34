/*
 * Runs UserHttpApi calls against a MockWebServer that is set as api.base.url before each test and
 * cleared after. Callbacks write into a two-slot result array: slot 0 gets a success value and
 * slot 1 gets a failure. await polls that array while idling the main looper until one slot is
 * filled. Several tests also inspect the request the server took, checking its header, path or
 * body.
 */
package com.lordemex.xyty.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHttpApiTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Slot 0 holds the success value and slot 1 the failure. JUnit makes a new instance for each
     * test, so both slots start null.
     */
    private final Object[] result = new Object[2];

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    /**
     * Tries up to 500 rounds, 10 ms apart, idling the main looper each time. The final assertion
     * fails the test if the condition never turned true.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static LifecycleOwner resumedOwner() {
        // The registry needs its owner when it is built, and the owner lambda must return that
        // registry. A one-element array breaks the cycle. The state is set to RESUMED before the
        // owner is handed to a callback.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void deliversTheParsedUserToTheLifecycleCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"uid\":42,\"nickName\":\"Ann\"}}"));
        // The token saved here must come back as the request's token header, as the last assertion
        // checks.
        LoginManager.setToken("t1");
        LifecycleOwner owner = resumedOwner();

        new UserHttpApi().getUserInfo(new LifecycleCallback<UserInfo>(owner) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                result[0] = userInfo;
            }

            @Override
            public void onFailed(int code, String msg) {
                result[1] = code;
            }
        });

        await(() -> result[0] != null || result[1] != null);
        UserInfo user = (UserInfo) result[0];
        // The uid in the JSON, 42, is parsed into a Long.
        assertEquals(Long.valueOf(42), user.getUid());
        assertEquals("Ann", user.getNickName());
        assertEquals("t1", server.takeRequest().getHeader("token"));
    }

    @Test
    public void anErrorCodeReachesOnFailedThroughTheHandler() throws Exception {
        // A code of 500 with msg busy must reach onFailed, and the failure slot joins the two as
        // "500 busy".
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\",\"data\":null}"));

        new UserHttpApi().getCount(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                result[0] = count;
            }

            @Override
            public void onFailed(int code, String msg) {
                result[1] = code + " " + msg;
            }
        });

        await(() -> result[0] != null || result[1] != null);
        assertEquals("500 busy", result[1]);
    }

    @Test
    public void anExpiredLoginOnRefreshLogsTheUserOut() throws Exception {
        // The user is logged in as uid 42. The 401 reply to the refresh must log the user out, and
        // the request path must be /?=42.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":42}", UserInfo.class));
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"expired\"}"));

        new UserHttpApi().refreshUserInfo();

        await(() -> !LoginManager.isLogin());
        assertEquals("/?=42", server.takeRequest().getPath());
    }

    @Test
    public void aPostedListIsSentAsAJsonArrayOfStrings() throws Exception {
        // The reply body is not an envelope, and both callbacks are empty; only the request the
        // client sent is checked.
        server.enqueue(new MockResponse().setBody("ok"));
        LifecycleOwner owner = resumedOwner();

        new UserHttpApi().postList(Arrays.asList("a1", "b 2"), new LifecycleCallback<String>(owner) {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

        // Waits up to five seconds for the request. The list must go out as a JSON array of
        // strings, with the space in b 2 left as it is.
        assertEquals("[\"a1\",\"b 2\"]", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
    }
}
