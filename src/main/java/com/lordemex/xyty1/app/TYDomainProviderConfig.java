/*
 * Configures TYDomainProviderSDK at startup. init chooses a seed domain list by build environment
 * (dev, then test, then beta, otherwise release). For release it prefers the SDK's own cached
 * list. It then builds identification headers, gives the same list to CDNSignature, and
 * initialises the SDK with the headers, a signing hook, and the domain-request and provider APIs.
 */
package com.lordemex.xyty1.app;

import android.content.Context;
import android.util.Base64;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;
import com.bfw.tydomain.provider.callback.WarningCallback;
import com.bfw.tydomain.provider.cdn.CDNSignature;
import com.bfw.tydomain.provider.customapi.CustomApi;
import com.bfw.tydomain.provider.http.signature.IParamsSignature;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DebugUtils;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.common.api.HttpApiConstant;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.api.encrypt.StringConstant;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.interceptor.ParamsSignature;

/*
 * TYDomain接入配置
 */
public class TYDomainProviderConfig {

    /**
     * Describes the domain-request endpoint as an empty host, the path from HttpApiConstant, and
     * null parameters.
     */
    private static CustomApi createRequestDomainApi() {
        return new CustomApi() {
            @Override
            public String getHost() {
                return "";
            }

            @Override
            public String getApi() {
                return HttpApiConstant.getRequestDomainApi();
            }

            @Override
            public Map<String, String> getParams() {
                return null;
            }
        };
    }

    /**
     * Reads the string resource with the given id and Base64-decodes it. On any exception str
     * keeps its initial value, and the result passes through DefaultV.orEmpty both for the log and
     * for the return.
     */
    private static String decode(int strIds) {
        String str = "";
        try {
            str = new String(Base64.decode((AppUtils.getString(strIds)), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logan.log("0xdecode1", "r=" + DefaultV.orEmpty(str));
        return DefaultV.orEmpty(str);
    }

    private static List<DomainBean> getReleaseDomainList() {
        // A non-empty cached list from an earlier run takes priority over the three built-in
        // release domains.
        List<DomainBean> domainBeans = TYDomainProviderSDK.getCachedDomainList();
        if (domainBeans != null && domainBeans.size() > 0) {
            return domainBeans;
        } else {
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
            return Arrays.asList(
                    StringConstant.release1(),
                    StringConstant.release2(),
                    StringConstant.release3()
            );
        }
    }

    private static List<DomainBean> getBetaDomainList() {
        return Arrays.asList(
                StringConstant.beta1(),
                StringConstant.beta2()
        );
    }

    private static List<DomainBean> getDevDomainList() {
        return Collections.singletonList(
                StringConstant.dev()
        );
    }

    private static List<DomainBean> getTestDomainList() {
        return Arrays.asList(
                StringConstant.test1(),
                StringConstant.test2()
        );
    }

    public static void init(Context context) {
        List<DomainBean> configList;
        // The checks run in order, so a build that reports both dev and test gets the dev list.
        if (DebugUtils.isDev()) {
            configList = getDevDomainList();
        } else if (DebugUtils.isTest()) {
            configList = getTestDomainList();
        } else if (DebugUtils.isBeta()) {
            configList = getBetaDomainList();
        } else {
            configList = getReleaseDomainList();
        }
        Map<String, String> headerList = new HashMap<>();
        // The "http-header" entry carries a JSON object string with client-type, version and
        // deviceId. If a put throws, the entries added before it are still sent.
        JSONObject httpHeader = new JSONObject();


        try {
            httpHeader.put("client-type", "andorid-" + StringChartEncrypt.CLIENT_TYPE_SUFFIX);
            httpHeader.put("version", AppUtils.getVersionName());
            httpHeader.put("deviceId", AppUtils.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerList.put("http-header", httpHeader.toString());
        headerList.put("version", AppUtils.getVersionName());
        headerList.put("client-type", "android");

        // CDNSignature receives the same list before SDK init. The SDK is built with CDN signing
        // off, CDN line enabled in debug or beta builds, and debug mode in debug builds.
        CDNSignature.getInstance().getConfig().setDomainList(configList);
        TYDomainProviderSDK.init(new TYDomainProviderSDK.Builder()
                .context(context)
                .domainList(configList)
                .headers(headerList)
                .cdnHeader(StringConstant.cdnHeader())
                .cdnSignature(false)
                .cdnLine(DebugUtils.isDebug() || DebugUtils.isBeta())
                .debug(DebugUtils.isDebug())
                .paramsSignature(new IParamsSignature() {
                    @Override
                    public Map<String, String> getSign(String content) {
                        // Signing of request content is delegated to ParamsSignature.b, whose map
                        // is returned unchanged.
                        return ParamsSignature.b(content);
                    }
                })
                .warningCallback(new WarningCallback() {
                    @Override
                    public void onCallback() {
                    }
                })
                .customApi(createRequestDomainApi())
                .providerApi(HttpApiConstant.getProviderApi())
                .build()
        );
    }
}
