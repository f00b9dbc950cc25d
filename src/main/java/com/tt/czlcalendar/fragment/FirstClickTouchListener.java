package com.tt.czlcalendar.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 首次触摸监听器
 * 用于监听日历Fragment中的首次按下事件
 */
public final class FirstClickTouchListener implements View.OnTouchListener {
    public final CalendarFragment fragment;

    public FirstClickTouchListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // firstTouchHandled makes this fire once per fragment. Returning false lets the touch
        // continue to the view's normal handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {  // 按下事件
            if (!fragment.firstTouchHandled) {  // 检查是否已触发过
                fragment.firstTouchHandled = true;  // 设置标志，防止重复触发
                fragment.triggerColdInterstitial("first_click");
            }
        }
        return false;  // 返回false，不消费事件
    }
}
