/*
 * Click handler for a dialog button that ignores which button was pressed and calls the held
 * FortyDayWeatherFragment's showCitySelectDialog with false.
 */
package com.tt.czlcalendar.fragment;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final FortyDayWeatherFragment enclosingInstance;

    public DismissDialogListener(FortyDayWeatherFragment enclosingInstance) {
        this.enclosingInstance = enclosingInstance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        enclosingInstance.showCitySelectDialog(false);
    }
}
