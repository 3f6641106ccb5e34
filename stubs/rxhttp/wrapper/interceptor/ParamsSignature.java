// Stand-in for the app's rxhttp request-signing helper (not served by any registry): signs a request body
// with the time it is sent.
package rxhttp.wrapper.interceptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class ParamsSignature {

    /** Headers "timestamp" and "sign" (SHA-256 hex of the content followed by the timestamp). */
    public static Map<String, String> b(String content) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder sign = new StringBuilder();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(((content == null ? "" : content) + timestamp).getBytes(StandardCharsets.UTF_8));
            for (byte b : digest) {
                sign.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", timestamp);
        headers.put("sign", sign.toString());
        return headers;
    }
}
