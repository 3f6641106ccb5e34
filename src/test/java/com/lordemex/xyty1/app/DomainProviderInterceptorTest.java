/*
 * Tests DomainProviderInterceptor using local MockWebServers as the origin and as the domains that
 * TYDomainProviderSDK hands out. Each test loads a domain list into the SDK, sends a request
 * through a client carrying the interceptor, and checks which server each request reached and what
 * came back. The SDK's list is static and shared by all tests, so the tests that load one reset it
 * with an empty builder. The second test goes through the app's own UserHttpApi by pointing the
 * api.base.url property at a failing server.
 */
package com.lordemex.xyty1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DomainProviderInterceptorTest {

    /**
     * Notes each request's method and path; the test's own request gets the response, any other (the app's start-up
     * request may come too) a plain success, so that it counts against no domain.
     */
    private static Dispatcher answering(List<String> requests, String own, MockResponse response) {
        // Dispatch runs on the server's threads, which is why callers pass CopyOnWriteArrayList
        // lists that the test thread reads while the server writes.
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath keeps the query, so a line reads like GET /api/user?id=7, and only an
                // exact match with own gets the given response.
                String line = request.getMethod() + " " + request.getPath();
                requests.add(line);
                // Any other request gets a 200 with an empty JSON object, so a stray request never
                // looks like a domain failure.
                return line.equals(own) ? response : new MockResponse().setBody("{}");
            }
        };
    }

    @Test
    public void sendsToTheBestDomainAndMovesOnWhenItFails() throws Exception {
        // The origin is used only for its address: the request names it, but the interceptor must
        // send it to a domain, which the last assertions check.
        MockWebServer origin = new MockWebServer();
        MockWebServer first = new MockWebServer();
        MockWebServer second = new MockWebServer();
        List<String> firstRequests = new CopyOnWriteArrayList<>();
        List<String> secondRequests = new CopyOnWriteArrayList<>();
        // The first domain answers the test's request with 503 and the second with the body ok, so
        // an ok body proves the request moved on.
        first.setDispatcher(answering(firstRequests, "GET /api/user?id=7", new MockResponse().setResponseCode(503)));
        second.setDispatcher(answering(secondRequests, "GET /api/user?id=7", new MockResponse().setBody("ok")));
        DomainBean firstDomain = new DomainBean(first.url("/").toString(), "", "");
        DomainBean secondDomain = new DomainBean(second.url("/").toString(), "", "");
        // The first domain comes first in the list, so it ranks best when the request starts.
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder().domainList(Arrays.asList(firstDomain, secondDomain)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DomainProviderInterceptor()).build();
        try {
            Response response = client.newCall(new Request.Builder().url(origin.url("/api/user?id=7")).build()).execute();

            assertEquals("ok", response.body().string());
            // Each domain saw the request exactly once, so the 503 was not retried on the same
            // domain.
            assertEquals(1, Collections.frequency(firstRequests, "GET /api/user?id=7"));
            assertEquals(1, Collections.frequency(secondRequests, "GET /api/user?id=7"));
            assertEquals(0, origin.getRequestCount());
            // the failure was charged to the first domain, so the second now ranks best
            assertSame(secondDomain, TYDomainProviderSDK.getBestDomain());
        } finally {
            // later tests start from the app's own list again
            TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
            origin.shutdown();
            first.shutdown();
            second.shutdown();
        }
    }

    @Test
    public void anAppRequestMovesFromAFailingDomainToAGoodOne() throws Exception {
        MockWebServer failing = new MockWebServer();
        MockWebServer good = new MockWebServer();
        List<String> failingRequests = new CopyOnWriteArrayList<>();
        failing.setDispatcher(answering(failingRequests, "POST /app", new MockResponse().setResponseCode(503).setBody("unavailable")));
        good.setDispatcher(answering(new CopyOnWriteArrayList<>(), "POST /app", new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":true}")));
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder().domainList(Arrays.asList(
                new DomainBean(failing.url("/").toString(), "", ""), new DomainBean(good.url("/").toString(), "", ""))));
        // The base address points at the failing server's /app path, so the app's request starts
        // there and has to move to the good domain.
        System.setProperty("api.base.url", failing.url("/app").toString());
        List<Object> results = new ArrayList<>();
        try {
            // through the app's client (BaseApplication puts the interceptor on it)
            new UserHttpApi().getBooleanConfig(new ApiCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    results.add(value);
                }

                @Override
                public void onFailed(int code, String msg) {
                    results.add(code);
                }
            });
            // Polls for up to 500 rounds of 10 ms, about five seconds, idling the main looper each
            // round so the callback posted there can run. It stops as soon as a result arrives.
            for (int i = 0; i < 500 && results.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The single result must be TRUE from onSuccess; a failure would have added the
            // integer code instead.
            assertEquals(Arrays.asList(Boolean.TRUE), results);
            // Shows that the failing domain really was tried before the good one answered.
            assertTrue(failingRequests.contains("POST /app"));
        } finally {
            TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
            System.clearProperty("api.base.url");
            failing.shutdown();
            good.shutdown();
        }
    }

    @Test
    public void aRequestThatCannotConnectWithNoOtherDomainFailsWithItsNetworkError() throws Exception {
        // Starting and then shutting down the server leaves a URL whose port refuses connections.
        MockWebServer closed = new MockWebServer();
        closed.start();
        HttpUrl url = closed.url("/api/user?id=7");
        closed.shutdown();
        // Resets the SDK to its default list, so no list from an earlier test offers another
        // domain to move to.
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DomainProviderInterceptor()).build();

        // The connection error comes out of execute as a ConnectException, not turned into a
        // response.
        assertThrows(ConnectException.class, () -> client.newCall(new Request.Builder().url(url).build()).execute());
    }

    @Test
    public void aMissingImageIsNotAskedOfAnApiDomain() throws Exception {
        MockWebServer images = new MockWebServer();
        MockWebServer api = new MockWebServer();
        List<String> apiRequests = new CopyOnWriteArrayList<>();
        // The image server answers 404; the API domain would answer ok if the request were moved
        // to it.
        images.setDispatcher(answering(new CopyOnWriteArrayList<>(), "GET /img/a.png", new MockResponse().setResponseCode(404)));
        api.setDispatcher(answering(apiRequests, "GET /img/a.png", new MockResponse().setBody("ok")));
        DomainBean apiDomain = new DomainBean(api.url("/").toString(), "", "");
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder().domainList(Arrays.asList(apiDomain)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DomainProviderInterceptor()).build();
        try {
            Response response = client.newCall(new Request.Builder().url(images.url("/img/a.png")).build()).execute();

            // The 404 is passed back as it is, and the API domain never saw the image path.
            assertEquals(404, response.code());
            assertEquals(0, Collections.frequency(apiRequests, "GET /img/a.png"));
        } finally {
            TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
            images.shutdown();
            api.shutdown();
        }
    }
}
