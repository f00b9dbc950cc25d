/*
 * One runnable that dispatches on mode, with an untyped owner and argument. Mode 0 expects a
 * FragmentHolder and a String, and shows that message as the error state on a fragment that is
 * still attached. Any other mode expects an AdStatsTracker and a Context, and preloads the
 * interstitial ad id into the tracker's statsCache, recording success or failure. Callers must
 * pair each mode with these types, or the casts throw ClassCastException when it runs.
 */
package com.tt.czlcalendar.fragment;

import android.content.Context;
import android.util.Log;

import app.splash.AdStrategy;
import interstitial.AdStatsTracker;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object argument;

    public MultiTaskRunnable(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FortyDayWeatherFragment fragment = ((FortyDayWeatherFragment.FragmentHolder) this.owner).fragment;
                String message = (String) this.argument;
                // The same attachment guard as FragmentTaskRunnable: a detached fragment or one
                // without an activity or view gets no error state.
                if (!fragment.isDetached() && fragment.getActivity() != null && fragment.getView() != null) {
                    FortyDayWeatherFragment.showErrorState(fragment, message);
                    return;
                }
                return;
            default:
                // Preloads the interstitial ad id and caches it per user type.
                AdStatsTracker tracker = (AdStatsTracker) this.owner;
                Context context = (Context) this.argument;
                try {
                    String adId = AdStrategy.getAdId(context, 2);
                    // An empty id caches nothing and records no event. A null id would throw here
                    // and be reported below as preload_failed.
                    if (!adId.isEmpty()) {
                        // Only two keys are possible, interstitial_new_user and
                        // interstitial_old_user, so results are kept per user type and not per
                        // call.
                        String key = "interstitial_" + (AdStrategy.isNewUser(context) ? "new_user" : "old_user");
                        // The id is paired with the current wall-clock time in milliseconds at the
                        // moment of caching.
                        AdStatsTracker.TimedKey value = new AdStatsTracker.TimedKey(adId, System.currentTimeMillis());
                        tracker.statsCache.put(key, value);
                        Log.d("SmartAdAcquisition", "插屏广告预加载完成 - ID: " + adId);
                        tracker.recordEvent(context, "preload_success");
                    }
                } catch (Exception e) {
                    Log.e("SmartAdAcquisition", "插屏广告预加载失败", e);
                    tracker.recordEvent(context, "preload_failed");
                }
                return;
        }
    }
}
