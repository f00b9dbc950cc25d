/*
 * Passes the tapped entry's text to onAdd, if a listener is set, then refreshes the outer adapter.
 */
package com.tt.czlcalendar.adapter

import android.view.View

class AddClickListener(
    private val adapter: LuckyAdapter2,
    private val itemAdapter: LuckyAdapter2.ItemAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onAdd(itemAdapter.getItem(position))
        adapter.notifyDataSetChanged()
    }
}
