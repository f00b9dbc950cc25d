/*
 * Confirms a typed city name after trimming it. A non-empty name is stored under
 * KEY_WEATHER_DEFAULT_CITY, copied into CommonUtils.defaultPrefix and passed to the fragment's
 * setCity, while an empty one only shows a toast.
 */
package com.tt.czlcalendar.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.util.CommonUtils;
import app.util.PreferenceStore;

/**
 * 城市输入对话框监听器
 * 处理城市输入对话框的确认按钮点击
 */
public final class CityInputDialogListener
        implements DialogInterface.OnClickListener {
    public final FortyDayWeatherFragment fragment;
    public final EditText cityInput;
    public final boolean locationRequested;

    public CityInputDialogListener(FortyDayWeatherFragment fragment, EditText cityInput, boolean locationRequested) {
        this.fragment = fragment;
        this.cityInput = cityInput;
        this.locationRequested = locationRequested;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FortyDayWeatherFragment fragment = this.fragment;
        String cityName = cityInput.getText().toString().trim();
        // Input of only spaces trims to an empty string and takes the else branch, so nothing is
        // saved and setCity is not called.
        if (!TextUtils.isEmpty(cityName)) {
            // permissionRequested is set only when this dialog was opened with locationRequested
            // true and a name was entered.
            if (locationRequested) {
                fragment.permissionRequested = true;
                Log.i("FortyDayWeatherFragment", "用户手动选择城市成功，设置 isLocationRequested = true");
            }
            /* 将用户选择的城市保存到本地 */
            PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", cityName);
            /* 同时更新CommonUtils中的全局城市设置 */
            CommonUtils.defaultPrefix = cityName;
            /* 更新Fragment中的城市 */
            fragment.setCity(cityName);
            /* 记录用户的选择 */
            Log.i("FortyDayWeatherFragment", "用户选择城市: " + cityName);
        } else if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "请输入有效的城市名称", Toast.LENGTH_SHORT).show();
        }
    }
}
