/*
 * Reports the entry position to onDelete, if a listener is set, and always refreshes the outer
 * adapter.
 */
package com.tt.czlcalendar.adapter

import android.view.View

class DeleteClickListener(
    private val adapter: LuckyAdapter2,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onDelete(position)
        adapter.notifyDataSetChanged()
    }
}
