/* Stand-in for MPAndroidChart's IFillFormatter (not served here): only named as the type of
 * ILineDataSet.getFillFormatter(); the line's area is filled down to the content's bottom. */
package com.github.mikephil.charting.formatter;

/**
 * Empty here; the library's IFillFormatter declares getFillLinePosition.
 */
public interface IFillFormatter {
}
