/*
 * Verifies server messages. b builds the canonical string of the parameters, and c checks a Base64
 * SHA256withRSA signature over a string with a Base64 X.509 public key.
 */
package com.lordemex.xyty.common.im;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/** Checks a message's SHA256withRSA signature (Base64) over its sorted parameters with the server's public key. */
public class RSAUtils {

    /** k1=v1&k2=v2..., keys sorted. */
    public static String b(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts the keys, so insertion order doesn't matter: {b=2, a=1} gives
        // "a=1&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // The separator goes before every pair except the first, so there is no leading or
            // trailing '&'.
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * data is hashed as UTF-8 bytes, so the signer must sign the same bytes.
     */
    public static boolean c(String data, String sign, String publicKey) {
        try {
            // Decodes publicKey from Base64 and reads it as an X.509 SubjectPublicKeyInfo RSA key.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(data.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            // A bad key, bad Base64 or any other error counts as a failed check, not an exception.
            return false;
        }
    }
}
