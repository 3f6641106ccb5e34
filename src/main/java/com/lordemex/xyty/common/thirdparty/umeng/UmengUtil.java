package com.lordemex.xyty.common.thirdparty.umeng;

import android.content.Context;

import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics events, handed to Umeng as one event id with its details.
 */
public class UmengUtil {

    /** An event with a label and a detail (a result message) and its code. */
    public static void trackEvent(Context context, String eventId, String label, String detail, int code) {
        MobclickAgent.onEvent(context, eventId + "|" + label + "|" + detail + "|" + code);
    }

    /** A page shown (id of what it shows, or -1). */
    public static void trackPageView(Context context, String pageId, int code, String page) {
        MobclickAgent.onEvent(context, "page|" + page + "|" + pageId + "|" + code);
    }

    /** A visit to someone's page. */
    public static void trackVisit(Context context, String userId, int code, String page) {
        MobclickAgent.onEvent(context, "visit|" + page + "|" + userId + "|" + code);
    }

    public static void trackRegister(Context context) {
        MobclickAgent.onEvent(context, "register");
    }

    public static void onEvent(Context context, String label, String detail, int code, String eventId, String name) {
        MobclickAgent.onEvent(context, eventId + "|" + name + "|" + label + "|" + detail + "|" + code);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** Links the analytics to the logged-in user, if any. */
    public static void onSignIn() {
        if (LoginManager.isLogin()) {
            MobclickAgent.onEvent(AppContext.getContext(), "sign_in|" + LoginManager.getUserId());
        }
    }

    public static void onSignOut() {
        MobclickAgent.onEvent(AppContext.getContext(), "sign_out");
    }
}
