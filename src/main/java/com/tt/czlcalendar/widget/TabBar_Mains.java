/*
 * A compound tab item. The constructor inflates tabbar_mains into this view and reads tab_title
 * and tab_icon from XML attributes. onFinishInflate then finds the icon and name views and applies
 * those values. setIcon and setName need onFinishInflate to have run first, because they use the
 * views it finds.
 */
package com.tt.czlcalendar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.czh.mycalendar.R;

public class TabBar_Mains extends LinearLayout {

    public final String title;

    public final Drawable icon;

    public ImageView iconView;
    public TextView nameView;
    public TabBar_Mains(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's children become children of this
        // LinearLayout, which lets findViewById locate them later.
        LayoutInflater.from(context).inflate(R.layout.tabbar_mains, this, true);
        // 初始化自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBar_Mains);
        // title and icon are null when the attribute is absent from the XML.
        title = typedArray.getString(R.styleable.TabBar_Mains_tab_title);
        icon = typedArray.getDrawable(R.styleable.TabBar_Mains_tab_icon);
        // 释放资源，供其他component使用
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 初始化控件
        iconView = findViewById(R.id.icon_tabbar);
        nameView = findViewById(R.id.name_tabbar);
        // 设置属性值
        if(!TextUtils.isEmpty(title)) {
            this.setName(title);
        }
        // 设置属性值
        if(icon != null) {
            this.setIcon(icon);
        }
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setName(String name) {
        nameView.setText(name);
    }
}
