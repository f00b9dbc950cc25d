/*
 * Dialog that lets the user pick a date in Gregorian or lunar mode and pushes the choice into the
 * owning date-picker fragment. onCreate sizes the window and wires the indicator and the confirm
 * button. The indicator toggles the calendar view's mode. The confirm click reads the selected
 * date, dismisses the fragment's picker dialog, sets its solar and lunar day and refreshes it. The
 * callback must be a DatePickerClickListener.Callback, because onClick casts it back to reach its
 * owner.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.fragment.DatePickerClickListener;
import com.tt.czlcalendar.fragment.DatePickerClickListener.Callback;
import com.tyme.solar.SolarDay;

import java.util.Calendar;

public final class CalendarDialog extends Dialog implements View.OnClickListener, IndicatorView.OnIndicatorChangedListener {
    public final DataCallback callback;
    public GregorianLunarCalendarView calendarView;

    public CalendarDialog(FragmentActivity baseActivity, Callback callback) {
        super(baseActivity, R.style.dialog);
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.button_get_data) {
            ChineseCalendar calendar = calendarView.getCalendarData().getCalendar();

            calendar.get(Calendar.YEAR);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DATE);
            calendar.get(ChineseCalendar.CHINESE_YEAR);
            calendar.get(ChineseCalendar.CHINESE_MONTH);
            calendar.get(ChineseCalendar.CHINESE_DATE);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added to get the 1–12 month that
            // SolarDay.fromYmd takes; the Gregorian fields are read whichever mode the picker is
            // showing.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);

            DatePickerClickListener datePickerClickListener = ((Callback) callback).owner;
            datePickerClickListener.fragment.datePickerDialog.dismiss();
            datePickerClickListener.fragment.solarDay = SolarDay.fromYmd(year, month, date);
            // The lunar day is derived from the new solar day so the two agree before
            // refreshContent redraws.
            datePickerClickListener.fragment.lunarDay = datePickerClickListener.fragment.solarDay.getLunarDay();
            datePickerClickListener.fragment.refreshContent();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_glc);
        Window window = getWindow();
        // Removes the decor view's padding so the content fills the width computed below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Width is 90% of the screen, capped at 480dp converted to pixels with rounding; e.g. a
        // 1080px screen at density 3 gives 972px, under the 1440px cap, while a 2560px screen at
        // density 2 gives 2304px and is cut to 960px.
        attributes.width = (int) (((double) windowManager.getDefaultDisplay().getWidth()) * 0.9d);
        if (attributes.width > ((int) ((480.0f * getContext().getResources().getDisplayMetrics().density) + 0.5f))) {
            attributes.width = (int) ((480.0f * getContext().getResources().getDisplayMetrics().density) + 0.5f);
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // calendarView must be looked up here, since both onIndicatorChanged and onClick use it
        // once their listeners are attached below.
        calendarView = findViewById(R.id.calendar_view);
        ((IndicatorView) findViewById(R.id.indicator_view)).setOnIndicatorChangedListener(this);
        findViewById(R.id.button_get_data).setOnClickListener(this);
    }

    /** 指示器当前的选择；再次打开时选择器按它的模式初始化 */
    public boolean gregorian = true;

    /** 指示器：0 = 公历，1 = 农历 */
    @Override
    public final void onIndicatorChanged(int oldSelectedIndex, int newSelectedIndex) {
        // Index 0 selects Gregorian; any other index is treated as lunar, both for the flag and
        // for the view's mode.
        gregorian = newSelectedIndex == 0;
        if (newSelectedIndex == 0) {
            calendarView.toGregorianMode();
        } else {
            calendarView.toLunarMode();
        }
    }

    public interface DataCallback {
    }
}
