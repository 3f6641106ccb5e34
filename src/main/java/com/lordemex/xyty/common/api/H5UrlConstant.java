package com.lordemex.xyty.common.api;

import com.lordemex.xyty1.IStringProcessorImpl;

/** The web pages the app opens, at the base address (paths hidden). */
public class H5UrlConstant {

    public static String getPrivacyPolicyUrl() {
        return BaseHttpApi.getBaseUrl() + IStringProcessorImpl.process("", "");
    }

    public static String getServiceAgreementUrl() {
        return BaseHttpApi.getBaseUrl() + IStringProcessorImpl.process("", "");
    }
}
