/*
 * Runs a MockWebServer whose dispatcher records every request and answers from a path-to-body map,
 * wrapping each registered data value in a code/msg/data envelope. The constructor points the
 * api.base.url system property at the server, so the instance must exist before a screen makes
 * requests. Static helpers start activities through Robolectric and remember their controllers,
 * save a logged-in user, and pump the main looper until a condition holds. shutdown destroys the
 * remembered screens and stops the server, while last and param let tests inspect what the app
 * sent.
 */
package com.lordemex.xyty.xyty2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Test helper: the app's server on MockWebServer, answering each path in the app's envelope; paths not set get []. */
public class NewsServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * Every request, in arrival order. A copy-on-write list is used because the dispatcher adds
     * entries on the server's thread while tests read them on the main thread.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the encoded path only, so a query string never selects a different answer. A later
     * ok or fail for the same path replaces the earlier body.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public NewsServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // encodedPath leaves out the query, so /material/list?x=1 and /material/list share
                // one answer.
                String body = answers.get(request.getRequestUrl().encodedPath());
                return new MockResponse().setBody(body == null ? "{\"code\":200,\"msg\":\"\",\"data\":[]}" : body);
            }
        });
        server.start();
        String url = server.url("/").toString();
        // Strips the trailing slash from url("/"), so app paths that begin with / join the base
        // without a double slash.
        System.setProperty("api.base.url", url.substring(0, url.length() - 1));
    }

    /**
     * data is inserted raw, so it must already be valid JSON, for example "\"ok\"" for a plain
     * string. The method returns this so calls can be chained.
     */
    public NewsServer ok(String path, String data) {
        answers.put(path, "{\"code\":200,\"msg\":\"\",\"data\":" + data + "}");
        return this;
    }

    public NewsServer fail(String path, int code, String msg) {
        // Answers the path with the given code and message and null data.
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
        return this;
    }

    /** The last request made on path (its query or form body read with param), or null. */
    public RecordedRequest last(String path) {
        // Keeps overwriting found, so the latest match wins. The path comparison is exact, so
        // /material/list/subscribe never counts as /material/list.
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** A query parameter, or a form field of the body. */
    public static String param(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        if (value != null) {
            return value;
        }
        // clone reads a copy of the body buffer, so later param calls can read the same body
        // again. split with a limit of 2 keeps any '=' inside a value.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            // A field without '=' splits into one piece and is skipped.
            if (kv[0].equals(name) && kv.length == 2) {
                try {
                    return java.net.URLDecoder.decode(kv[1], "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    // UTF-8 support is required on every Java platform, so this branch is not
                    // reached.
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the 5000 ms deadline, so one that already holds returns
        // even when late. Each round idles the main looper and then sleeps 10 ms so response
        // threads can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** The screens started here; shutdown destroys them, so none keeps listening to app-wide events. */
    private static final List<ActivityController<?>> STARTED = new CopyOnWriteArrayList<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return startController(cls, intent).get();
    }

    public static <T extends Activity> ActivityController<T> startController(Class<T> cls, Intent intent) {
        // setClass retargets the intent at cls, so callers can pass a bare Intent that carries
        // only extras.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls));
        // Added before setup so shutdown can still find the controller if setup throws.
        STARTED.add(controller);
        return controller.setup();
    }

    /** Logs user 9 in. */
    public static void login() {
        // Only uid is set in the JSON.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":9}", UserInfo.class));
    }

    public void shutdown() throws Exception {
        for (ActivityController<?> controller : STARTED) {
            // STARTED is static, so any instance's shutdown destroys every screen still live from
            // all tests. Screens already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Cleared so the next test begins with an empty list.
        STARTED.clear();
        server.shutdown();
    }
}
