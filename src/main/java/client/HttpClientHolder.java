/*
 * Sends GET requests through one shared OkHttp client with 15-second connect and read timeouts.
 * request builds the URL from RequestParams and enqueues the call on OkHttp's threads. It posts
 * results and errors to the main looper, so the FragmentTaskBase callbacks run on the main thread.
 */
package client;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.remote.Hosts;
import error.ApiError;
import net.FragmentTaskBase;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import params.RequestParams;

import org.json.JSONException;

/** 共用的 OkHttp 客户端：GET 请求，结果在主线程交给回调 */
public final class HttpClientHolder {
    public static HttpClientHolder instance = new HttpClientHolder();

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void request(RequestParams params, final FragmentTaskBase callback) {
        final HttpClientHolder holder = instance;
        // Hosts.url may rewrite the address first; for a malformed URL, HttpUrl.get throws
        // IllegalArgumentException on the caller's thread.
        HttpUrl.Builder url = HttpUrl.get(Hosts.url(params.url)).newBuilder();
        for (Map.Entry<String, String> param : params.params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        holder.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report code -1 with the exception text.
                holder.deliverError(callback, new ApiError(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read even for failed statuses; string() consumes and closes it.
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    // Replies outside 2xx report the HTTP code and message, and the body is
                    // dropped.
                    holder.deliverError(callback, new ApiError(response.code(), response.message()));
                    return;
                }
                holder.mainHandler.post(() -> {
                    try {
                        callback.onSuccess(body);
                    } catch (JSONException e) {
                        callback.onError(new ApiError(response.code(), e.toString()));
                    }
                });
            }
        });
    }

    private void deliverError(FragmentTaskBase callback, ApiError error) {
        mainHandler.post(() -> callback.onError(error));
    }
}
