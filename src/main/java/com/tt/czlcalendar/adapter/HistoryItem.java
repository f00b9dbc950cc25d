/*
 * Holds one history name for HistoryListAdapter to show in a row.
 */
package com.tt.czlcalendar.adapter;

/**
 * 历史记录的 Bean
 */
public final class HistoryItem {
    public final String name;

    public HistoryItem(String name) {
        this.name = name;
    }
}
