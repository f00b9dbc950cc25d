/* Stand-in for MPAndroidChart's Description (not served here): the chart's description text; the
 * weather charts switch it off, and this stand-in draws none. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
