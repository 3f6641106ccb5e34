package com.lordemex.xyty.user.ui.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.utils.ButtonUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rxhttp.RxHttp;

/** A server answering in the app's envelope, logged out at the start, and screen helpers. */
public abstract class LoginServerTestBase {

    static final String USER = "{\"uid\":7,\"nickName\":\"Ann\",\"token\":\"t7\",\"isRes\":\"0\"}";

    MockWebServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort());
        LoginManager.logout();
        // forget the last tap of an earlier test
        ButtonUtils.isFastDoubleClick(0);
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.shutdown();
        System.clearProperty("api.base.url");
        // no kept-alive connection to this server may serve a later test's server on the same port
        RxHttp.getOkHttpClient().connectionPool().evictAll();
    }

    static MockResponse answer(int code, String data) {
        return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + (code == 200 ? "" : "bad " + code)
                + "\",\"data\":" + data + "}");
    }

    /** Lets the main thread run, 100 ms of its clock at a time, until the condition holds (answers come back from the io thread). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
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
}
