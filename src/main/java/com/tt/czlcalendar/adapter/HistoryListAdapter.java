/*
 * Binds HistoryItem names into item_lishi rows. Each recycled row is reused along with the
 * ItemHolder kept in its tag, so findViewById runs only when a row is first inflated.
 */
package com.tt.czlcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.czh.mycalendar.R;

import java.util.List;

/**
 * 收纳的历史记录的listView
 */
public final class HistoryListAdapter extends ArrayAdapter<HistoryItem> {
    /* 注意：ArrayAdapter 在列表数据较大时性能可能不如 RecyclerView.Adapter。 */
    public HistoryListAdapter(Context context, List<HistoryItem> items) {
        // 调用父类构造方法，传入上下文、布局资源ID和数据项列表。
        super(context, R.layout.item_lishi, items);
        // The same layout id is kept here because getView inflates rows itself instead of relying
        // on the superclass.
        this.layoutId = R.layout.item_lishi;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemHolder holder;
        // getItem returns the element at this position from the list given to the constructor. A
        // null element would fail at setText.
        HistoryItem item = getItem(position);
        if (convertView == null) {
            // 如果ConvertView为空，那么就加载view并设置Holder，利用系统自带的View复用机制
            view = LayoutInflater.from(getContext()).inflate(this.layoutId, parent, false);
            holder = new ItemHolder();
            holder.nameTv = view.findViewById(R.id.lishi_name); // 将 View 赋值给 holder
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemHolder) view.getTag();
        }
        // 将数据设置到 ViewHolder 中
        holder.nameTv.setText(item.name);
        return view;
    }

    public final int layoutId;
    public final class ItemHolder {
        public TextView nameTv;
    }
}
