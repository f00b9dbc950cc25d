/*
 * Saves each checked-state change of the push switch to PreferenceStore under KEY_IS_PUSH, the
 * same key MineFragment reads to restore the switch.
 */
package com.tt.czlcalendar.fragment;

import android.widget.CompoundButton;

import app.util.PreferenceStore;

/**
 * 推送开关监听器
 * 作用：响应推送开关状态变化，保存到PreferenceStore
 */
public final class PushSwitchListener implements
        CompoundButton.OnCheckedChangeListener {
    public PushSwitchListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean isChecked) {
        PreferenceStore.getInstance().putBoolean("KEY_IS_PUSH",
                        isChecked);
    }
}
