// Stand-in for the RxHttp class that the rxhttp library generates into an app (no registry serves it), kept
// under the short member names the app calls. Builds a request, sends it with okhttp, parses the JSON answer
// with gson and hands it out as an rxjava Observable that runs on the io scheduler.
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.exception.ParseException;

public class RxHttp {

    /**
     * The address a request without scheme is sent to (the app's base-address setting). It ends in a path
     * segment, since the code appends paths whose hidden first part is empty ("-score/v5/...").
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/app";

    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static DefaultConfig.ResponseCodeListener codeListener;

    private final String method;
    private final boolean json;
    private final String url;
    /** Every parameter pair in the order added; a name may come more than once (hidden names are all empty). */
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String body;
    /** The kind of data the parser asks for, sent as header X-Data-Kind (read by the stand-in server). */
    private String kind = "body";

    private RxHttp(String method, boolean json, String url) {
        this.method = method;
        this.json = json;
        this.url = url;
    }

    /** GET, params in the query. */
    public static RxHttp u(String url) {
        return new RxHttp("GET", false, url);
    }

    /** POST, params as a form (multipart once a file is added). */
    public static RxHttp v(String url) {
        return new RxHttp("POST", false, url);
    }

    /** POST, params as a form, or the JSON body given by {@link #C}. */
    public static RxHttp w(String url) {
        return new RxHttp("POST", false, url);
    }

    /** POST, params as one JSON object. */
    public static RxHttp x(String url) {
        return new RxHttp("POST", true, url);
    }

    /** Listener told the envelope code and message of every answer. */
    public static void E(DefaultConfig.ResponseCodeListener listener) {
        codeListener = listener;
    }

    /** The okhttp client all requests go through (the app adds its interceptors here). */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public RxHttp a(String key, Object value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value));
        return this;
    }

    public RxHttp b(String key, Object value, boolean add) {
        return add ? a(key, value) : this;
    }

    public RxHttp c(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                a(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RxHttp C(String jsonBody) {
        body = jsonBody;
        return this;
    }

    public RxHttp f(String key, File file) {
        files.put(key, file);
        return this;
    }

    public RxHttp g(String key, String value) {
        // a hidden (empty) name can be no HTTP header: okhttp refuses it
        if (key != null && !key.isEmpty()) {
            headers.put(key, value == null ? "" : value);
        }
        return this;
    }

    /** The envelope's data as an object of the class. */
    public <T> Observable<T> q(Class<T> cls) {
        return data(cls);
    }

    /** The envelope's data as a list of the class. */
    public <T> Observable<List<T>> r(Class<T> cls) {
        return data(TypeToken.getParameterized(List.class, cls).getType());
    }

    /** The whole answer parsed as the class (a String gets the body as it is). */
    public <T> Observable<T> n(Class<T> cls) {
        return call(text -> cls == String.class ? cls.cast(text) : GSON.fromJson(text, cls));
    }

    /** The envelope's data as an object of the class. */
    public <T> Observable<T> o(Class<T> cls) {
        return data(cls);
    }

    /** The body as it is. */
    public Observable<String> t() {
        return n(String.class);
    }

    @SuppressWarnings("unchecked")
    private <T> Observable<T> data(Type type) {
        kind = type instanceof Class ? ((Class<?>) type).getName().startsWith("java.lang.")
                ? ((Class<?>) type).getSimpleName() : "object" : "list";
        return this.<T>call(text -> {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
            JsonElement msgElement = envelope.get("msg");
            String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
            if (codeListener != null) {
                codeListener.onResult(code, msg);
            }
            if (code != 200) {
                throw new ParseException(String.valueOf(code), msg);
            }
            JsonElement data = envelope.get("data");
            if (type == String.class) {
                return (T) (data == null || data.isJsonNull() ? msg : data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            T value = data == null ? null : GSON.fromJson(data, type);
            if (value == null) {
                throw new ParseException(String.valueOf(code), msg);
            }
            return value;
        });
    }

    private interface Parser<T> {
        T parse(String text) throws Exception;
    }

    private <T> Observable<T> call(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = getOkHttpClient().newCall(buildRequest()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    throw new ParseException(String.valueOf(response.code()), response.message());
                }
                return parser.parse(text);
            }
        }).subscribeOn(Schedulers.io());
    }

    Request buildRequest() {
        String full = url.startsWith("http://") || url.startsWith("https://") ? url
                : getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
        Request.Builder builder = new Request.Builder().header("X-Data-Kind", kind);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(full).newBuilder();
            for (Map.Entry<String, Object> param : params) {
                query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(query.build()).get().build();
        }
        RequestBody requestBody;
        if (body != null) {
            requestBody = RequestBody.create(JSON, body);
        } else if (json) {
            // a JSON object holds one value a name
            Map<String, Object> object = new LinkedHashMap<>();
            for (Map.Entry<String, Object> param : params) {
                object.put(param.getKey(), param.getValue());
            }
            requestBody = RequestBody.create(JSON, GSON.toJson(object));
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params) {
                multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            requestBody = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            requestBody = form.build();
        }
        return builder.url(full).method(method, requestBody).build();
    }
}
