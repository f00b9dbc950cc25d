/*
 * Connects the consent dialog to the splash screen. Agreeing clears KEY_IS_FIRST, initializes the
 * SDKs and shows the splash ad; cancelling finishes the activity.
 */
package app.splash;

import com.tt.czlcalendar.MyApplication;
import com.tt.czlcalendar.splash.SplashActivityExample;

import app.util.PreferenceStore;
import dialog.PermissionRequestDialog;

/**
 * SDKs are initialized only after the user agrees, and before the splash ad is shown. Cancelling
 * closes the splash screen.
 */
public final class PrivacyDialogListener implements PermissionRequestDialog.PermissionRequestListener {
    public final SplashActivityExample splashActivity;

    public PrivacyDialogListener(SplashActivityExample splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAgree() {
        PreferenceStore.getInstance().putBoolean("KEY_IS_FIRST", false);
        // initSdks only starts the ad SDK asynchronously, so showSplashAd runs before that result
        // arrives; the result goes to SdkCallbackHolder.
        MyApplication.instance.initSdks();
        splashActivity.showSplashAd();
    }

    @Override
    public void onCancel() {
        splashActivity.finish();
    }
}
