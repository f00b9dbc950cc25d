package app.remote;

import android.util.Log;

public final class LogcatLogger implements LoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        Log.i("rxJava", message);
    }
}
