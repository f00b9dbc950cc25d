/*
 * Permission explanation dialog listener that keeps, in a final field, the FortyDayWeatherFragment
 * it was created for.
 */
package com.tt.czlcalendar.fragment;

import dialog.PermissionExplanationDialog;

public final class ForwardingListener implements PermissionExplanationDialog.ExplanationListener {
    public final FortyDayWeatherFragment fragment;

    public ForwardingListener(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }
}
