package com.lordemex.xyty1.app.service;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.lordemex.xyty.common.api.DomainCacheManager;

/** Domain refresh: the provider's best domain becomes the one in use. */
public class HandlerTimerService {

    public static void updateDomain() {
        DomainCacheManager.getInstance().setCurrentDomain(TYDomainProviderSDK.getBestDomain());
    }
}
