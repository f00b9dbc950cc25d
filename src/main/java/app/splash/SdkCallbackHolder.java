/*
 * Keeps a single static TTAdSdk.Callback reference, null until assigned.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkCallbackHolder {
    public static TTAdSdk.Callback callback;
}
