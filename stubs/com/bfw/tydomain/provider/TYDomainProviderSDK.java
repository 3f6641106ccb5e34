// Stand-in for the domain-provider SDK (not served by any registry; its servers are not rebuilt): keeps the
// domain list it is given, ranks the domains by the failures reported for them and names the best one. It
// pings nothing and fetches no list from a server.
package com.bfw.tydomain.provider;

import android.content.Context;
import android.text.TextUtils;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.bfw.tydomain.provider.bean.PingResultBean;
import com.bfw.tydomain.provider.callback.Callback;
import com.bfw.tydomain.provider.callback.WarningCallback;
import com.bfw.tydomain.provider.customapi.CustomApi;
import com.bfw.tydomain.provider.http.signature.IParamsSignature;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TYDomainProviderSDK {

    private static List<DomainBean> domains;
    private static final Map<String, Integer> failures = new HashMap<>();

    public static synchronized void init(Builder builder) {
        domains = new ArrayList<>(builder.domainList);
        failures.clear();
    }

    /** The list in use, null before init. */
    public static synchronized List<DomainBean> getCachedDomainList() {
        return domains == null ? null : new ArrayList<>(domains);
    }

    /** The domain with the fewest failures (the earlier one on a tie); null when none has an address. */
    public static synchronized DomainBean getBestDomain() {
        DomainBean best = null;
        if (domains != null) {
            for (DomainBean domain : domains) {
                if (!TextUtils.isEmpty(domain.getDomain()) && (best == null || failuresOf(domain) < failuresOf(best))) {
                    best = domain;
                }
            }
        }
        return best;
    }

    public static synchronized PingResultBean getBestPingResult() {
        DomainBean best = getBestDomain();
        return best == null ? null : new PingResultBean(true, failuresOf(best) == 0, best);
    }

    public static synchronized void reportSuccess(DomainBean domain) {
        failures.put(key(domain), 0);
    }

    public static synchronized void reportFailure(DomainBean domain) {
        failures.put(key(domain), failuresOf(domain) + 1);
    }

    /** A domain-update message: a JSON list of domains that replaces the list in use. */
    public static synchronized void o(String content) {
        List<DomainBean> list = new Gson().fromJson(content, new TypeToken<List<DomainBean>>() {
        }.getType());
        if (list != null && !list.isEmpty()) {
            domains = new ArrayList<>(list);
        }
    }

    /** Refreshes the domains (here: nothing to fetch) and then calls back. */
    public static void l(Callback<Void> callback) {
        callback.onCallback(null);
    }

    private static int failuresOf(DomainBean domain) {
        Integer count = failures.get(key(domain));
        return count == null ? 0 : count;
    }

    /** host[:port], so "https://a.com/" and "a.com" are the same domain. */
    private static String key(DomainBean domain) {
        String address = domain.getDomain() == null ? "" : domain.getDomain().trim();
        try {
            return new URL(address.contains("://") ? address : "https://" + address).getAuthority().toLowerCase();
        } catch (Exception e) {
            return address.toLowerCase();
        }
    }

    public static class Builder {

        private List<DomainBean> domainList = new ArrayList<>();

        public Builder context(Context context) {
            return this;
        }

        public Builder domainList(List<DomainBean> domainList) {
            this.domainList = domainList;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            return this;
        }

        public Builder cdnHeader(String cdnHeader) {
            return this;
        }

        public Builder cdnSignature(boolean cdnSignature) {
            return this;
        }

        public Builder cdnLine(boolean cdnLine) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder paramsSignature(IParamsSignature signature) {
            return this;
        }

        public Builder warningCallback(WarningCallback callback) {
            return this;
        }

        public Builder customApi(CustomApi customApi) {
            return this;
        }

        public Builder providerApi(String providerApi) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
