/*
 * Pairs a title with a list of entry strings. The list is stored by reference, not copied.
 */
package com.tt.czlcalendar.adapter;

import java.util.List;

/**
 * 收纳列表数据模型类
 */
public final class GroupItem {
    public final String title;
    public final List<String> entries;

    public GroupItem(String title, List<String> entries) {
        this.title = title;
        this.entries = entries;
    }
}
