/*
 * Runs the splash flow: onCreate builds a SplashConfig and hands control to the subclass's
 * startSplash, which decides whether to call showSplashAd. showSplashAd arms a global timeout on
 * the main-thread handler. After 300 ms it polls TTAdSdk.isSdkReady every retryIntervalMs until
 * the SDK is ready or maxRetries is used up. loadAd then creates a SplashAdLoader whose callbacks
 * cancel the timeout when the ad shows and finish in jumpToMain. The timeout, SDK init failure, a
 * missing container and the loader's end all funnel into jumpToMain, whose mainJumped flag lets
 * its work run once; it and onDestroy clear the handler and the static SdkCallbackHolder.callback.
 */
package com.tt.czlcalendar.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.splash.SdkCallbackHolder;
import app.splash.SplashInitCallback;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.czh.mycalendar.R;

/**
 * 开屏页基类。
 * <p>
 * 封装 CSJ SDK 初始化等待、全局超时兜底、跳转主页等通用逻辑。
 * </p>
 *
 * <p>可选覆写：</p>
 * <ul>
 *   <li>{@link #getSkipView()} — 广告展示时需要隐藏的视图</li>
 *   <li>{@link #isAdEnabled()} — 控制开关（默认 true）</li>
 *   <li>{@link #isFirstInstall()} — 首次安装标记</li>
 *   <li>{@link #onAdFinished()} — 广告开始展示时调用</li>
 * </ul>
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    protected static final String TAG = "BaseSplashActivity";

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    // ---- 必须实现 ----

    /** 创建开屏广告配置 */
    public abstract SplashConfig createConfig();

    /** 脚手架：提供广告容器 */
    public abstract FrameLayout getAdContainer();

    // ---- 可选覆写 ----

    /** 广告开始展示时需要隐藏的视图 */
    @Nullable
    public View getSkipView() { return null; }

    /** 控制开关，默认 true，返回 false 则直接跳转 */
    public boolean isAdEnabled() { return true; }

    /** 首次安装标记，默认 false */
    public boolean isFirstInstall() { return false; }

    /** 广告开始展示时调用（隐藏 logo、通知等） */
    public void onAdFinished() { }

    /** 绑定自定义视图（从 setContentView 布局中获取引用），在 createConfig 之后调用 */
    public void bindViews() { }

    /** 子类在 setContentView 前的预初始化 */
    @LayoutRes
    public abstract void preInit();

    /** 开屏业务流程入口（统一进行前置逻辑处理/判断），由子类重写 */
    public abstract void startSplash();

    // ---- 内部状态 ----
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first jumpToMain call, so later calls from the timeout, the loader or the SDK
     * callback return at once instead of starting the next activity again.
     */
    public boolean mainJumped = false;
    public Runnable timeoutTask;
    public Runnable retryTask;
    /**
     * Counts SDK readiness polls scheduled so far; 0 also marks the first check, when the init
     * callback is registered.
     */
    public int retryCount = 0;

    /**
     * onCreate finishes the activity when createConfig returns null, so the flow methods read this
     * without null checks.
     */
    public SplashConfig config;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preInit runs before the layout is set and bindViews after createConfig, so subclasses
        // that look up views must do it in bindViews.
        preInit();
        setContentView(R.layout.activity_csj_splash);
        config = createConfig();
        if (config == null) {
            Log.e(TAG, "SplashConfig is null, finishing...");
            finish();
            return;
        }
        bindViews();
        // Nothing here starts the ad; startSplash decides whether and when showSplashAd runs.
        startSplash();
    }

    // ---- 核心流程 ----

    /**
     * 显示开屏广告的核心逻辑。
     * <ol>
     *   <li>检查广告开关</li>
     *   <li>设置全局超时保底</li>
     *   <li>延迟后等待 SDK 并加载广告</li>
     * </ol>
     */
    public final void showSplashAd() {
        // 检查广告开关
        if (!isAdEnabled()) {
            Log.d(TAG, "广告开关已关闭，直接进入主页");
            jumpToMain();
            return;
        }

        // 计算超时
        int timeout = isFirstInstall() ? config.firstInstallTimeoutMs : config.timeoutMs;
        // With the example config a first install allows 12000 ms and any later launch 10000 ms
        // before the fallback below forces the jump.
        Log.d(TAG, "开屏广告超时设置: " + timeout + "ms, 首次安装: " + isFirstInstall());

        // 全局超时保底
        timeoutTask = () -> {
            Log.w(TAG, "开屏广告全局超时，强制跳转主页");
            jumpToMain();
        };
        // Armed before any polling, so it bounds SDK waiting, the ad request and display together;
        // onAdShow and jumpToMain are what remove it.
        handler.postDelayed(timeoutTask, timeout);

        // 延迟 300ms 后加载广告（等待 SDK 初始化）
        handler.postDelayed(this::waitForSdkAndLoadAd, 300);
    }

    /**
     * 等待 SDK 初始化完成后加载广告。
     * SDK 已就绪则直接加载，否则轮询等待，超过最大重试次数后仍尝试加载。
     */
    public final void waitForSdkAndLoadAd() {
        // Polls run after a delay, so the activity may already be closing; returning here ends the
        // polling chain.
        if (isFinishing() || isDestroyed()) return;

        if (TTAdSdk.isSdkReady()) {
            Log.d(TAG, "SDK 初始化完成，开始加载广告");
            loadAd();
        } else {
            if (retryCount == 0) {
                // 首次检测：注册静态 SDK 初始化回调
                Log.d(TAG, "注册 SDK 初始化回调...");
                // Registered in a static holder on the first failed check only; jumpToMain and
                // onDestroy set it back to null so the holder stops referencing this activity.
                SdkCallbackHolder.callback = new SplashInitCallback(this);
            }
            // Example: maxRetries 20 at 300 ms gives about 6 s of polling after the initial 300 ms
            // delay; after that loadAd runs anyway, and SplashAdLoader falls back to the main page
            // if the SDK is still not ready.
            if (retryCount < config.maxRetries) {
                Log.w(TAG, "SDK 未就绪，等待重试... (" + retryCount + "/" + config.maxRetries + ")");
                retryCount++;
                retryTask = () -> waitForSdkAndLoadAd();
                handler.postDelayed(retryTask, config.retryIntervalMs);
            } else {
                // 重试耗尽：兜底尝试加载
                Log.e(TAG, "SDK 初始化轮询超时，尝试加载广告");
                loadAd();
            }
        }
    }

    /** SDK 初始化成功：停止轮询，加载广告 */
    public final void onSdkInitSuccess() {
        // Removes a pending poll so waitForSdkAndLoadAd does not reach loadAd again afterwards.
        handler.removeCallbacks(retryTask);
        loadAd();
    }

    /** SDK 初始化失败：进入主页 */
    public final void onSdkInitFailed() {
        jumpToMain();
    }

    public final void loadAd() {
        // A subclass that has not bound its container returns null here, which goes straight to
        // the main page.
        FrameLayout container = getAdContainer();
        if (container == null) {
            Log.e(TAG, "广告容器为空，跳转主页");
            jumpToMain();
            return;
        }

        SplashAdLoader loader = new SplashAdLoader(this, container, config);
        // onAdShow cancels the global timeout, hides the skip view and calls the subclass hook;
        // onAdFinished ends the splash.
        loader.listener = new SplashAdLoader.SplashCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "广告开始展示，取消全局超时");
                if (handler != null && timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
                View skipView = getSkipView();
                if (!isFinishing() && skipView != null) {
                    skipView.setVisibility(View.GONE);
                }
                // Qualified with the outer class because the anonymous callback has its own
                // onAdFinished, which would jump to the main page instead.
                BaseSplashActivity.this.onAdFinished();
            }

            @Override
            public void onAdFinished() {
                jumpToMain();
            }
        };

        // The loader holds the activity weakly; if it is gone or finishing no request is made and
        // the global timeout is what ends the flow.
        Activity activity = loader.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            // 请求开屏广告
            Log.i("SplashAdLoader", "请求开屏广告");
            loader.loadBackupAd();
        }
    }

    // ---- 辅助方法 ----

    public final void jumpToMain() {
        if (mainJumped) return;
        mainJumped = true;

        Log.d(TAG, "准备跳转主页...");

        // 停止定时器
        if (handler != null) {
            // Passing null matches every callback and message on this handler, clearing the
            // timeout, a pending poll and the delayed first load in one call.
            handler.removeCallbacksAndMessages(null);
        }

        // 清理 SDK 回调
        SdkCallbackHolder.callback = null;

        // 热启动时不启动主页，只关闭开屏页
        boolean isHotStart = getIntent().getBooleanExtra("is_hot_start", false);
        // If the activity is already finishing, neither the next activity nor another finish is
        // started.
        if (isFinishing()) return;
        // A hot start only finishes this activity; otherwise config.nextActivity is opened with a
        // fade transition before finishing.
        if (!isHotStart && config.nextActivity != null) {
            Intent intent = new Intent(BaseSplashActivity.this, config.nextActivity);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup of jumpToMain for an activity destroyed before it ever jumped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        SdkCallbackHolder.callback = null;
    }
}
