/*
 * Click handler on HuangliFragment that toggles the fragment's CalendarDialog. The dialog is
 * created on the first click and kept in the fragment for reuse. A click on an open dialog
 * dismisses it. Otherwise the click shows the dialog and resets its GregorianLunarCalendarView to
 * the current date. Every click, whether it opens or closes the dialog, is then reported to
 * SmartInterstitialManager, DatePickerHelper and AchievementManager.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.AchievementManager;
import almanac.DatePickerHelper;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import dialog.CalendarDialog;
import interstitial.SmartInterstitialManager;

import java.util.Calendar;
import java.util.HashMap;

public final class DatePickerClickListener implements View.OnClickListener {
    public final HuangliFragment fragment;

    public DatePickerClickListener(HuangliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        HuangliFragment fragment = this.fragment;
        if (fragment.datePickerDialog == null) {
            // Built lazily on the first click and reused after that. The callback carries this
            // listener, through which the dialog's confirm reaches the fragment.
            fragment.datePickerDialog = new CalendarDialog(fragment.getActivity(), new Callback(this));
        }

        // Toggles the date picker dialog.
        if (fragment.datePickerDialog.isShowing()) {
            fragment.datePickerDialog.dismiss();
        } else {
            // Cancel-on-back and cancel-on-outside-touch are set again before each show, so both
            // stay enabled on every showing of the reused dialog.
            fragment.datePickerDialog.setCancelable(true);
            fragment.datePickerDialog.setCanceledOnTouchOutside(true);
            fragment.datePickerDialog.show();

            GregorianLunarCalendarView calendarView = fragment.datePickerDialog.calendarView;
            int selectedColor = calendarView.themeColor;
            int normalColor = calendarView.normalColor;
            // The view's own current theme and normal colors are written back through the setters
            // before init.
            calendarView.setThemeColor(selectedColor);
            calendarView.setNormalColor(normalColor);
            // The current time is passed in, so the picker opens on today each time rather than on
            // the last selection, in the Gregorian or lunar mode held by the dialog's gregorian
            // field.
            calendarView.init(Calendar.getInstance(), fragment.datePickerDialog.gregorian, false);
        }

        // This usage reporting runs on closing clicks as well as opening ones.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("action", "date_picker");
        SmartInterstitialManager.getInstance().onFunctionUsed(fragment.getActivity(), "date_selection", properties);

        DatePickerHelper.getInstance().recordUsage(fragment.getActivity());

        AchievementManager.recordEvent(fragment.getActivity(), "date_selection");
    }

    /** The dialog's callback: holds the listener whose fragment the confirm updates. */
    public static final class Callback implements CalendarDialog.DataCallback {
        /**
         * The listener held here is the route from a dialog confirm back to its HuangliFragment.
         */
        public final DatePickerClickListener owner;

        public Callback(DatePickerClickListener owner) {
            this.owner = owner;
        }
    }
}
