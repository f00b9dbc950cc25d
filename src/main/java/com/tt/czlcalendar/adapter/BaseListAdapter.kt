/*
 * Backs the adapter with a mutable items list that getItem and getItemCount read directly, so a
 * change to the list shows only after the caller notifies the adapter.
 */
package com.tt.czlcalendar.adapter

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

abstract class BaseListAdapter<T>(context: Context) : ClickableRecyclerAdapter<BaseListAdapter<T>.ItemHolder>(context) {
    /**
     * 列表数据
     */
    public var items: MutableList<T> = ArrayList()

    /**
     * 获取某条数据
     *
     * @param position 位置
     * @return 返回数据
     */
    public fun getItem(@IntRange(from = 0) position: Int): T {
        return items[position]
    }

    /**
     * 获取数据数量
     *
     * @return 返回数据数量
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner, so holders in subclasses can call getItem from bindItem.
     */
    abstract inner class ItemHolder(@LayoutRes layoutId: Int) : ClickableViewHolder(layoutId)
}
