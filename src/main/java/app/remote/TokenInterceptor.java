/*
 * OkHttp interceptor that adds the stored user token to outgoing requests. When PreferenceStore
 * holds a non-empty KEY_TOKEN, the request is rebuilt with Content-Type and userToken headers.
 * Otherwise it is rebuilt unchanged, keeping its method and body, and passed on.
 */
package app.remote;

import android.text.TextUtils;

import java.io.IOException;

import app.util.PreferenceStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = PreferenceStore.getInstance().getString("KEY_TOKEN");
        if (!TextUtils.isEmpty(token)) {
            if (originalRequest != null && originalRequest.url() != null) {
                String encodePath = originalRequest.url().encodedPath();
                if (!TextUtils.isEmpty(encodePath)) {
                    encodePath.contains("private");
                }
            }
            // addHeader appends rather than replaces, so a request that already has a Content-Type
            // or userToken header ends up carrying both values.
            Request.Builder builder = originalRequest
                    .newBuilder()
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("userToken", token)
                    .method(originalRequest.method(), originalRequest.body());
            Request finalRequest = builder.build();
            return chain.proceed(finalRequest);
        }
        Request.Builder builder =
                originalRequest.newBuilder()
                        .method(originalRequest.method(), originalRequest.body());
        Request finalRequest = builder.build();
        return chain.proceed(finalRequest);
    }
}
