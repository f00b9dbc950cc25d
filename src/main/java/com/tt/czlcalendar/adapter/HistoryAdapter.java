/*
 * Feeds a RecyclerView with history entries taken from allItems, either capped at five or in full
 * depending on showAll. A null placeholder after the third entry becomes an ad row. Callers set
 * allItems and showAll and then call updateItems, which rebuilds visibleItems and lets DiffUtil
 * animate the change. A null row maps to view type 1 and an AdHolder, and any other row maps to
 * type 0 and a HistoryHolder.
 */
package com.tt.czlcalendar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.AdStrategy;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史上的今天列表的adapter
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When false, updateItems shows at most the first five entries.
     */
    public boolean showAll = false;
    public Activity activity;
    /**
     * Expected to hold only HistoryBean.ListBean values. Any other type fails when cast during
     * binding, and a null element here would be shown as an ad row.
     */
    public ArrayList allItems = new ArrayList();
    /**
     * Holds the displayed rows, entries plus null ad markers, and every adapter callback indexes
     * into it.
     */
    public final ArrayList visibleItems = new ArrayList();

    /* 更新广告和其他数据列表条目 */
    public final void updateItems() {
        // The old rows are copied before clearing because the diff needs the previous contents.
        // Diffing visibleItems against itself would report no change.
        final ArrayList<HistoryBean.ListBean> oldItems = new ArrayList<>(visibleItems);
        visibleItems.clear();
        List<HistoryBean.ListBean> displayItems;
        if (!showAll && allItems.size() > 5) {
            displayItems = new ArrayList<>(allItems.subList(0, 5));
        } else {
            displayItems = new ArrayList<>(allItems);
        }

        // Example: 10 entries with showAll false keep five and give a0, a1, a2, null, a3, a4,
        // which is six rows. With four entries the null still follows a2, but three or fewer
        // entries get no ad row.
        for (int i = 0; i < displayItems.size(); i++) {
            visibleItems.add(displayItems.get(i));
            if (i == 2 && displayItems.size() > 3) {
                visibleItems.add(null);
            }
        }

        /*
         * 使用 DiffUtil 比较新旧数据集的差异，并通过调用 dispatchUpdatesTo() 方法将差异应用至适配器，
         * 以触发 RecyclerView 的更新动画。
         */
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return visibleItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldItems.get(oldItemPosition);
                Object newItem = visibleItems.get(newItemPosition);
                // Two null ad rows count as the same item, so the ad row stays in place instead of
                // being removed and inserted.
                if (oldItem == null && newItem == null) return true;
                if (oldItem == null || newItem == null) return false;
                if (oldItem instanceof HistoryBean.ListBean && newItem instanceof HistoryBean.ListBean) {
                    String oldTitle = ((HistoryBean.ListBean) oldItem).title;
                    // Entries match by title alone, and a null title never matches, not even
                    // another null title.
                    return oldTitle != null && oldTitle.equals(((HistoryBean.ListBean) newItem).title);
                }
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents use the same title test, so two entries with equal titles count as
                // unchanged and are not rebound.
                return areItemsTheSame(oldItemPosition, newItemPosition);
            }
        }).dispatchUpdatesTo(this);
    }

    /* 获取显示项数量 */
    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    /* 获取项目类型 */
    @Override
    public final int getItemViewType(int position) {
        return visibleItems.get(position) == null ? 1 : 0;
    }

    /* 绑定数据到 ViewHolder */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) holder;
            Activity act = activity;
            // 广告位只处理一次，之后隐藏容器
            if (!adHolder.loaded && act != null && !act.isFinishing()) {
                adHolder.loaded = true;
                AdStrategy.getAdId(act, 3);
                adHolder.container.setVisibility(View.GONE);
            }
        } else {
            // 绑定数据到正常ViewHolder
            HistoryHolder historyHolder = (HistoryHolder) holder;
            HistoryBean.ListBean item = (HistoryBean.ListBean) visibleItems.get(position);
            // 设置标题
            historyHolder.titleTv.setText(item.title);
            String lsdate = item.lsdate;
            String year;
            // The year is the first four characters of lsdate, so "19491001" gives "1949年". A null
            // or shorter value leaves just "年".
            if (lsdate != null && lsdate.length() >= 4) {
                year = lsdate.substring(0, 4);
            } else {
                year = "";
            }
            // 设置年份
            historyHolder.yearTv.setText(year+"年");
        }
    }

    /* 创建适当类型的ViewHolder */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Ad rows get a plain FrameLayout built in code, with RecyclerView.LayoutParams at
            // full width and content height.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            ));
            return new AdHolder(container);
        } else {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the layout's own params are applied.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history, parent, false);
            return new HistoryHolder(view);
        }
    }
    /* 正常数据项 ViewHolder */
    public static final class HistoryHolder extends RecyclerView.ViewHolder {
        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            yearTv = itemView.findViewById(R.id.tv_year);
            titleTv = itemView.findViewById(R.id.tv_title);
        }
        public final TextView yearTv;
        public final TextView titleTv;

    }

    /* 广告项 ViewHolder */
    public static final class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            this.container = itemView;
            this.loaded = false;
        }

        public boolean loaded = false;

        public final FrameLayout container;
    }
}
