package com.tt.czlcalendar.fragment;

public final class TemperatureAxisFormatter extends z1.c_2 {
    @Override
    public final String a(float value) {
        // Truncates toward zero: 23.7 shows "23°" and -3.7 shows "-3°".
        int temp = (int) value;
        return temp + "°";
    }
}
