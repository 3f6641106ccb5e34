package com.lordemex.xyty.common.api;

/** The chat signature settings from the server: on or off, its public key (Base64) and how long a message stays valid (ms). */
public class SignKeyData {
    private boolean enabled;
    private String key;
    private long validTime;

    public SignKeyData(boolean enabled, String key, long validTime) {
        this.enabled = enabled;
        this.key = key;
        this.validTime = validTime;
    }

    public boolean f() {
        return enabled;
    }

    public String c() {
        return key;
    }

    public long e() {
        return validTime;
    }
}
