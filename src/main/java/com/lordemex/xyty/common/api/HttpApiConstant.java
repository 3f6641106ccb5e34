package com.lordemex.xyty.common.api;

import android.text.TextUtils;

import com.lordemex.xyty1.IStringProcessorImpl;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The domain provider's own endpoints (hidden); their hosts are never switched to another domain. */
public class HttpApiConstant {

    private static final String requestDomainApi = IStringProcessorImpl.process("", "");
    private static final String providerApi = IStringProcessorImpl.process("", "");

    /** Where the provider asks for the domain list. */
    public static String getRequestDomainApi() {
        return requestDomainApi;
    }

    /** Where the provider reports domain health. */
    public static String getProviderApi() {
        return providerApi;
    }

    /** The protocol-and-host of the endpoints above, those that are known. */
    public static List<String> getApiHosts() {
        List<String> hosts = new ArrayList<>();
        for (String api : new String[]{requestDomainApi, providerApi}) {
            if (TextUtils.isEmpty(api)) {
                continue;
            }
            try {
                URL url = new URL(api);
                hosts.add(url.getProtocol() + "://" + url.getAuthority());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hosts;
    }
}
