/*
 * Requests one CSJ splash ad for a slot id from AdStrategy, shows it in the given container, and
 * reports to a SplashCallback set by the caller. loadBackupAd checks the activity, container, SDK
 * readiness and slot id, then loads with config.adRequestTimeoutMs. A successful load shows the ad
 * once and calls onAdShow. A failed load, a render error or closing the ad goes through
 * fallbackToMain, which calls onAdFinished after 400 ms. The activity and container are held
 * weakly, and the shown flag limits display to the first successful load.
 */
package com.tt.czlcalendar.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import app.splash.AdStrategy;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.lang.ref.WeakReference;

/**
 * 开屏广告加载核心类。
 */
public final class SplashAdLoader {

    private static final String TAG = "SplashAdLoader";

    /** 首次冷启动：应用第一次回到前台前为 true，之后清除。 */
    public static boolean coldStartPending = true;

    /** 上次进入后台的时间 */
    public static long lastBackgroundTime;

    /** 进入后台时置位，回到主页后（进入过后台时）清除 */
    public static boolean adDisabledFlag;

    public static boolean loading;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so the loader does not keep a closed activity alive; each read here treats null
     * as a reason to fall back.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ViewGroup> containerRef;
    public final SplashConfig config;

    public CSJSplashAd splashAd;
    /**
     * Set on the first successful load, so a repeated success callback falls back instead of
     * showing a second ad.
     */
    public boolean shown = false;

    // 回调
    public SplashCallback listener;

    // ========== 构造 ==========

    public SplashAdLoader(Activity activity,
                          ViewGroup container,
                          SplashConfig config) {
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.config = config;
    }

    // ========== 流程 ==========

    /**
     * 加载备用广告位。
     */
    public void loadBackupAd() {
        Activity activity = activityRef.get();
        ViewGroup container = containerRef.get();
        // Without a live activity and container there is nowhere to show the ad, so the caller is
        // told to finish.
        if (activity == null || activity.isFinishing() || container == null) {
            fallbackToMain();
            return;
        }

        if (!TTAdSdk.isSdkReady()) {
            Log.w(TAG, "SDK 未就绪，跳过备用广告位");
            fallbackToMain();
            return;
        }

        // An empty id from AdStrategy ends the flow before any request is made.
        String codeId = AdStrategy.getAdId(activity, 5);
        if (codeId.isEmpty()) {
            fallbackToMain();
            return;
        }

        Log.i(TAG, "GroMore 主广告位失败，尝试备用广告位: " + codeId);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a full-screen image size in pixels, taking the width from the application
        // context and the height from the activity.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(
                        activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                        activity.getResources().getDisplayMetrics().heightPixels)
                .build();

        // config.adRequestTimeoutMs is passed as the request timeout in ms (3500 by default).
        adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Activity current = activityRef.get();
                ViewGroup group = containerRef.get();
                // Re-checks the references because this arrives after the request, when the
                // activity may have closed.
                if (current != null && group != null && !current.isFinishing() && !shown) {
                    shown = true;
                    Log.i(TAG, "备用广告位加载成功 → 展示");
                    splashAd = ad;
                    ad.setSplashAdListener(new SplashAdEventListener());
                    splashAd.showSplashView(group);
                    // onAdShow can be reached here and again from onSplashAdShow once the SDK
                    // reports the impression.
                    onSplashShown(SplashAdLoader.this);
                    return;
                }
                fallbackToMain();
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(TAG, "备用广告位也失败: " + error.getMsg());
                fallbackToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // 不做处理，等 onShow
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d(TAG, "备用广告位渲染失败: " + error.getMsg());
                fallbackToMain();
            }
        }, config.adRequestTimeoutMs);
    }

    // ========== 辅助 ==========

    /** 广告开始展示：通知回调 */
    public static void onSplashShown(SplashAdLoader loader) {
        // Reads the listener at call time, so one assigned after construction is used; a null
        // listener means nobody is notified.
        SplashCallback callback = loader.listener;
        if (callback != null) {
            callback.onAdShow();
        }
    }

    /** 延时 400ms 后跳转主页 */
    public void fallbackToMain() {
        // Posted on this loader's own handler, not the activity's, so the activity's
        // removeCallbacksAndMessages does not cancel it; the mainJumped guard absorbs a late
        // second call.
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onAdFinished();
            }
        }, 400L);
    }

    // ========== 事件监听 ==========

    public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "GroMore 广告展示");
            if (ad != null) {
                MediationBaseManager mediationManager = ad.getMediationManager();
                // The show is forwarded only when mediation data with a show eCPM is present;
                // otherwise only the log line runs.
                if (mediationManager == null || mediationManager.getShowEcpm() == null) return;
                // Posting to the main looper makes the listener run on the UI thread.
                handler.post(() -> {
                    onSplashShown(SplashAdLoader.this);
                });
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "GroMore 广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int type) {
            Log.d(TAG, "GroMore 广告关闭, type=" + type);
            // Closing the ad, whatever the close type, ends the splash through the same delayed
            // fallback.
            fallbackToMain();
        }
    }

    // ========== Callback 接口 ==========

    public interface SplashCallback {
        /** 广告开始展示 */
        void onAdShow();

        /** 开屏流程结束，进入下一页面 */
        void onAdFinished();
    }
}
