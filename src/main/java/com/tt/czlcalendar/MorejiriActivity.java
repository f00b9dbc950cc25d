/*
 * Shows today's month and day, and lists the entries cached in MyApplication.cachedItems, each
 * shown as its "time" value and its "data" value on two lines.
 */
package com.tt.czlcalendar;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.adapter.HistoryItem;
import com.tt.czlcalendar.adapter.HistoryListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class MorejiriActivity  extends AppCompatActivity {
    public ArrayList items ;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_jinri);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added: March 5 becomes "3/5".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        ((TextView)(findViewById(R.id.data2))).setText(month + "/" + day);

        items = new ArrayList<HistoryItem>();
        ArrayList cachedItems = MyApplication.cachedItems;
        // When the cache is empty, the adapter gets an empty list.
        if (cachedItems.size() > 0) {
            for (int i = 0; i < cachedItems.size(); i++) {
                Map item = (Map) cachedItems.get(i);
                if (item != null) {
                    // A missing key yields null, which string concatenation prints as the text
                    // "null".
                    String title = item.get("time") + "\n" + item.get("data");
                    HistoryItem historyItem = new HistoryItem(title);
                    items.add(historyItem);
                }
            }
        }
        HistoryListAdapter adapter = new HistoryListAdapter(this, items);

        ListView listView = findViewById(R.id.lisListView);
        listView.setAdapter(adapter);
    }
}
