/*
 * Wraps Activity.finish in a Runnable bound to one activity.
 */
package com.tt.czlcalendar

import android.app.Activity

/**
 * 关闭页面（LuckyActivity 离开时运行）。
 */
class FinishRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
