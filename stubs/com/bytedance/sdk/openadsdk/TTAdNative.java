/* Stand-in for the Pangle/CSJ ad SDK's TTAdNative (not served here): a splash load reports that no ad
 * is available, unless a test's own call to fillSplash(ecpm) made it fill; then the ad loads and
 * renders, and reports its show with that eCPM (in 分). Results come on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
    /** eCPM of the next splash ads, or null: no fill. */
    private static String fillEcpm;

    public static void fillSplash(String ecpm) {
        fillEcpm = ecpm;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * timeoutMs is ignored here, where the SDK fails the load once it passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        String ecpm = fillEcpm;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ecpm == null) {
                listener.onSplashLoadFail(new CSJAdError("没有广告填充 (" + slot.codeId + ")"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(ecpm, slot.codeId);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
