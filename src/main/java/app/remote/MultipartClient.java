/*
 * ApiClient subclass that provides a singleton and a helper that turns string parameters into
 * form-data parts for PartMap calls such as initByMark.
 */
package app.remote;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class MultipartClient extends ApiClient {

    static {
        MediaType.parse("application/json");
    }

    public static final MultipartClient instance = new MultipartClient();

    /**
     * A null value is sent as an empty string, so every key of the input map produces a part; for
     * example {a=null} yields part a with an empty body.
     */
    public static HashMap<String, RequestBody> toMultipartBodies(HashMap<String, String> params) {
        HashMap<String, RequestBody> body = new HashMap<>();
        for (String key : params.keySet()) {
            body.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get(key)));
        }
        return body;
    }
}
