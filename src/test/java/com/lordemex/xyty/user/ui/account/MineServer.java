package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The server the account screens talk to in tests, answering in the app's envelope. */
class MineServer {
    final MockWebServer server = new MockWebServer();

    void start() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    /** Also logs out. */
    void stop() throws Exception {
        LoginManager.logout();
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    /** Answers every request with the data route gives it (null: a failure with code 500). */
    void route(java.util.function.Function<RecordedRequest, String> route) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = route.apply(request);
                return new MockResponse().setBody(data == null ? "{\"code\":500,\"msg\":\"失败\",\"data\":null}"
                        : "{\"code\":200,\"msg\":\"\",\"data\":" + data + "}");
            }
        });
    }

    /** Queues {"code":code,"msg":msg,"data":data}. */
    void answer(int code, String msg, String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}"));
    }

    void ok(String data) {
        answer(200, "", data);
    }

    /** The next request the screen sent (the main looper runs meanwhile). */
    RecordedRequest take() throws Exception {
        RecordedRequest request = null;
        for (int i = 0; i < 500 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("no request", request != null);
        return request;
    }

    /** Logs in the user the JSON describes, with a token. */
    static void logIn(String userJson) {
        LoginManager.saveUserInfo(new Gson().fromJson(userJson, UserInfo.class));
        LoginManager.saveToken("t7");
    }

    /** The next screen started. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view under root showing exactly this text, or null. */
    static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root (depth first) that matches, or null. */
    static View find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until done holds. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
