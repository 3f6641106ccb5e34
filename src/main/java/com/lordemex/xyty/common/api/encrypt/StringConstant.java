/*
 * Holds the app's host strings as static fields, each produced once at class load by
 * IStringProcessorImpl.process, and builds DomainBean values from them on demand. The DomainBean
 * methods read the fields at call time and return a new DomainBean on every call, so reassigning
 * one of the non-final fields changes what later calls return. getAllowedHosts collects seven of
 * the final hosts into a fresh set, and the release, beta, dev and test methods wrap host1 to
 * host8 with the three-argument DomainBean constructor.
 */
package com.lordemex.xyty.common.api.encrypt;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.lordemex.xyty1.IStringProcessorImpl;

import java.util.HashSet;
import java.util.Set;

public class StringConstant {

    /**
     * The final fields are fixed once class initialisation has run; from fileHost onward the
     * fields are public and non-final, so any code may replace them.
     */
    public final static String authHost = IStringProcessorImpl.process("", "");
    public final static String backupHost = IStringProcessorImpl.process("", "");
    public final static String cdnHost = IStringProcessorImpl.process("", "");
    public final static String statHost = IStringProcessorImpl.process("", "");
    public final static String configHost = IStringProcessorImpl.process("", "");
    public final static String imageHost = IStringProcessorImpl.process("", "");
    public final static String mainHost = IStringProcessorImpl.process("", "");
    public static String fileHost = IStringProcessorImpl.process("", "");
    public static String updateHost = IStringProcessorImpl.process("", "");
    public static String allowedHosts = IStringProcessorImpl.process("", "");

    public static String liveDomain = IStringProcessorImpl.process("", "");
    public static String liveHost = IStringProcessorImpl.process("", "");
    public static String payDomain = IStringProcessorImpl.process("", "");
    public static String pushHost = IStringProcessorImpl.process("", "");
    public static String chatHost = IStringProcessorImpl.process("", "");
    /**
     * fileDomainKey and updateDomainKey are read in this class only as the first argument of
     * getFileDomain and getUpdateDomain.
     */
    public static String fileDomainKey = IStringProcessorImpl.process("", "");
    public static String updateDomainKey = IStringProcessorImpl.process("", "");
    public static String loginHost = IStringProcessorImpl.process("", "");
    public static String payHost = IStringProcessorImpl.process("", "");
    public static String reportHost = IStringProcessorImpl.process("", "");

    public static String host1 = IStringProcessorImpl.process("", "");
    public static String host2 = IStringProcessorImpl.process("", "");
    public static String host3 = IStringProcessorImpl.process("", "");
    public static String host4 = IStringProcessorImpl.process("", "");
    public static String host5 = IStringProcessorImpl.process("", "");
    public static String host6 = IStringProcessorImpl.process("", "");
    public static String host7 = IStringProcessorImpl.process("", "");
    public static String host8 = IStringProcessorImpl.process("", "");
    public static String host9 = IStringProcessorImpl.process("", "");
    public static String host10 = IStringProcessorImpl.process("", "");

    /**
     * Pairs fileDomainKey with mainHost and leaves the second argument empty, whereas the login,
     * pay and report builders put a processed string in that slot.
     */
    public static DomainBean getFileDomain(){
        return new DomainBean(fileDomainKey, "", mainHost, IStringProcessorImpl.process("", ""));
    }

    public static DomainBean getUpdateDomain(){
        return new DomainBean(updateDomainKey, "", mainHost, IStringProcessorImpl.process("", ""));
    }

    /**
     * A new HashSet is built on each call, so changing the returned set affects no other caller.
     * If two of the seven hosts resolve to the same string, the set holds fewer than seven
     * entries. fileHost, updateHost and the allowedHosts field are not added.
     */
    public static Set<String> getAllowedHosts(){
        Set<String> allow = new HashSet<>();
        allow.add(authHost);
        allow.add(backupHost);
        allow.add(cdnHost);
        allow.add(configHost);
        allow.add(imageHost);
        allow.add(mainHost);
        allow.add(statHost);
        return allow;
    }

    /**
     * Uses liveHost as the first argument and configHost as the third; the liveDomain field is not
     * read here.
     */
    public static DomainBean getLiveDomain(){
        return new DomainBean(liveHost, "", configHost, IStringProcessorImpl.process("", ""));
    }

    /**
     * Login, pay and report share authHost as the third argument. They are the only builders here
     * that fill the second argument with a processed string.
     */
    public static DomainBean getLoginDomain(){
        return new DomainBean(loginHost, IStringProcessorImpl.process("", ""), authHost, IStringProcessorImpl.process("", ""));
    }

    public static DomainBean getPayDomain(){
        return new DomainBean(payHost, IStringProcessorImpl.process("", ""), authHost, IStringProcessorImpl.process("", ""));
    }

    public static DomainBean getReportDomain(){
        return new DomainBean(reportHost, IStringProcessorImpl.process("", ""), authHost, IStringProcessorImpl.process("", ""));
    }

    /**
     * Push and chat differ only in their first argument; both use mainHost as the third.
     */
    public static DomainBean getPushDomain(){
        return new DomainBean(pushHost, "", mainHost, IStringProcessorImpl.process("", ""));
    }
    public static DomainBean getChatDomain(){
        return new DomainBean(chatHost, "", mainHost, IStringProcessorImpl.process("", ""));
    }

    // The domain lists TYDomainProviderConfig hands the domain provider, by build flavour.
    public static DomainBean release1(){
        // The eight builders use the three-argument constructor with empty second and third
        // arguments. They map release1 to release3 onto host1 to host3, beta1 and beta2 onto host4
        // and host5, dev onto host6, and test1 and test2 onto host7 and host8.
        return new DomainBean(host1, "", "");
    }

    public static DomainBean release2(){
        return new DomainBean(host2, "", "");
    }

    public static DomainBean release3(){
        return new DomainBean(host3, "", "");
    }

    public static DomainBean beta1(){
        return new DomainBean(host4, "", "");
    }

    public static DomainBean beta2(){
        return new DomainBean(host5, "", "");
    }

    public static DomainBean dev(){
        return new DomainBean(host6, "", "");
    }

    public static DomainBean test1(){
        return new DomainBean(host7, "", "");
    }

    public static DomainBean test2(){
        return new DomainBean(host8, "", "");
    }

    /**
     * Returns the cdnHost field itself, the same value getAllowedHosts adds to its set.
     */
    public static String cdnHeader(){
        return cdnHost;
    }

}
