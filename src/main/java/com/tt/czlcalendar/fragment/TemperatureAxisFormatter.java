/*
 * Labels temperature axis values as whole degrees: the cast truncates toward zero, so 23.7 gives
 * "23°" and -3.7 gives "-3°".
 */
package com.tt.czlcalendar.fragment;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class TemperatureAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        int temp = (int) value;
        return temp + "°";
    }
}
