/* Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd (not served here): showSplashView puts a plain view
 * into the container and then reports the show; a tap on it reports a click, its 跳过 button a close. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(String ecpm, String slotId) {
        this.mediationManager = new MediationBaseManager(new MediationAdEcpmInfo(ecpm, slotId));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showSplashView(ViewGroup container) {
        FrameLayout adView = new FrameLayout(container.getContext());
        adView.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        adView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        adView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        // In this stub only a tap on 跳过 closes the ad, always with close type 1. The SDK's splash
        // ad also closes by itself when its countdown runs out.
        skip.setOnClickListener(v -> {
            container.removeView(adView);
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onSplashAdShow(this);
    }
}
