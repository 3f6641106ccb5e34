package com.lordemex.xyty1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DomainProviderInterceptorTest {

    @Test
    public void sendsToTheBestDomainAndMovesOnWhenItFails() throws Exception {
        MockWebServer origin = new MockWebServer();
        MockWebServer first = new MockWebServer();
        MockWebServer second = new MockWebServer();
        first.enqueue(new MockResponse().setResponseCode(503));
        first.enqueue(new MockResponse().setResponseCode(503));
        second.enqueue(new MockResponse().setBody("ok"));
        DomainBean firstDomain = new DomainBean(first.url("/").toString(), "", "");
        DomainBean secondDomain = new DomainBean(second.url("/").toString(), "", "");
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder().domainList(Arrays.asList(firstDomain, secondDomain)));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DomainProviderInterceptor()).build();

        Response response = client.newCall(new Request.Builder().url(origin.url("/api/user?id=7")).build()).execute();

        assertEquals("ok", response.body().string());
        assertEquals("/api/user?id=7", first.takeRequest().getPath());
        assertEquals("/api/user?id=7", second.takeRequest().getPath());
        assertEquals(1, first.getRequestCount());
        assertEquals(0, origin.getRequestCount());
        // the failure was charged to the first domain, so the second now ranks best
        assertSame(secondDomain, TYDomainProviderSDK.getBestDomain());
        // later tests start from the app's own list again
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
        origin.shutdown();
        first.shutdown();
        second.shutdown();
    }

    @Test
    public void anAppRequestMovesFromAFailingDomainToAGoodOne() throws Exception {
        MockWebServer origin = new MockWebServer();
        MockWebServer failing = new MockWebServer();
        MockWebServer good = new MockWebServer();
        failing.enqueue(new MockResponse().setResponseCode(503).setBody("unavailable"));
        good.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":true}"));
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder().domainList(Arrays.asList(
                new DomainBean(failing.url("/").toString(), "", ""), new DomainBean(good.url("/").toString(), "", ""))));
        System.setProperty("api.base.url", origin.url("/app").toString());
        List<Object> results = new ArrayList<>();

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
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList(Boolean.TRUE), results);
        assertEquals(1, failing.getRequestCount());
        assertEquals(1, good.getRequestCount());
        System.clearProperty("api.base.url");
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder());
        origin.shutdown();
        failing.shutdown();
        good.shutdown();
    }
}
