/*
 * Handles a button click on one of two alert dialogs, with the behaviour fixed by the tag given at
 * construction. For the weather fragment it dismisses the dialog, clears the fragment's
 * permissionRequested flag and opens its city picker with true. Otherwise it records in the
 * "rate_prompt_prefs" preferences that the later option was chosen, resets "launch_after_later" to
 * 0, and then dismisses the dialog.
 */
package com.tt.czlcalendar.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * One click handler for two dialogs, chosen by tag. Tag 0 expects a FortyDayWeatherFragment in target
 * and any other tag expects an Activity; a mismatched pair throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Object target;
    public final int tag;

    public DialogClickListener(Object target, AlertDialog dialog, int tag) {
        this.tag = tag;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (tag) {
            case 0:
                FortyDayWeatherFragment weatherFragment = (FortyDayWeatherFragment) target;
                final Dialog romPermissionDialog = dialog;
                romPermissionDialog.dismiss();
                Log.i("FortyDayWeatherFragment", "用户选择手动选择城市");
                weatherFragment.permissionRequested = false;
                weatherFragment.showCitySelectDialog(true);
                break;
            default:
                Activity activity = (Activity) target;
                final Dialog rateDialog = dialog;
                // 记录用户点击了“稍后再说”，并重置之后的启动计数
                activity.getSharedPreferences("rate_prompt_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("rate_prompt_later_clicked", true)
                        .putInt("launch_after_later", 0)
                        .apply();
                rateDialog.dismiss();
                break;
        }
    }
}
