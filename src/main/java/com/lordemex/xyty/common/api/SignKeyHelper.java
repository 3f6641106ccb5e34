package com.lordemex.xyty.common.api;

/** Holds the chat signature settings the server handed over (null until then: messages pass unchecked). */
public class SignKeyHelper {

    private static final SignKeyHelper INSTANCE = new SignKeyHelper();
    private volatile SignKeyData data;

    public static SignKeyHelper a() {
        return INSTANCE;
    }

    public SignKeyData d() {
        return data;
    }

    public void e(SignKeyData data) {
        this.data = data;
    }
}
