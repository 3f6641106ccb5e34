// Stand-in for the app's rxhttp envelope entity (not served by any registry): {"code":..,"msg":..,"data":..}.
package rxhttp.wrapper.entity;

public class Response<T> {

    private int code;
    private String msg;
    private T data;

    /** The envelope code (200 is success). */
    public int a() {
        return code;
    }

    /** The payload. */
    public T b() {
        return data;
    }
}
