/*
 * Checks that menu switches read as on by default and follow the server's menu list once it is
 * loaded. The test queues one reply on a MockWebServer, points api.base.url at it and starts the
 * asynchronous load. It then polls while idling the main looper until item 372 turns off.
 */
package com.lordemex.xyty.config.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordemex.xyty.config.BaseConfig;
import com.lordemex.xyty.config.ConfigId;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseConfigTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        // Clears the base URL and the helper's menu list so the next test starts from the unloaded
        // state, in which every item reads as enabled.
        System.clearProperty("api.base.url");
        MenuConfigHelper.getInstance().setMenus(null);
        server.shutdown();
    }

    @Test
    public void menuSwitchesFollowTheServersConfiguration() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "[{\"menuId\":\"372\",\"status\":0},{\"menuId\":\"351\",\"status\":1}]}"));
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        // Nothing has been loaded yet, so 372 still reads as on.
        assertTrue(BaseConfig.isMenuItemEnabled(ConfigId.configId372()));

        MenuConfigHelper.getInstance().load();
        // Polls at most 500 times, 10 ms apart (about five seconds), and stops as soon as 372
        // turns off. Each pass idles the main looper so posted callbacks can run.
        for (int i = 0; i < 500 && BaseConfig.isMenuItemEnabled(ConfigId.configId372()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(BaseConfig.isMenuItemEnabled(ConfigId.configId372()));
        assertTrue(BaseConfig.isMenuItemEnabled(ConfigId.configId351()));
        // 367 is not in the server's list, so it keeps its default of on.
        assertTrue(BaseConfig.isMenuItemEnabled(ConfigId.configId367()));
    }
}
