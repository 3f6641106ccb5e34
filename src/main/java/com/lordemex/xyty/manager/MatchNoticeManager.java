/*
 * Stores the e-sports notice settings in the private "esport_notice" preferences, which sp()
 * reopens on every call. Each setting has a getter and a setter, and the getter holds its default.
 * Per-game toggles are saved as Gson JSON under a key built from the game code and the notif flag,
 * so each game has two separate records. Setters use apply, so a value can be read back at once
 * while the disk write finishes later.
 */
package com.lordemex.xyty.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.config.NoticeConfig;

/**
 * The e-sports notification and display settings, kept on the device: mute, vibrate and push
 * switches, per game the followed-match reminders (notif false) and the notified events (notif
 * true), how many event pushes are on, the notification scope and the score typesetting.
 */
public class MatchNoticeManager {
    /**
     * Index 0 means all matches and index 1 followed matches; stored scopes are indexes into this
     * array.
     */
    private static final String[] SCOPES = {"全部比赛", "关注的比赛"};
    /**
     * Its length sets how many event_push_ keys getEventPushCount checks.
     */
    public static final String[] EVENT_PUSHES = {"比赛开始", "比赛结束"};

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences("esport_notice", Context.MODE_PRIVATE);
    }

    public static boolean isMuteEnabled() {
        return sp().getBoolean("mute", false);
    }

    public static void setMuteEnabled(boolean enabled) {
        sp().edit().putBoolean("mute", enabled).apply();
    }

    public static boolean isVibrateEnabled() {
        return sp().getBoolean("vibrate", true);
    }

    public static void setVibrateEnabled(boolean enabled) {
        sp().edit().putBoolean("vibrate", enabled).apply();
    }

    public static boolean isPushEnabled() {
        return sp().getBoolean("push", true);
    }

    public static void setPushEnabled(boolean enabled) {
        sp().edit().putBoolean("push", enabled).apply();
    }

    /**
     * The four game getters only choose the MatchEnum code; getSetting does the reading.
     */
    public static NoticeConfig getDotaSetting(boolean notif) {
        return getSetting(MatchEnum.DOTA.code, notif);
    }

    public static NoticeConfig getLolSetting(boolean notif) {
        return getSetting(MatchEnum.LOL.code, notif);
    }

    public static NoticeConfig getCsgoSetting(boolean notif) {
        return getSetting(MatchEnum.CS.code, notif);
    }

    public static NoticeConfig getKogSetting(boolean notif) {
        return getSetting(MatchEnum.KOG.code, notif);
    }

    /**
     * The saved toggles of one game; all off until first saved.
     */
    public static NoticeConfig getSetting(int code, boolean notif) {
        // For example, code 3 with notif true reads "setting_3_true". A missing key yields a null
        // string, which Gson turns into null.
        NoticeConfig config = new Gson().fromJson(sp().getString("setting_" + code + "_" + notif, null), NoticeConfig.class);
        // An unsaved game therefore gets a fresh NoticeConfig rather than null.
        return config == null ? new NoticeConfig() : config;
    }

    public static void saveSetting(int code, boolean notif, NoticeConfig config) {
        // The whole record under the key is replaced by the JSON of config.
        sp().edit().putString("setting_" + code + "_" + notif, new Gson().toJson(config)).apply();
    }

    public static boolean isEventPushEnabled(int index) {
        // Off until set. index is not range-checked, so any index gets its own key.
        return sp().getBoolean("event_push_" + index, false);
    }

    public static void setEventPushEnabled(int index, boolean enabled) {
        sp().edit().putBoolean("event_push_" + index, enabled).apply();
    }

    /**
     * How many of EVENT_PUSHES are on.
     */
    public static int getEventPushCount() {
        // With only index 1 on, the loop counts 1; with both on, it counts 2.
        int count = 0;
        for (int i = 0; i < EVENT_PUSHES.length; i++) {
            if (isEventPushEnabled(i)) {
                count++;
            }
        }
        return count;
    }

    public static int getNotifScope() {
        // The default 1 selects the followed-matches entry.
        return sp().getInt("notif_scope", 1);
    }

    public static void setNotifScope(int scope) {
        sp().edit().putInt("notif_scope", scope).apply();
    }

    public static String[] getNotifScopes() {
        // Returns the shared array itself, not a copy.
        return SCOPES;
    }

    public static String getNotifScopeText(int scope) {
        // An out-of-range scope such as 2 or -1 gives an empty string rather than throwing.
        return scope >= 0 && scope < SCOPES.length ? SCOPES[scope] : "";
    }

    public static boolean isProfessionalTypesetting() {
        return sp().getBoolean("professional", true);
    }

    public static void setProfessionalTypesetting(boolean professional) {
        sp().edit().putBoolean("professional", professional).apply();
    }
}
