/* Stand-in for MPAndroidChart's Legend (not served here): the chart's legend; the weather charts
 * switch it off, and this stand-in draws none. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
