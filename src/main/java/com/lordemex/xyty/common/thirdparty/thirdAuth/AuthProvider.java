package com.lordemex.xyty.common.thirdparty.thirdAuth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * STAND-IN for the app's wrapper over the WeChat, QQ, Huawei and Weibo sign-in SDKs, none of which
 * (nor their apps) exist here. authorize() therefore reports at once that the platform cannot sign
 * in. The platform's answer, when one is handed back (WeChat through the app's event, the others
 * through request 10087), is read by handleIntent from the extras "token", "openId", "headImg"
 * and "nickName"; an answer without an openId counts as cancelled.
 */
public class AuthProvider {

    private final int platform;
    private final AuthListener listener;

    public AuthProvider(Activity activity, int platform, AuthListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public int getPlatform() {
        return platform;
    }

    public void authorize() {
        listener.onAuthFailed(platform, -1, "");
    }

    public void handleIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra("openId");
        if (TextUtils.isEmpty(openId)) {
            listener.onAuthCancel(platform);
            return;
        }
        listener.onAuthSuccess(platform, new AuthInfo(data.getStringExtra("token"), openId,
                data.getStringExtra("headImg"), data.getStringExtra("nickName")));
    }
}
