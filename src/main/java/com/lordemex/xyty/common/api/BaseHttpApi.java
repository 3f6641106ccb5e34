package com.lordemex.xyty.common.api;

import android.text.TextUtils;

import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty1.IStringProcessorImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * What every API class shares: the server addresses (the base-address setting, see README), the common
 * headers and the logged-in user's id.
 */
public class BaseHttpApi {

    public static final String APP_GET_PAY_SWITH_INFO = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");

    /** The setting "api.base.url" (a system property), by default http://127.0.0.1:8080/app. */
    public static String getBaseUrl() {
        return RxHttp.getBaseUrl();
    }

    public static String getLiveBaseUrl() {
        return getBaseUrl();
    }

    public static String getUpBaseUrl() {
        return getBaseUrl();
    }

    /** The headers every request carries. */
    public static Map<String, String> getHeadMap() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("token", LoginManager.getToken());
        headers.put("deviceId", AppUtils.getDeviceId());
        headers.put("version", AppUtils.getVersionName());
        headers.put("channel", getAppChannelValue());
        headers.put("client-type", "android");
        return headers;
    }

    public static String getAppChannelValue() {
        return AppUtils.getChannel();
    }

    public static RxHttp getApi(RxHttp rxHttp) {
        for (Map.Entry<String, String> header : getHeadMap().entrySet()) {
            rxHttp.g(header.getKey(), header.getValue());
        }
        return rxHttp;
    }

    /** For uploads: the same headers. */
    public static RxHttp getUpApi(RxHttp rxHttp) {
        return getApi(rxHttp);
    }

    /** The logged-in user's id, 0 when logged out. */
    public static long getUid() {
        return LoginManager.getUserId();
    }

    public static String getUidStr() {
        return String.valueOf(getUid());
    }

    /** The logged-in user's id, or the visitor id when logged out. */
    public static String loadUserId() {
        return LoginManager.isLogin() ? getUidStr() : AppUtils.getVisitorId();
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /** The path with key=value added to its query. */
    public static String fillQuery(String path, String key, Object value) {
        String pair = key + "=" + value;
        if (TextUtils.isEmpty(path)) {
            return "?" + pair;
        }
        return path + (path.contains("?") ? "&" : "?") + pair;
    }
}
