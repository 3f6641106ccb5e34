package com.lordemex.xyty.common.thirdparty.thirdAuth;

/**
 * Outcome of a third-party sign-in; platform is 7 WeChat, 8 QQ, 9 Huawei, 10 Weibo.
 */
public interface AuthListener {

    void onAuthFailed(int platform, int failCode, String failMsg);

    void onAuthCancel(int platform);

    void onAuthSuccess(int platform, AuthInfo authInfo);
}
