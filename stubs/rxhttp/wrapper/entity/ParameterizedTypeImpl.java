// Stand-in for rxhttp's ParameterizedTypeImpl (not served by any registry): builds generic types for gson.
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl {

    /** a(Response.class, List.class, Bean.class) is Response&lt;List&lt;Bean&gt;&gt;. */
    public static Type a(Type rawType, Type... actualTypes) {
        if (actualTypes.length > 1) {
            return TypeToken.getParameterized(rawType, a(actualTypes[0], Arrays.copyOfRange(actualTypes, 1, actualTypes.length))).getType();
        }
        return TypeToken.getParameterized(rawType, actualTypes).getType();
    }
}
