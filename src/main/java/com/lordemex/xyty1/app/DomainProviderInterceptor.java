/*
 * Rewrites the host of outgoing API calls to the domain provider's best domain, and switches hosts
 * again when a call is slow or fails. intercept first asks checkNeedUpdate whether the URL may be
 * moved, then updateRequestURL swaps the host while keeping the protocol and relative path. After
 * the first call it reports success or failure to TYDomainProviderSDK. If the response is neither
 * marked by an origin header nor acceptable, up to RETRY_COUNT more calls go out, each to a domain
 * chosen from the best ping result or from DomainCacheManager's rotation. The local
 * protocolAndHost tracks the host last contacted, so every report names the host that actually
 * answered.
 */
package com.lordemex.xyty1.app;

import android.text.TextUtils;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;
import com.bfw.tydomain.provider.bean.PingResultBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.constant.BaseAppConfig;
import com.lordemex.xyty.baselib.utils.DebugUtils;
import com.lordemex.xyty.common.api.DomainCacheManager;
import com.lordemex.xyty.common.api.HttpApiConstant;
import com.lordemex.xyty.common.api.ResourceConfigApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.utils.LogUtil;

public class DomainProviderInterceptor implements Interceptor {
    /**
     * Caps the retry loop in intercept, not the first call.
     */
    private final static int RETRY_COUNT = 2;
    private String TAG = "Interceptor";

    /**
     * Returns false when the request must keep its host: static-resource paths, the resource and
     * config hosts, and the API hosts. The extension test matches anywhere in the lower-cased
     * path, query included, so "a/b.PNG?x=1" and "a.zip.html" both count as static. An empty
     * relativeUrl skips that test.
     */
    private static boolean checkNeedUpdate(String protocolAndHost, String relativeUrl) {

        if (!TextUtils.isEmpty(relativeUrl) && (relativeUrl.toLowerCase().contains(".jpg")
                || relativeUrl.toLowerCase().contains(".png")
                || relativeUrl.toLowerCase().contains(".jpeg")
                || relativeUrl.toLowerCase().contains(".gif")
                || relativeUrl.toLowerCase().contains(".bmp")
                || relativeUrl.toLowerCase().contains(".webp")
                || relativeUrl.toLowerCase().contains(".svg")
                || relativeUrl.toLowerCase().contains(".zip")
                || relativeUrl.toLowerCase().contains(".7z")
                || relativeUrl.toLowerCase().contains(".rar")
                || relativeUrl.toLowerCase().contains(".skin")
                || relativeUrl.toLowerCase().contains(".gzip")
                || relativeUrl.toLowerCase().contains(".apk")
                || relativeUrl.toLowerCase().contains(".mp4")
                || relativeUrl.toLowerCase().contains(".flv")
                || relativeUrl.toLowerCase().contains(".mp3")
                || relativeUrl.toLowerCase().contains(".m3u8")
                || relativeUrl.toLowerCase().contains(StringChartEncrypt.STATIC_RES_MARK)
        )) {
            //静态资源不切换服务器主机
            return false;
        }
        // These three checks ask whether the configured value contains protocolAndHost. Because
        // protocolAndHost ends with "/", a configured value that has no slash after the host never
        // matches.
        String appResApi = ResourceConfigApi.getInstance().getAppResApi();
        if (appResApi != null && appResApi.contains(protocolAndHost)) {
            return false;
        }
        String backResApi = ResourceConfigApi.getInstance().getBackResApi();
        if (backResApi != null && backResApi.contains(protocolAndHost)) {
            return false;
        }
        String configApi = BaseAppConfig.getConfigApi();
        if (configApi != null && configApi.contains(protocolAndHost)) {
            return false;
        }
        // The direction is reversed here: a match means protocolAndHost contains the API host
        // string, so a partial host value also matches.
        List<String> apis = HttpApiConstant.getApiHosts();
        if (apis != null) {
            for(String api : apis){
                if(api != null && protocolAndHost.contains(api)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 返回指定网址的协议和主机
     */
    public static String getProtocolAndHostByUrl(URL url) {
        // A null URL yields an empty string, and intercept then removes nothing from the request
        // URL.
        String protocolAndHost = "";
        if (url == null) {
            return protocolAndHost;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        if (port == -1) {
            protocolAndHost = String.format("%s://%s/", protocol, host);
        } else {
            protocolAndHost = String.format("%s://%s:%s/", protocol, host, port);
        }
        return protocolAndHost;
    }

    /**
     * @param protocolAndHost  原请求地址的服务器ip/域名部分
     * @param relativeUrl  原请求url去掉服务器ip/域名后的相对路径
     */
    private Request updateRequestURL(Request request, String protocolAndHost, String relativeUrl) {
        // Rewrites only with a best domain that has a non-empty value. new URL on that value
        // throws unless it includes a scheme, and the catch then leaves the original request.
        DomainBean domainBean = TYDomainProviderSDK.getBestDomain();
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain())) {
            try {
                URL requestHostUrl = new URL(protocolAndHost);
                // Keeps the original protocol but takes the host and port of the best domain.
                protocolAndHost = String.format("%s://%s/", requestHostUrl.getProtocol(), new URL(domainBean.getDomain()).getAuthority());
                String newUrl = protocolAndHost + relativeUrl;
                // The headers are copied unchanged, so only the URL differs from the original
                // request.
                Headers headers = request.headers();
                return request.newBuilder()
                        .url(newUrl)
                        .headers(headers)
                        .build();

            } catch (Exception e) {
                // On any parse or build failure the original request is returned by the final
                // line.
                e.printStackTrace();
            }
        } else {
            try {
                URL requestHostUrl = new URL(protocolAndHost);
                // With no usable best domain, the URL is rebuilt from its own protocol, host and
                // port.
                protocolAndHost = String.format("%s://%s/", requestHostUrl.getProtocol(), requestHostUrl.getAuthority());
                String newUrl = protocolAndHost + relativeUrl;
                Headers headers = request.headers();
                return request.newBuilder()
                        .url(newUrl)
                        .headers(headers)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return request;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The URL is split into protocolAndHost and relativeUrl once, and both parts are reused by
        // the first call and by every retry.
        Request originalRequest = chain.request();
        HttpUrl httpUrl = originalRequest.url();
        String reqURL = httpUrl.toString();
        String protocolAndHost = getProtocolAndHostByUrl(httpUrl.url());
        LogUtil.b("--------->signature protocolAndHost:" + protocolAndHost);
        String relativeUrl = reqURL.replace(protocolAndHost, "");
        LogUtil.b("--------->signature relativeUrl:" + relativeUrl);

        boolean needUpdate = checkNeedUpdate(protocolAndHost, relativeUrl);
        Request request = needUpdate ? updateRequestURL(chain.request(),protocolAndHost,relativeUrl) : chain.request();
        // Recomputed from the rewritten request, so the reports below name the host that was
        // really called.
        protocolAndHost = getProtocolAndHostByUrl(request.url().url());

        long startTime = System.currentTimeMillis();
         // Any exception from the first call is kept rather than thrown, so a retry can still
         // replace it. A non-IOException is wrapped to fit the method's throws clause.
         Response proceed = null;
         IOException firstError = null;
         try {
                   proceed = chain.proceed(request);
          } catch (Exception e) {
             e.printStackTrace();
             firstError = e instanceof IOException ? (IOException) e : new IOException(e);
           }
        long endTime = System.currentTimeMillis();
        // A call that threw leaves proceed null, and it is then treated as 404 so that it may enter
        // the retry loop below.
        int code = proceed == null ? 404 : proceed.code();
        // Code 9527 posts Boolean.TRUE on that LiveEventBus key, and handling of the response
        // continues.
        if(code == 9527){
            LiveEventBus.get("KEY_LOGOUT_CODE_9527__", Boolean.class).post(Boolean.TRUE);
        }

        Logan.log("domain/code", "code=" + code +"/");
        // Success is reported only for requests whose host could be switched.
        if(code == 200){
            if(needUpdate){
                TYDomainProviderSDK.reportSuccess(new DomainBean(protocolAndHost,"",""));
            }
        }
        // A response marked "origin" in x-hit-server is returned at once and never retried. When
        // its code is not 200, that host is first reported as failed.
        if (proceed != null && proceed.headers() != null && proceed.headers().names() != null) {
            String hitLine = proceed.headers().get("x-hit-server");
            Logan.log("domain/code", "x-hit-server=" + hitLine);
            boolean isHitOrigin = "origin".equalsIgnoreCase(hitLine);
            if (isHitOrigin && code != 200) {
                TYDomainProviderSDK.reportFailure(new DomainBean(protocolAndHost,"",""));
                return proceed;
            } else if (isHitOrigin && code == 200) {
                return proceed;
            }
        }

        // The timing of the first call only. Each retry measures itself again at the end of the
        // loop.
        long elapsedMillis = endTime - startTime;
        int retryCount = 0;
        // Retries, for requests whose host may be swapped, when the call took 30 to 60 seconds or
        // returned one of the listed codes.
        // RETRY_COUNT is 2, so at most three requests go out in total.
        while (needUpdate && ((elapsedMillis >= 30000 && elapsedMillis < 60000) || code == 504 || code == 503 || code == 502 || code == 405 || code == 404||code == 403) && retryCount < RETRY_COUNT) {
            Logan.log("domain/code", "code=" + code +"/"+"进入循环"+retryCount);
            retryCount++;
            // The host that just failed is reported before a new one is chosen.
            TYDomainProviderSDK.reportFailure(new DomainBean(protocolAndHost,"",""));
            PingResultBean bestResult = TYDomainProviderSDK.getBestPingResult();
            // A usable best ping result wins when its domain is not already in protocolAndHost.
            // Otherwise the cache rotates to its next domain, and a null next domain ends the loop
            // with the last response kept.
            if (bestResult != null && bestResult.isSuccess() && bestResult.isAvailable()) {
                if(!protocolAndHost.contains(bestResult.getDomainBean().getDomain())){
                    protocolAndHost = bestResult.getDomainBean().getDomain();
                    DomainCacheManager.getInstance().setCurrentDomain(bestResult.getDomainBean());
                } else {
                    DomainBean cacheDomain = DomainCacheManager.getInstance().nextDomain();
                    if (cacheDomain == null) {
                        break;
                    }
                    DomainCacheManager.getInstance().setCurrentDomain(cacheDomain);
                    protocolAndHost = cacheDomain.getDomain();
                }
            } else {
                DomainBean cacheDomain = DomainCacheManager.getInstance().nextDomain();
                if (cacheDomain == null) {
                    break;
                }
                DomainCacheManager.getInstance().setCurrentDomain(cacheDomain);
                protocolAndHost = cacheDomain.getDomain();
            }
            // A slash is added only when neither side has one. For example, domain "host" and path
            // "api/x" become "host/api/x".
            if (!TextUtils.isEmpty(protocolAndHost) && !TextUtils.isEmpty(relativeUrl)) {
                if (!protocolAndHost.endsWith("/") && !relativeUrl.startsWith("/")) {
                    protocolAndHost += "/";
                }
            }
            String urlPath = protocolAndHost + relativeUrl;
            LogUtil.b("--------->signature urlPath:" + urlPath);
            if (!urlPath.startsWith("https://") && !urlPath.startsWith("http://")) {
                if (urlPath.startsWith("https//")) {
                    urlPath = urlPath.replace("https//", "https://");
                } else if (urlPath.startsWith("http//")) {
                    urlPath = urlPath.replace("http//", "http://");
                } else {
                    urlPath = "https://" + urlPath;
                }
            }
            LogUtil.b("--------->signature urlPath2:" + urlPath);
            // The retry keeps the rewritten request's method, body and headers, and changes only
            // the URL.
            Request tmpRequest = request.newBuilder().url(urlPath).headers(request.headers()).build();
            // blocking call, sync method
            startTime = System.currentTimeMillis();
            // The previous response is closed before the new call so its body and connection are
            // released. An exception from this retry call propagates directly.
            if (proceed != null) proceed.close();
            proceed = chain.proceed(tmpRequest);
            code = proceed.code();
            endTime = System.currentTimeMillis();
            elapsedMillis = endTime - startTime;
            if(code != 200){
                DebugUtils.isDebug();
            }

        }

        // Reached with a null response only when the first call threw and no retry ran. This
        // happens when the host was not switchable or no next domain existed, and the original
        // error is then rethrown.
        if (proceed == null && firstError != null) {
            throw firstError;
        }
        return proceed;

    }
}
