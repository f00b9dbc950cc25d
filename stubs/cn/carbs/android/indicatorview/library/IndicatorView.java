/* Stand-in for carbs' IndicatorView (not served here): two choices, 公历 and 农历, side by side;
 * a tap selects one and tells the listener the old and new index. */
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IndicatorView extends LinearLayout {
    private final TextView[] items = new TextView[2];
    private int selected = 0;
    private OnIndicatorChangedListener listener;

    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int oldSelectedIndex, int newSelectedIndex);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The labels and colours are fixed in this stub, and attrs go only to LinearLayout. The
        // library reads its texts and colours from layout attributes.
        String[] texts = {"公历", "农历"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(texts[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            tv.setOnClickListener(v -> setSelected(index));
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            items[i] = tv;
        }
        paint();
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener l) {
        listener = l;
    }

    private void setSelected(int index) {
        if (index == selected) return;
        int old = selected;
        selected = index;
        paint();
        if (listener != null) listener.onIndicatorChanged(old, index);
    }

    private void paint() {
        for (int i = 0; i < 2; i++) {
            items[i].setTextColor(i == selected ? Color.WHITE : Color.DKGRAY);
            items[i].setBackgroundColor(i == selected ? 0xFFEF2828 : 0xFFF2F2F2);
        }
    }
}
