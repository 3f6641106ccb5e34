package com.lordemex.xyty.xyty3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Test helper: a MockWebServer the app's base address points at, answering each path in the app's envelope. */
public class ESportsServer {
    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();

    public ESportsServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the answer for the path with its exact query, else for the path alone
                String path = request.getRequestUrl().encodedPath();
                String query = request.getRequestUrl().encodedQuery();
                String body = answers.containsKey(path + "?" + query) ? answers.get(path + "?" + query) : answers.get(path);
                return new MockResponse().setBody(body == null ? "{\"code\":404,\"msg\":\"none\"}" : body);
            }
        });
        server.start();
        String url = server.url("/").toString();
        System.setProperty("api.base.url", url.substring(0, url.length() - 1));
    }

    /** Stops the server and gives the base address back to its default. */
    public void close() throws Exception {
        server.shutdown();
        System.clearProperty("api.base.url");
    }

    /** Answers path with code 200 and data. */
    public ESportsServer ok(String path, String data) {
        answers.put(path, "{\"code\":200,\"msg\":\"\",\"data\":" + data + "}");
        return this;
    }

    public ESportsServer fail(String path, int code, String msg) {
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
        return this;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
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
}
