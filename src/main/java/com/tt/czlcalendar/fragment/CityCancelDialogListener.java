/*
 * Logs the user's cancellation of city selection under the FortyDayWeatherFragment tag and changes
 * no state or stored setting.
 */
package com.tt.czlcalendar.fragment;

import android.content.DialogInterface;
import android.util.Log;

/**
 * 城市取消对话框监听器
 * 处理"取消"按钮点击，只记录日志
 */
public final class CityCancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("FortyDayWeatherFragment", "用户取消城市选择");
    }
}
