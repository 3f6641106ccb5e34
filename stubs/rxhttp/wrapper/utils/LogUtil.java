// Stand-in for rxhttp's LogUtil (not served by any registry): request logging to android.util.Log.
package rxhttp.wrapper.utils;

import android.util.Log;

public class LogUtil {

    public static void b(String msg) {
        Log.d("RxHttp", msg);
    }
}
