/*
 * Builds a RecyclerView adapter whose holders pass child-view clicks and long presses to listeners
 * kept in two SparseArrays keyed by view id, plus an optional long-press listener for the whole
 * row. Each holder wires itself in its init block from whatever is registered at that moment.
 * onBindViewHolder records an offset that the click handlers add to the layout position before
 * they check that the row is still in range. Subclasses supply bindItem and the item count, and
 * attaching to a RecyclerView provides the parent that holders inflate against.
 */
package com.tt.czlcalendar.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义Adapter
 *
 */
abstract class ClickableRecyclerAdapter<VH : ClickableRecyclerAdapter<VH>.ClickableViewHolder>(protected val context: Context) :
    RecyclerView.Adapter<VH>() {
    /**
     * RecyclerView
     */
    protected var recyclerView: RecyclerView? = null

    /**
     * 点击监听，保存点击事件监听对象
     */
    private val clickViewMap by lazy {
        // Keyed by view id. Holders read it only in init, so an id added after a holder exists is
        // never wired on that holder.
        SparseArray<OnItemClickListener>()
    }

    private val longClickViewMap by lazy {
        SparseArray<OnItemLongClickListener>()
    }
    /**
     * Read in each holder's init, so it must be set before holders are created or existing rows
     * never get the row long-press listener.
     */
    var rowLongClickListener: OnRowLongClickListener? = null
    protected var positionOffset: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Falls back to a vertical linear layout only when the caller has set no layout manager.
        if (this.recyclerView!!.getLayoutManager() == null) {
            this.recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // This is one field shared by all holders and overwritten on every bind. For example,
        // binding position 5 to a holder whose adapter position is 5 stores 0, which onClick and
        // onLongClick later add to the layout position.
        positionOffset = position - holder.getAdapterPosition()
        holder.bindItem(position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * ViewHolder，让ViewHolder实现点击事件
     */
    abstract inner class ClickableViewHolder(view: View?) : RecyclerView.ViewHolder(view!!),
        View.OnClickListener, View.OnLongClickListener {
        /**
         * Inflates using the attached RecyclerView for layout params without adding the view to
         * it. Before onAttachedToRecyclerView this parent is null.
         */
        protected constructor(@LayoutRes layoutId: Int) : this(
            LayoutInflater.from(context).inflate(
                layoutId,
                recyclerView,
                false
            )
        )

        /**
         * Runs once per holder at creation. Registered ids that are missing from this row's layout
         * are skipped because findView returns null for them.
         */
        init {
            if (rowLongClickListener != null) {
                itemView.setOnLongClickListener(this)
            }

            val viewSize = clickViewMap.size()
            for (i in 0..<viewSize) {
                val clickView = findView<View?>(clickViewMap.keyAt(i))
                if (clickView != null) {
                    clickView.setOnClickListener(this)
                }
            }
            val viewSizeLong = longClickViewMap.size()
            for (i in 0..<viewSizeLong) {
                val clickView = findView<View?>(longClickViewMap.keyAt(i))
                if (clickView != null) {
                    clickView.setOnLongClickListener(this)
                }
            }
        }


        /**
         * 根据id查找view
         *
         * @param viewId view的id
         * @return 返回查找的view
         */
        protected fun <V : View?> findView(@IdRes viewId: Int): V? {
            @Suppress("UNCHECKED_CAST")
            return itemView.findViewById<View>(viewId) as V?
        }

        /**
         * 绑定数据
         *
         * @param position 位置
         */
        abstract fun bindItem(position: Int)

        override fun onClick(view: View) {
            // Rows whose computed position falls outside 0 until getItemCount() are ignored and no
            // listener runs.
            val position = this.getLayoutPosition() + positionOffset
            if (position < 0 || position >= this@ClickableRecyclerAdapter.getItemCount()) {
                return
            }

            // init never gives the row view itself a click listener, so this guard only matters
            // when a registered id matches the root view.
            if (view === itemView) {
                // 点击自己，跳过。
                return
            }

            // onItemClick takes no arguments, so the row position is not passed on to the
            // listener.
            val clickListener = clickViewMap.get(view.id)
            if (clickListener != null) {
                clickListener.onItemClick()
            }
        }

        override fun onLongClick(view: View): Boolean {
            val position = this.getLayoutPosition() + positionOffset
            if (position < 0 || position >= this@ClickableRecyclerAdapter.getItemCount()) {
                return false
            }

            // A long press on the row reports the checked position and consumes the event only
            // when rowLongClickListener is set. Returning false leaves the event unhandled.
            if (view === itemView) {
                // 点击自己。
                if (rowLongClickListener != null) {
                    rowLongClickListener!!.onRowLongClick(position)
                    return true
                }

                return false
            }

            val clickListener = longClickViewMap.get(view.id)
            if (clickListener != null) {
                return clickListener.onItemLongClick()
            }
            return false
        }
    }

    /**
     * 点击事件监听
     */
    interface OnItemClickListener {
        /**
         * 点击事件
         */
        fun onItemClick()
    }

    /**
     * 长按点击事件监听
     */
    interface OnItemLongClickListener {
        /**
         * 长按点击事件
         */
        fun onItemLongClick(): Boolean
    }

    /**
     * 行长按点击事件监听
     */
    interface OnRowLongClickListener {
        /**
         * 行长按点击事件
         */
        fun onRowLongClick(position: Int)
    }
}
