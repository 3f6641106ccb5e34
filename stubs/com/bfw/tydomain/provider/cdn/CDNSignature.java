// Stand-in for the domain-provider SDK's CDNSignature (not served by any registry): keeps the CDN domain list.
package com.bfw.tydomain.provider.cdn;

import com.bfw.tydomain.provider.bean.DomainBean;

import java.util.List;

public class CDNSignature {

    private static final CDNSignature INSTANCE = new CDNSignature();
    private final Config config = new Config();

    public static CDNSignature getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {

        private List<DomainBean> domainList;

        public void setDomainList(List<DomainBean> domainList) {
            this.domainList = domainList;
        }
    }
}
