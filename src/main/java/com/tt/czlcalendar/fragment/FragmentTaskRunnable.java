package com.tt.czlcalendar.fragment;

/**
 * Shows an error message on the holder's fragment. Both mode branches do the same thing.
 */
public final class FragmentTaskRunnable implements Runnable {
    public final int mode;
    public final FortyDayWeatherFragment.FragmentHolder fragment;
    public final String owner;

    public FragmentTaskRunnable(FortyDayWeatherFragment.FragmentHolder fragment, String message, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.owner = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FortyDayWeatherFragment self = this.fragment.fragment;
                // Runs only while the fragment is attached and has an activity and a view. A post
                // that arrives after teardown does nothing.
                if (!self.isDetached() && self.getActivity() != null && self.getView() != null) {
                    FortyDayWeatherFragment.showErrorState(self, this.owner);
                    return;
                }
                return;
            default:
                FortyDayWeatherFragment self2 = this.fragment.fragment;
                if (!self2.isDetached() && self2.getActivity() != null && self2.getView() != null) {
                    FortyDayWeatherFragment.showErrorState(self2, this.owner);
                    return;
                }
                return;
        }
    }
}
