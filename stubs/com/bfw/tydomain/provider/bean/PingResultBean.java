// Stand-in for the domain-provider SDK's PingResultBean (not served by any registry): the best domain found.
package com.bfw.tydomain.provider.bean;

public class PingResultBean {

    private final boolean success;
    private final boolean available;
    private final DomainBean domainBean;

    public PingResultBean(boolean success, boolean available, DomainBean domainBean) {
        this.success = success;
        this.available = available;
        this.domainBean = domainBean;
    }

    /** A domain was found. */
    public boolean isSuccess() {
        return success;
    }

    /** It has no failure on record. */
    public boolean isAvailable() {
        return available;
    }

    public DomainBean getDomainBean() {
        return domainBean;
    }
}
