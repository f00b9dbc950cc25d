/*
 * Delivers an error message to a FortyDayWeatherFragment. When run, it takes the fragment from the
 * holder and calls showErrorState with the stored message. It does so only while the fragment is
 * not detached and still has both an activity and a view; otherwise the message is dropped.
 */
package com.tt.czlcalendar.fragment;

public final class FragmentTaskRunnable implements Runnable {
    public final int mode;
    public final FortyDayWeatherFragment.FragmentHolder holder;
    public final String message;

    public FragmentTaskRunnable(FortyDayWeatherFragment.FragmentHolder holder, String message, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode take the same steps.
        switch (mode) {
            case 0:
                FortyDayWeatherFragment fragment = this.holder.fragment;
                // The runnable can run after the fragment's view is destroyed, and showErrorState
                // works on the fragment's UI, so all three conditions must hold first.
                if (!fragment.isDetached() && fragment.getActivity() != null && fragment.getView() != null) {
                    FortyDayWeatherFragment.showErrorState(fragment, this.message);
                    return;
                }
                return;
            default:
                FortyDayWeatherFragment target = this.holder.fragment;
                if (!target.isDetached() && target.getActivity() != null && target.getView() != null) {
                    FortyDayWeatherFragment.showErrorState(target, this.message);
                    return;
                }
                return;
        }
    }
}
