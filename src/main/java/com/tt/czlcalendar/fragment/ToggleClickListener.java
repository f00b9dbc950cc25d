/*
 * A click listener that flips the owning HuangliFragment's infoExpanded flag and then calls
 * updateInfoToggle, so the update sees the new value.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final HuangliFragment owner;

    public ToggleClickListener(HuangliFragment huangliFragment) {
        this.owner = huangliFragment;
    }

    @Override
    public final void onClick(View view) {
        HuangliFragment huangliFragment = this.owner;
        huangliFragment.infoExpanded = !huangliFragment.infoExpanded;
        huangliFragment.updateInfoToggle();
    }
}
