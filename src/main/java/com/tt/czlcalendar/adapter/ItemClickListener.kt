/*
 * Hands the tapped entry's text to onItemClick; with no listener set the tap does nothing, and no
 * refresh follows.
 */
package com.tt.czlcalendar.adapter

import android.view.View

class ItemClickListener(
    private val adapter: LuckyAdapter2,
    private val itemAdapter: LuckyAdapter2.ItemAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(itemAdapter.getItem(position))
    }
}
