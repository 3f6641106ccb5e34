/*
 * Static store of the logged-in user and related records, kept in the private preferences file
 * login_manager. Objects are saved as Gson JSON under fixed keys and parsed again on every read,
 * so each getter returns a fresh object built from the current file contents. Login state comes
 * from the stored user alone: isLogin() is true exactly when a user record exists, whatever the
 * token. logout() removes the user, token, tk, wealth and anchor records, but leaves the expired
 * flag and the invite url in place.
 */
package com.lordemex.xyty.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserAnchor;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.UserWealth;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.baseapp.AppContext;

/** The logged-in user, the login token and the user's records, kept in SharedPreferences across restarts. */
public class LoginManager {

    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TK = "user_tk";
    private static final String KEY_WEALTH = "user_wealth";
    private static final String KEY_ANCHOR = "user_anchor";
    private static final String KEY_EXPIRED = "login_expired";
    private static final String KEY_INVITE_URL = "invite_url";
    private static final Gson GSON = new Gson();

    /**
     * Looked up on every call through AppContext, which must therefore be set up before any method
     * here runs.
     */
    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences("login_manager", Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        // Returns null when the key is missing or holds an empty string; otherwise Gson parses the
        // JSON into cls.
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, cls);
    }

    private static void write(String key, Object value) {
        // Storing a null string removes the key in SharedPreferences, so a later read() returns
        // null.
        sp().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static UserInfo getUserInfo() {
        return read(KEY_USER, UserInfo.class);
    }

    /** Saves the user, and the user's token when it carries one. */
    public static void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER, userInfo);
        // The token is overwritten only when the user carries a non-empty one. Saving a user
        // without a token keeps the previous token, and saving null clears the user but leaves the
        // token.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            setToken(userInfo.getToken());
        }
    }

    /** The logged-in user's id, 0 when logged out. */
    public static long getUserId() {
        UserInfo userInfo = getUserInfo();
        // Example: with no stored user, or a user whose uid is null, this returns 0; a stored uid
        // of 42 returns 42.
        return userInfo == null || userInfo.getUid() == null ? 0 : userInfo.getUid();
    }

    public static long getUid() {
        return getUserId();
    }

    public static String getPhone() {
        UserInfo userInfo = getUserInfo();
        // Returns an empty string when logged out; otherwise returns the stored user's mobile
        // exactly as parsed.
        return userInfo == null ? "" : userInfo.getMobile();
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    public static String getToken() {
        // Returns an empty string when no token is stored.
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    public static void saveUserTk(String tk) {
        sp().edit().putString(KEY_TK, tk).apply();
    }

    public static UserWealth getUserWealth() {
        return read(KEY_WEALTH, UserWealth.class);
    }

    public static void setUserWealth(UserWealth wealth) {
        write(KEY_WEALTH, wealth);
    }

    public static void setUserAnchor(UserAnchor anchor) {
        write(KEY_ANCHOR, anchor);
    }

    public static void setLoginExpired(boolean expired) {
        sp().edit().putBoolean(KEY_EXPIRED, expired).apply();
    }

    public static void setInviteUrl(String url) {
        sp().edit().putString(KEY_INVITE_URL, url).apply();
    }

    /** Forgets the user, the token and the user's records. */
    public static void logout() {
        // A single editor and a single apply remove all five keys together.
        sp().edit().remove(KEY_USER).remove(KEY_TOKEN).remove(KEY_TK).remove(KEY_WEALTH).remove(KEY_ANCHOR).apply();
    }
}
