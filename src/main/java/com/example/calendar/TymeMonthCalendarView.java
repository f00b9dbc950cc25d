/*
 * Draws a month of lunar-calendar days as a 7-column, 6-row grid and turns taps into date
 * selections. setCalendarData supplies the day list, and onDraw lays it out row by row by index.
 * onSizeChanged sets the cell sizes that both drawing and hit-testing read, while onMeasure fixes
 * the height at 0.96 of the width. An ACTION_DOWN tap maps its coordinates back to the same index,
 * stores selectedIndex and redraws. When a listener is set, the tap also pushes the chosen day
 * into the listener's fragment, logs it, and switches month for days outside the shown month.
 */
package com.example.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import almanac.AchievementManager;
import almanac.DatePickerHelper;
import analytics.EventTracker;
import interstitial.SmartInterstitialManager;
import app.lunar.LunarDayInfo;

import com.tt.czlcalendar.fragment.CalendarFragment;

import java.util.HashMap;
import java.util.List;

public class TymeMonthCalendarView extends View {

    /**
     * Grid order list: index i is drawn at row i / 7 and column i % 7; null or empty draws
     * nothing.
     */
    public List<LunarDayInfo> days;
    public Paint dayNumberPaint;
    public Paint labelPaint;
    public Paint fillPaint;
    public DateClickListener dateClickListener;
    /**
     * -1 means no cell is selected; onTouchEvent sets it and onDraw compares each index against
     * it.
     */
    public int selectedIndex = -1;
    /**
     * Integer division in onSizeChanged, so a 1080 px width gives 154 px cells and leaves 2 px
     * unused at the right.
     */
    public int cellWidth;
    public int cellHeight;

    public final int accentColor = Color.parseColor("#1F5A3B");
    public final int textColor = Color.parseColor("#302B24");
    public final int mutedTextColor = Color.parseColor("#B5A690");
    public final int secondaryTextColor = Color.parseColor("#8A7D6B");
    public final int festivalColor = Color.parseColor("#8F2D0A");
    public final int highlightColor = Color.parseColor("#C8751A");
    public final int selectionColor = Color.parseColor("#8F2D0A");
    public final int holidayColor = Color.parseColor("#8F2D0A");

    /**
     * Its color is reset to selectionColor before every circle, so its constructor color is never
     * what gets drawn.
     */
    public Paint selectionPaint;

    /**
     * Declares no methods; onTouchEvent casts the stored listener to the fragment package's class
     * to reach its fragment.
     */
    public interface DateClickListener {
    }

    public void setOnDateClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * Paints are built once here and reused by every onDraw call; onDraw still changes
     * labelPaint's size and color per cell.
     */
    public TymeMonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new Paint(Paint.ANTI_ALIAS_FLAG);

        dayNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayNumberPaint.setTextSize(spToPx(24));
        dayNumberPaint.setTextAlign(Paint.Align.CENTER);
        dayNumberPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(spToPx(13));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(secondaryTextColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(accentColor);
        fillPaint.setStyle(Paint.Style.FILL);

        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(accentColor);
        selectionPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; at density 3, 24 dp gives 72.5,
     * which becomes 72.
     */
    public final int dpToPx(float dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Same rounding as dpToPx but uses scaledDensity, which also follows the user's font size
     * setting.
     */
    public final int spToPx(float sp) {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }

    /**
     * Keeps only the text after the last space, then removes a leading four-digit 年,
     * one-or-two-digit 月, one-or-two-digit 日 date; "abc 春节" becomes "春节" and null becomes "".
     */
    public static String stripDatePrefix(String label) {
        if (label == null) return "";

        String s = label.trim();
        int space = s.lastIndexOf(' ');
        // After trim the string cannot end in a space, so in practice this only tests that a space
        // exists.
        if (space >= 0 && space < s.length() - 1) {
            s = s.substring(space + 1);
        }
        return s.replaceAll("^\\d{4}年\\d{1,2}月\\d{1,2}日", "").trim();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (days == null || days.isEmpty()) return;

        for (int i = 0; i < days.size(); i++) {
            LunarDayInfo day = days.get(i);
            // Row-major mapping: index 9 lands at row 1, column 2.
            int row = i / 7, col = i % 7;
            int left = col * cellWidth, top = row * cellHeight;
            int right = left + cellWidth;
            boolean isSelected = (i == selectedIndex);

            if (isSelected) {
                int centerX = left + cellWidth / 2;
                int centerY = top + cellHeight / 2;
                // Caps the circle at 24 dp or 44% of the smaller cell side, whichever is less, so
                // it stays inside small cells.
                float radius = Math.min(dpToPx(24), Math.min(cellWidth, cellHeight) * 0.44f);
                selectionPaint.setColor(selectionColor);
                canvas.drawCircle(centerX, centerY, radius, selectionPaint);
            }

            int numColor;
            // Out-of-month days are muted even on weekends; selection then overrides every case
            // with white for contrast on the filled circle.
            if (!day.isValid) numColor = mutedTextColor;
            else if (day.isWeekend) numColor = holidayColor;
            else numColor = textColor;
            if (isSelected) numColor = Color.WHITE;
            dayNumberPaint.setColor(numColor);
            // The day number's baseline sits 30 dp below the cell top regardless of cell height.
            int numberY = top + dpToPx(30);
            int centerX = left + cellWidth / 2;
            canvas.drawText(String.valueOf(day.day), centerX, numberY, dayNumberPaint);

            // On the first day of a lunar month the label shows the month's ganzhi instead of the
            // day name; a festival below replaces either.
            String dayLabel = day.lunarDayName.equals("初一") ? day.monthGanZhi : day.lunarDayName;
            // A lunar festival takes priority over a solar festival.
            String displayLabel = !day.lunarFestival.isEmpty() ? day.lunarFestival
                    : !day.solarFestival.isEmpty() ? day.solarFestival : "";

            // A lunar festival is drawn in highlightColor, a solar festival in festivalColor, and
            // a plain label in secondaryTextColor; out-of-month days are muted in all three.
            if (!day.lunarFestival.isEmpty()) {
                labelPaint.setColor(day.isValid ? highlightColor : mutedTextColor);
                dayLabel = stripDatePrefix(displayLabel);
            } else if (!displayLabel.isEmpty()) {
                labelPaint.setColor(day.isValid ? festivalColor : mutedTextColor);
                dayLabel = stripDatePrefix(displayLabel);
            } else {
                labelPaint.setColor(day.isValid ? secondaryTextColor : mutedTextColor);
            }

            if (isSelected) labelPaint.setColor(Color.WHITE);

            if (dayLabel != null && !dayLabel.isEmpty()) {
                // Leaves 6 dp of horizontal margin; Math.max keeps the limit at least 1 px in very
                // narrow cells.
                float maxLabelWidth = Math.max(1, cellWidth - dpToPx(6));
                float baseTextSize = spToPx(13), minTextSize = spToPx(8);
                labelPaint.setTextSize(baseTextSize);
                // Shrinks the text 1 sp per step until it fits or reaches 8 sp; at scaledDensity 3
                // that is 39 px down toward 24 px in 3 px steps.
                while (labelPaint.measureText(dayLabel) > maxLabelWidth
                        && labelPaint.getTextSize() > minTextSize) {
                    labelPaint.setTextSize(labelPaint.getTextSize() - spToPx(1));
                }
                // Baseline at 52 dp, or 7 dp above the cell bottom when the cell is shorter.
                int labelY = top + Math.min(dpToPx(52), cellHeight - dpToPx(7));
                if (labelPaint.measureText(dayLabel) <= maxLabelWidth) {
                    canvas.drawText(dayLabel, centerX, labelY, labelPaint);
                } else {
                    // Still too wide at the minimum size: split into two lines
                    labelPaint.setTextSize(minTextSize);
                    // Keeps the longest prefix that fits at minimum size and stops at the first
                    // prefix that is too wide; if even one character is too wide, the split stays
                    // at half the length.
                    int splitIndex = dayLabel.length() / 2;
                    for (int cut = 1; cut < dayLabel.length(); cut++) {
                        if (labelPaint.measureText(dayLabel.substring(0, cut)) <= maxLabelWidth) {
                            splitIndex = cut;
                        } else break;
                    }
                    if (splitIndex >= dayLabel.length()) splitIndex = dayLabel.length() - 1;
                    // A one-character label gives splitIndex 0 and is drawn whole on a single
                    // line.
                    if (splitIndex > 0 && splitIndex < dayLabel.length()) {
                        // The second line sits at 53 dp or 6 dp above the cell bottom, and the
                        // first line sits 10 dp above it.
                        int secondLineY = top + Math.min(dpToPx(53), cellHeight - dpToPx(6));
                        int firstLineY = secondLineY - dpToPx(10);
                        canvas.drawText(dayLabel.substring(0, splitIndex), centerX, firstLineY, labelPaint);
                        canvas.drawText(dayLabel.substring(splitIndex), centerX, secondLineY, labelPaint);
                    } else {
                        canvas.drawText(dayLabel, centerX, labelY, labelPaint);
                    }
                }
            }

            // The "今" badge is shown only when the day is both ready and selected: a 12 dp accent
            // ring centred 5 dp from the cell's right edge and 13 dp below its top.
            if (day.isReady && isSelected) {
                int badgeCenterX = right - dpToPx(5);
                int badgeCenterY = top + dpToPx(13);
                Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                badgePaint.setColor(accentColor);
                badgePaint.setStyle(Paint.Style.STROKE);
                badgePaint.setStrokeWidth(dpToPx(1.5f));
                canvas.drawCircle(badgeCenterX, badgeCenterY, dpToPx(12), badgePaint);
                badgePaint.setStyle(Paint.Style.FILL);
                badgePaint.setTextAlign(Paint.Align.CENTER);
                badgePaint.setTextSize(spToPx(12));
                badgePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                canvas.drawText("今", badgeCenterX, badgeCenterY + dpToPx(4), badgePaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height spec; a 1080 px width measures 1036 px tall.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * 0.96f);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Six rows cover the most weeks a month can span when drawn seven days per row.
        cellWidth = w / 7;
        cellHeight = h / 6;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled and returns true, which consumes the gesture; other actions
        // go to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX(), y = (int) event.getY();
            // The column is clamped to 6 so taps in the leftover right-hand pixels hit the last
            // column; rows are not clamped, and the bounds check below rejects them instead.
            int col = Math.min(x / cellWidth, 6), row = y / cellHeight;
            int index = row * 7 + col;
            
            // Taps past the end of the list are still consumed but leave the selection unchanged.
            if (days != null && index >= 0 && index < days.size()) {
                selectedIndex = index;
                invalidate();
                if (dateClickListener != null) {
                    LunarDayInfo dayInfo = days.get(index);
                    // The listener must be fragment.DateClickListener; any other implementation
                    // fails this cast.
                    CalendarFragment fragment = ((com.tt.czlcalendar.fragment.DateClickListener) dateClickListener).fragment;
                    // The day is stored on the fragment before saveLastDate, which reads and may
                    // replace it.
                    fragment.mSelectedDate = dayInfo;
                    fragment.saveLastDate();
                    // Re-read after saveLastDate so the detail shows whatever selection that
                    // call left in place.
                    LunarDayInfo selected = fragment.mSelectedDate;
                    if (selected != null) {
                        fragment.showDayDetail(selected);
                    }
                    // Interstitial behaviour is recorded only while the hosting activity exists
                    // and is not finishing.
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        SmartInterstitialManager.BehaviorRecorder.recordBehavior(fragment.getContext(), 3);
                        if (fragment.flCalendarFeedAd != null) {
                            fragment.getActivity();
                        }
                    }
                    int month = dayInfo.month;
                    int dayOfMonth = dayInfo.day;
                    // History is loaded by month and day only, without the year.
                    fragment.loadHistory(month, dayOfMonth);
                    HashMap map = new HashMap<>();
                    int year = dayInfo.year;
                    int selectedMonth = dayInfo.month;
                    // Parts are not zero-padded, so month 3 and day 7 end in "-3-7".
                    map.put("selected_date", year + "-" + selectedMonth + "-" + dayOfMonth);
                    map.put("is_current_month", dayInfo.isValid);
                    EventTracker.getInstance().logEvent(fragment.getActivity(), "date_selection", map);
                    DatePickerHelper.getInstance();
                    DatePickerHelper.onDatePicked(fragment.getActivity());
                    AchievementManager.recordEvent(fragment.getActivity(), "date_selection");
                    // A day outside the shown month switches the calendar to that month
                    if (!dayInfo.isValid) {
                        // The fragment's year and month are set before renderCalendar so that it
                        // redraws the tapped day's month.
                        fragment.mCurrentYear = year;
                        fragment.mCurrentMonth = selectedMonth;
                        fragment.renderCalendar();
                        EventTracker.getInstance().logAction(fragment.getActivity(), "calendar_navigation", "month_switch");
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * selectedIndex is not reset, so after new data the highlight stays on the same grid position.
     */
    public void setCalendarData(List<LunarDayInfo> days) {
        this.days = days;
        invalidate();
    }
}
