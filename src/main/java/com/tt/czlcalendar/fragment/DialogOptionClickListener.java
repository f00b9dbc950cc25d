/*
 * Handles a button of the city prompt by the option fixed at construction: 0 opens the city picker
 * with false, and any other value calls useDefaultCity. This is the reverse of
 * CityDefaultDialogListener, where 0 means the default city.
 */
package com.tt.czlcalendar.fragment;

import android.content.DialogInterface;

/**
 * 对话框选项点击监听器
 */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /* 模式标识：0=打开城市选择对话框, 其他=使用默认城市 */

    public final int option;
    public final FortyDayWeatherFragment fragment;

    public DialogOptionClickListener(FortyDayWeatherFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (option) {
            case 0:
                /* 选项0：打开城市选择对话框 */
                fragment.showCitySelectDialog(false);
                break;
            default:
                /* 其他选项：使用默认城市 */
                fragment.useDefaultCity();
                break;
        }
    }
}
