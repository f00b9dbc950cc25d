/* Stand-in for MPAndroidChart's ValueFormatter (not served here): turns an axis or entry value into
 * its label; the app's axis formatters override getFormattedValue. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
