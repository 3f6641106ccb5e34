// Stand-in for rxhttp's DefaultConfig (not served by any registry): the listener type the app hands to RxHttp.E.
package rxhttp;

public class DefaultConfig {

    /** Told the envelope code and message of every answer RxHttp parses. */
    public interface ResponseCodeListener {
        void onResult(int code, String msg);
    }
}
