/*
 * Click handler for the Allow button of the location-permission explanation dialog; it closes the
 * dialog, logs the step and asks the system for location permission on behalf of
 * FortyDayWeatherFragment.
 */
package com.tt.czlcalendar.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

/**
 * 定位权限说明弹窗的“允许”按钮：关闭弹窗并请求定位权限（结果回到 onRequestPermissionsResult 的 1001）
 */
public final class AllowPermissionClickListener implements View.OnClickListener {
    public final FortyDayWeatherFragment fragment;
    public final AlertDialog dialog;

    public AllowPermissionClickListener(FortyDayWeatherFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the dialog is gone before the system permission prompt appears.
        dialog.dismiss();
        Log.i("FortyDayWeatherFragment", "[流程] Step 3: 请求定位权限");
        // Fine and coarse are requested together; the user may grant only coarse, so the result
        // handler can receive a partial grant.
        fragment.requestPermissions(
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                1001
        );
    }
}
