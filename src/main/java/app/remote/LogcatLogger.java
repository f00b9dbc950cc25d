/*
 * Sends every line from OkHttp's logging interceptor to Logcat at info level under the tag rxJava.
 */
package app.remote;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogcatLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        Log.i("rxJava", message);
    }
}
