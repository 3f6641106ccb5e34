// Stand-in for the domain-provider SDK's DomainBean (not served by any registry): one API domain.
package com.bfw.tydomain.provider.bean;

public class DomainBean {

    private String domain;
    private String name;
    private String backup;
    private String remark;

    public DomainBean(String domain, String name, String backup) {
        this(domain, name, backup, "");
    }

    public DomainBean(String domain, String name, String backup, String remark) {
        this.domain = domain;
        this.name = name;
        this.backup = backup;
        this.remark = remark;
    }

    /** The address, e.g. "https://host" (the scheme may be missing). */
    public String getDomain() {
        return domain;
    }
}
