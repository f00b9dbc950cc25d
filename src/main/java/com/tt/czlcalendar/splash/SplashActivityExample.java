/*
 * Concrete splash screen: it supplies a config with MainActivity as the next page, binds the ad
 * container and skip view from the shared layout, and routes startup in startSplash. A hot start,
 * or any launch after the first, goes straight to showSplashAd. A first launch (KEY_IS_FIRST unset
 * or true) shows a PermissionRequestDialog built with a PrivacyDialogListener for this activity.
 * Because isAdEnabled returns false, showSplashAd here jumps to the main page without loading an
 * ad.
 */
package com.tt.czlcalendar.splash;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.splash.PrivacyDialogListener;
import app.util.PreferenceStore;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.MainActivity;

import dialog.PermissionRequestDialog;

/**
 * 日历项目开屏页 —— BaseSplashActivity 的实现示例。
 */
public class SplashActivityExample extends BaseSplashActivity {

    public FrameLayout adContainer;
    public View skipView;

    @Override
    public final void preInit() {
        // 当前示例无需额外初始化
    }

    // ---- 核心配置 ----

    @Override
    public final SplashConfig createConfig() {
        SplashConfig.SplashConfigBuilder builder = new SplashConfig.SplashConfigBuilder();
        // These match the builder defaults: 10 s and 12 s global timeouts, 20 polls 300 ms apart,
        // and a 3500 ms ad request timeout.
        builder.timeoutMs = 10000;
        builder.firstInstallTimeoutMs = 12000;
        builder.retryIntervalMs = 300;
        builder.maxRetries = 20;
        builder.adRequestTimeoutMs = 3500;
        builder.nextActivity = MainActivity.class;
        return new SplashConfig(builder);
    }

    @Override
    public final FrameLayout getAdContainer() {
        return adContainer;
    }

    // ---- 可选覆写 ----

    @Override
    public final void bindViews() {
        // Runs after setContentView, so both views come from activity_csj_splash; a missing id
        // leaves the field null, and loadAd then jumps to the main page.
        adContainer = findViewById(R.id.splash_container_csj);
        skipView = findViewById(R.id.splash_content);
    }

    @Override
    public final View getSkipView() {
        return skipView;
    }

    @Override
    public final boolean isAdEnabled() {
        // 广告开关固定为关闭
        return false;
    }

    @Override
    public final boolean isFirstInstall() {
        // Defaults to true when the key was never stored, so a fresh install uses
        // firstInstallTimeoutMs.
        return PreferenceStore.getInstance().getBoolean("KEY_IS_FIRST", true);
    }

    public PermissionRequestDialog splashDialog;

    @Override
    public final void startSplash() {
        // 热启动：直接展示开屏广告
        if (getIntent().getBooleanExtra("is_hot_start", false)) {
            showSplashAd();
        } else if (PreferenceStore.getInstance().getBoolean("KEY_IS_FIRST", true)) {
            // 首次启动，先弹出对话框
            if (splashDialog == null) {
                splashDialog = new PermissionRequestDialog(this, new PrivacyDialogListener(this));
                Window window = splashDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // A negative y offset shifts the dialog 200 px upward from its gravity
                    // position.
                    layoutParams.y = -200;
                    window.setAttributes(layoutParams);
                }
                if (!isFinishing()) {
                    splashDialog.show();
                }
            }
        } else {
            // 正常模式，可以直接展示开屏广告
            showSplashAd();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible dialog so its window is not left attached to the destroyed
        // activity.
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
        }
    }

    @Override
    public final void onAdFinished() {
        // 业务逻辑在此：如隐藏 logo、发送通知等
    }
}
