/* Stand-in for MPAndroidChart's ValueFormatter (not served here): turns an axis value into its
 * label; the app's axis formatters give the labels. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here, where the library's version returns String.valueOf(value) by default.
     */
    public abstract String getFormattedValue(float value);
}
