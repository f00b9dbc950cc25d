/*
 * Handles a button of the default-city prompt. Option 0 stores the fixed default city under
 * KEY_WEATHER_DEFAULT_CITY and passes it to setCity, and any other option reopens the city picker.
 */
package com.tt.czlcalendar.fragment;

import android.content.DialogInterface;

import app.util.PreferenceStore;

/**
 * 城市默认选择对话框监听器
 * 功能：处理"使用默认城市"和"重新选择"按钮点击
 */
public final class CityDefaultDialogListener implements DialogInterface.OnClickListener {
    /* 模式标识：0=使用默认城市(北京市), 其他=重新选择 */

    public final int option;
    public final FortyDayWeatherFragment fragment;

    public CityDefaultDialogListener(FortyDayWeatherFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice depends only on the option set at construction and the dialog's which
        // argument is ignored, so each button needs its own instance.
        switch (option) {
            case 0:
                /* 选项0：使用默认城市(北京市) */
                /* 将默认城市北京市保存到本地存储 */
                PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "北京市");
                /* 更新Fragment中的城市 */
                fragment.setCity("北京市");
                break;
            default:
                /* 其他选项：重新选择 - 打开城市选择对话框 */
                // Any other option reopens the picker with false, as in DialogOptionClickListener.
                fragment.showCitySelectDialog(false);
                break;
        }
    }
}
