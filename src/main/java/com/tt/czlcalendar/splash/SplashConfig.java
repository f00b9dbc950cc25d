package com.tt.czlcalendar.splash;

import android.app.Activity;

/**
 * 开屏广告配置。
 * <p>
 * 所有可配置属性封装在此，子类通过 createConfig() 返回即可完成接入。
 * </p>
 */
public final class SplashConfig {

    /** 普通开屏广告超时（ms），默认 10000ms */
    public final int timeoutMs;

    /** 首次安装场景超时（ms），默认 12000ms */
    public final int firstInstallTimeoutMs;

    /** 等待 SDK 就绪的轮询间隔（ms），默认 300ms */
    public final int retryIntervalMs;

    /** 等待 SDK 就绪的最大重试次数，默认 20（间隔 300ms = 最大约 6s） */
    public final int maxRetries;

    /** 开屏广告请求超时（ms），默认 3500ms */
    public final int adRequestTimeoutMs;

    /**
     * When null, jumpToMain only finishes the splash page and starts nothing.
     */
    public final Class<? extends Activity> nextActivity;

    /**
     * Copies the builder's fields once, so later changes to the builder do not affect this config.
     */
    public SplashConfig(SplashConfigBuilder builder) {
        this.timeoutMs = builder.timeoutMs;
        this.firstInstallTimeoutMs = builder.firstInstallTimeoutMs;
        this.retryIntervalMs = builder.retryIntervalMs;
        this.maxRetries = builder.maxRetries;
        this.adRequestTimeoutMs = builder.adRequestTimeoutMs;
        this.nextActivity = builder.nextActivity;
    }

    /**
     * 配置构建参数。
     */
    public static final class SplashConfigBuilder {
        public Class<? extends Activity> nextActivity;
        public int timeoutMs = 10000;
        public int firstInstallTimeoutMs = 12000;
        public int retryIntervalMs = 300;
        /**
         * maxRetries × retryIntervalMs is the longest SDK wait (20 × 300 = 6000 ms). If this
         * exceeds the chosen timeout, the global timeout jumps to the main page first.
         */
        public int maxRetries = 20;
        /**
         * Used as the loadSplashAd request timeout in ms.
         */
        public int adRequestTimeoutMs = 3500;
    }
}
