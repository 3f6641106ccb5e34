/*
 * Robolectric test that LoginManager keeps a saved user and token in the login_manager preferences
 * until logout, and that logout resets every getter.
 */
package com.lordemex.xyty.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.baseapp.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void keepsTheUserInPreferencesUntilLogout() {
        // Starts from an empty preference store, so nobody is logged in yet.
        assertFalse(LoginManager.isLogin());
        // Gson maps uid, nickName and mobile onto UserInfo, which the getters below read back.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7,\"nickName\":\"Bo\",\"mobile\":\"555\"}", UserInfo.class));
        LoginManager.saveToken("tok");

        // what a restarted app reads: the stored preferences
        assertTrue(AppContext.getContext().getSharedPreferences("login_manager", Context.MODE_PRIVATE).getString("user_info", "").contains("Bo"));
        assertTrue(LoginManager.isLogin());
        assertEquals(7, LoginManager.getUserId());
        assertEquals("555", LoginManager.getPhone());
        assertEquals("tok", LoginManager.getToken());

        // After logout the getters fall back to defaults: a null user, id 0, and an empty token
        // rather than null.
        LoginManager.logout();
        assertFalse(LoginManager.isLogin());
        assertNull(LoginManager.getUserInfo());
        assertEquals(0, LoginManager.getUserId());
        assertEquals("", LoginManager.getToken());
    }
}
