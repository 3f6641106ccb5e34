/*
 * Tests UserNotificationService. setUp creates it with one queued push token from a MockWebServer
 * and waits for the push client to connect. Each test then sends a message into a room through
 * ImCloud and checks where it lands. tearDown destroys the service, shuts down the server and
 * resets the shared current domain and base address, so every test starts from the same state.
 */
package com.lordemex.xyty1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.im.ImPsParser;
import com.lordemex.xyty.common.im.iminterface.PushUtils;
import com.lordemex.xyty.common.utils.SpUtil;

import org.json.JSONObject;
import com.lordemex.xyty.common.api.DomainCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.im.ImCloud;

@RunWith(RobolectricTestRunner.class)
public class UserNotificationServiceTest {

    private final MockWebServer server = new MockWebServer();
    private ServiceController<UserNotificationService> controller;

    /** The service fetches a push token, logs in and joins the push rooms. */
    @Before
    public void setUp() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"ptok\"}"));
        System.setProperty("api.base.url", server.url("/app").toString());
        controller = Robolectric.buildService(UserNotificationService.class).create();
        // Waits up to ten seconds, using HashtagServiceTest's polling helper.
        HashtagServiceTest.awaitMain(() -> PushUtils.e().i().isConnected(), 10000);
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.shutdown();
        DomainCacheManager.getInstance().setCurrentDomain(null);
        System.clearProperty("api.base.url");
    }

    @Test
    public void matchPushReachesItsChannel() throws Exception {
        List<JSONObject> got = new ArrayList<>();
        // The channel key is KEY_MATCH_MESSAGE joined with the message type, here 1, the same type
        // passed to sendToRoom.
        LiveEventBus.get(ImPsParser.KEY_MATCH_MESSAGE + 1, JSONObject.class).observeForever(got::add);
        ImCloud.sendToRoom(PushUtils.e().b(), 1, "{\"matchId\":42,\"hostScore\":2}");
        HashtagServiceTest.awaitMain(() -> !got.isEmpty(), 2000);
        assertEquals(1, got.size());
        assertEquals(42, got.get(0).getInt("matchId"));
    }

    @Test
    public void domainPushUpdatesDomainProvider() throws Exception {
        ImCloud.sendToRoom(PushUtils.e().c(), 0, "[{\"domain\":\"https://d1.example.test\"}]");
        // Checked right after sending, without waiting, so the push must already have reached the
        // SDK's cached list when send returns.
        assertEquals("https://d1.example.test", TYDomainProviderSDK.getCachedDomainList().get(0).getDomain());
    }

    @Test
    public void activeUserRoomSkipsATextThatIsNoSwitchesAndAppliesTheNext() throws Exception {
        // hello is not JSON; the next message in the same room must still be applied.
        ImCloud.sendToRoom(PushUtils.e().a(), 0, "hello");
        // Version and channel come from AppUtils so that they match the running app.
        ImCloud.sendToRoom(PushUtils.e().a(), 0, "{\"version\":\"" + AppUtils.getVersionName() + "\",\"channel\":\""
                + AppUtils.getChannel() + "\",\"status\":1,\"activeUserSwitch\":1}");
        assertEquals(1, SpUtil.getInt("SP_Active_User_Switch", 0));
    }

    @Test
    public void keepAliveJobIsPersistedAndTheAppMayDoThat() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Job 1024 was scheduled when the service was created. A persisted job needs
        // RECEIVE_BOOT_COMPLETED, so the manifest must request it.
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(1024).isPersisted());
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
    }
}
