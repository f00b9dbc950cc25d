/*
 * Shows titled groups, each with a three-column grid of text entries, and passes taps from those
 * entries to a LuckyListener. For each group row, HomeHolder reloads the saved entries from
 * CalendarStore into selectLucks and builds a fresh ItemAdapter for the grid; a group with no
 * entries shows tvChangYong instead. EntryHolder sets the add and delete icon visibility from
 * selectMode, the group title and selectLucks. It then attaches the click listener classes, which
 * call back into listener and refresh this adapter.
 */
package com.tt.czlcalendar.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import almanac.CalendarStore
import com.czh.mycalendar.R

class LuckyAdapter2(
    activity: FragmentActivity
) : BaseListAdapter<GroupItem>(activity) {
    var listener: LuckyListener? = null

    // 选中时显示
    var selectMode = false

    // 添加的幸运事情
    lateinit var selectLucks: MutableList<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter<GroupItem>.ItemHolder {
        return HomeHolder()
    }

    inner class HomeHolder : ItemHolder(R.layout.adapter_lucky_home) {
        private val tvIndex by lazy { findView(R.id.tv_index) as TextView? }
        private val rvItem by lazy { findView(R.id.rv_item) as RecyclerView? }
        private val tvChangYong by lazy { findView(R.id.tv_chang_yong) as TextView? }

        override fun bindItem(position: Int) {
            // 已保存的幸运事情
            selectLucks = CalendarStore.loadCalendars()

            val items = getItem(position).entries?.toMutableList()
            val title = getItem(position).title
            tvIndex?.text = title


            val showList = items != null && items.isNotEmpty()
            if (showList) {
                rvItem?.visibility = View.VISIBLE
                tvChangYong?.visibility = View.GONE
                rvItem?.layoutManager = GridLayoutManager(context, 3)
                // The title!! throws if a group with entries has a null title; a new adapter per
                // bind keeps each grid tied to its own group's list.
                val rvAdapter = ItemAdapter(context, title!!)
                if (items == null) {
                    rvAdapter.items.clear()
                } else {
                    rvAdapter.items = items
                }
                rvAdapter.notifyDataSetChanged()
                rvItem!!.adapter = rvAdapter
            } else {
                rvItem?.visibility = View.GONE
                tvChangYong?.visibility = View.VISIBLE
            }
        }
    }

    inner class ItemAdapter(
        context: Context,
        private val category: String
    ) : BaseListAdapter<String>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter<String>.ItemHolder {
            return EntryHolder()
        }

        inner class EntryHolder : ItemHolder(R.layout.adapter_lucky_item) {
            private val tvItem by lazy { findView(R.id.tv_item) as TextView? }
            private val ivAdd by lazy { findView(R.id.iv_add) as ImageView? }
            private val ivDel by lazy { findView(R.id.iv_del) as ImageView? }

            @SuppressLint("NotifyDataSetChanged")
            override fun bindItem(position: Int) {
                val item = getItem(position)
                tvItem?.text = item
                // 常用组：显示删除按钮，不显示添加按钮
                val isChangYong = category.contains("常")
                if (isChangYong) {
                    ivAdd?.visibility = View.GONE
                    ivDel?.visibility = if (selectMode) View.VISIBLE else View.GONE
                } else {
                    ivAdd?.visibility = when {
                        !selectMode -> View.GONE
                        selectLucks.contains(item) -> View.GONE
                        else -> View.VISIBLE
                    }
                    ivDel?.visibility = View.GONE
                }
                // Listeners are rebuilt on each bind so the position they capture matches the
                // entry now shown in this holder.
                tvItem?.setOnLongClickListener(ToggleLongClickListener(this@LuckyAdapter2))
                tvItem?.setOnClickListener(ItemClickListener(this@LuckyAdapter2, this@ItemAdapter, position))
                ivAdd?.setOnClickListener(AddClickListener(this@LuckyAdapter2, this@ItemAdapter, position))
                ivDel?.setOnClickListener(DeleteClickListener(this@LuckyAdapter2, position))
            }
        }
    }

    interface LuckyListener {
        fun onAdd(name: String)
        fun onDelete(position: Int)
        fun onItemClick(name: String)
    }
}
