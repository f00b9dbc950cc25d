/* Stand-in for the Pangle/CSJ ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk, not served here): an ad
 * service, so a plain stand-in that lets the code run. start() reports success. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Empty here, where the SDK sets itself up from config at this call.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    /** Reports the init result on the main thread. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
