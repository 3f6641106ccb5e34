/*
 * Tests HashtagService under Robolectric, with a MockWebServer answering its token requests in
 * queue order. Creating the service fetches a token and connects RyImClient. The tests then push
 * messages through ImCloud and watch LiveEventBus, or post a login event and check the next token
 * request. awaitMain polls a condition while idling the main looper, and
 * UserNotificationServiceTest reuses it.
 */
package com.lordemex.xyty1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.ChatMsgBody;
import com.lordemex.xyty.common.api.SignKeyData;
import com.lordemex.xyty.common.api.SignKeyHelper;
import com.lordemex.xyty.common.im.ry.RyImClient;
import com.lordemex.xyty.common.manager.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.im.ImCloud;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HashtagServiceTest {

    private final MockWebServer server = new MockWebServer();
    private ServiceController<HashtagService> controller;

    @After
    public void tearDown() throws Exception {
        // controller stays null when a test fails before the service is created.
        if (controller != null) controller.destroy();
        server.shutdown();
        // Clearing the property keeps later tests from sending to this server after its shutdown.
        System.clearProperty("api.base.url");
    }

    /** Logs in with the server's token; a signed chat message is published, a forged one is dropped. */
    @Test
    public void signedMessagePublishedForgedDropped() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"tok1\"}"));
        System.setProperty("api.base.url", server.url("/app").toString());
        // A fresh RSA key pair per run. The public half is handed to SignKeyHelper as Base64
        // without line breaks, and the private half signs the message below.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        SignKeyHelper.a().e(new SignKeyData(true, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP), 60000L));
        List<ChatMsgBody> published = new ArrayList<>();
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observeForever(published::add);

        controller = Robolectric.buildService(HashtagService.class).create();
        awaitMain(() -> RyImClient.getInstance().isConnected(), 10000);
        assertTrue(RyImClient.getInstance().isConnected());

        String time = String.valueOf(System.currentTimeMillis());
        // The signed text lists the message fields as key=value pairs in alphabetical key order
        // joined by &, with the same values that msg() puts in the JSON.
        String data = "content=hi&nickname=Ann&pushTime=" + time + "&userId=7";
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update(data.getBytes("UTF-8"));
        String sign = Base64.encodeToString(s.sign(), Base64.NO_WRAP);
        ImCloud.send(0, msg("hi", time, sign));
        // The forged message reuses the signature made for content hi, so its check fails.
        ImCloud.send(0, msg("forged", time, sign));
        // Waits up to one second for a second message that should never come, which gives the
        // forged one time to arrive before the count is checked.
        awaitMain(() -> published.size() >= 2, 1000);

        assertEquals(1, published.size());
        assertEquals("hi", published.get(0).getContent());
    }

    /** A stored user without a uid is replaced on login: 3 s later the service fetches the new user's token. */
    @Test
    public void loginAfterAUserWithoutUidFetchesTheNewUsersToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"tok1\"}"));
        // Two tokens in queue order: tok1 answers the start-up request and tok2 the request after
        // login.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"tok2\"}"));
        System.setProperty("api.base.url", server.url("/app").toString());
        // The first stored user has a nickname but no uid.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"nickName\":\"Ann\"}", UserInfo.class));
        controller = Robolectric.buildService(HashtagService.class).create();
        awaitMain(() -> RyImClient.getInstance().isConnected(), 10000);

        UserInfo user = new Gson().fromJson("{\"uid\":7,\"nickName\":\"Ann\"}", UserInfo.class);
        LoginManager.saveUserInfo(user);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).post(user);
        // Moves the main looper's clock three seconds so that the delayed token request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitMain(() -> server.getRequestCount() >= 2, 5000);

        assertEquals(2, server.getRequestCount());
        // The first request is the start-up one; the second must carry the new user's uid 7 as
        // userId.
        server.takeRequest();
        assertEquals("7", server.takeRequest().getRequestUrl().queryParameter("userId"));
    }

    private static String msg(String content, String time, String sign) {
        return "{\"msgType\":0,\"userId\":\"7\",\"nickName\":\"Ann\",\"content\":\"" + content
                + "\",\"pushTime\":\"" + time + "\",\"sign\":\"" + sign + "\"}";
    }

    interface Cond {
        boolean ok();
    }

    /**
     * Never fails on its own: it returns when the condition holds or the time runs out, with one
     * last idle so that work posted at the end still runs. The caller's assertions then decide.
     */
    static void awaitMain(Cond cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !cond.ok()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
