/*
 * Builds and caches the Retrofit service used by the networking layer. createService keeps one
 * static Retrofit and one static service object, shared by all callers and subclasses. A new base
 * URL or a nonzero resetFlag discards both, and a request for a different interface class reuses
 * Retrofit but creates a new service. Requests pass through TokenInterceptor and then the Logcat
 * logging interceptor, and replies are parsed with Gson and returned as RxJava 2 types.
 */
package app.remote;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Carries the server's status code as text together with its message; getMessage returns that
     * message field, because no message is passed up to Exception.
     */
    public static final class ApiException extends Exception {
        public String code;
        public String message;

        public ApiException(String code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Returns the detail message string of this throwable.
         *
         * @return the detail message string of this {@code Throwable} instance
         * (which may be {@code null}).
         */
        @Override
        public final String getMessage() {
            return message;
        }
    }

    static {
        MediaType.parse("application/json");
        MediaType.parse("image/*");
    }

    public static Retrofit retrofit;
    public static Object service;

    public static String baseUrl = "https://stepapp.example/step/HealthStep/";

    /**
     * Any nonzero value makes the next createService call with a non-empty URL rebuild Retrofit;
     * it is cleared once a service has been created.
     */
    public static int resetFlag = 0;

    public ApiClient() {
        new SchedulerTransformer<>();
    }

    public static <A> A createService(Class<A> clazz, String customBaseUrl) {
        // Example: after a service is built for URL A, a call with URL A and another class keeps
        // Retrofit and only replaces service, while a call with URL B rebuilds both. An empty
        // customBaseUrl keeps the current baseUrl and ignores resetFlag.
        if (!TextUtils.isEmpty(customBaseUrl) && (!customBaseUrl.equals(baseUrl) || resetFlag != 0)) {
            retrofit = null;
            service = null;
            baseUrl = customBaseUrl;
        }
        if (!clazz.isInstance(service)) {
            if (retrofit == null) {
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
                TokenInterceptor tokenInterceptor = new TokenInterceptor();
                // Read and write timeouts are 200 s and the connect timeout is 20 s; the token
                // interceptor is added first, so the logging interceptor sees the request with its
                // added headers.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(200000, TimeUnit.MILLISECONDS)
                        .connectTimeout(20000, TimeUnit.MILLISECONDS)
                        .writeTimeout(200000, TimeUnit.MILLISECONDS)
                        .addInterceptor(tokenInterceptor)
                        .addInterceptor(logInterceptor)
                        .build();
                retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(Hosts.url(baseUrl))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            }
            service = retrofit.create(clazz);
            resetFlag = 0;
        }

        // The cast holds because service was either just created from clazz or has passed the
        // isInstance check above.
        return (A) service;
    }

}
