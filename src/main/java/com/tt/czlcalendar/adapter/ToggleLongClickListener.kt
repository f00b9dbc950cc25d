/*
 * Flips the adapter's selectMode on any long press, redraws every row and consumes the event.
 */
package com.tt.czlcalendar.adapter

import android.view.View

class ToggleLongClickListener(private val adapter: LuckyAdapter2) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        adapter.selectMode = !adapter.selectMode
        adapter.notifyDataSetChanged()
        return true
    }
}
