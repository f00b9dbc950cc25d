/*
 * Handles the two buttons of the splash privacy dialog: agreeing clears KEY_IS_FIRST and then
 * starts the application's SDK setup, while cancelling only finishes the splash activity.
 */
package com.tt.czlcalendar;

import app.util.PreferenceStore;
import dialog.PermissionRequestDialog;

/**
 * 开屏隐私弹窗回调：同意后记录已同意并初始化 SDK（SDK 就绪后开屏页加载广告），取消则关闭应用
 */
public final class SplashDialogCallback implements PermissionRequestDialog.PermissionRequestListener {
    public final CSJSplashActivity activity;

    public SplashDialogCallback(CSJSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        // The flag is written before initSdks runs, so it is already stored even if SDK setup
        // throws.
        PreferenceStore.getInstance().putBoolean("KEY_IS_FIRST", false);
        MyApplication.instance.initSdks();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
