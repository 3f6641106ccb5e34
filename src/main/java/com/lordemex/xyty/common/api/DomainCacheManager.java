package com.lordemex.xyty.common.api;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.DomainBean;

import java.util.List;

/** The domain requests use now, and the next one of the provider's list to fall back on. */
public class DomainCacheManager {

    private static final DomainCacheManager INSTANCE = new DomainCacheManager();
    private DomainBean currentDomain;

    public static DomainCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentDomain(DomainBean domain) {
        currentDomain = domain;
    }

    /** The address in use: the current domain's, else the base address. */
    public synchronized String getDomain() {
        return currentDomain != null ? currentDomain.getDomain() : BaseHttpApi.getBaseUrl();
    }

    /** The provider's domain after the current one (the first when none of them is current); null past the end. */
    public synchronized DomainBean nextDomain() {
        List<DomainBean> domains = TYDomainProviderSDK.getCachedDomainList();
        if (domains == null) {
            return null;
        }
        int next = domains.indexOf(currentDomain) + 1;
        return next < domains.size() ? domains.get(next) : null;
    }
}
