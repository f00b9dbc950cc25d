/* Stand-in for MPAndroidChart's YAxis (not served here): a y axis, with the settings of XAxis. Its
 * labels sit left of the content; about five of them, as no caller sets a count. Every series here
 * is read on the left axis. */
package com.github.mikephil.charting.components;

public class YAxis extends XAxis {

    public enum AxisDependency {
        /**
         * Only LEFT is defined here; the library's AxisDependency also has RIGHT.
         */
        LEFT
    }

    public YAxis() {
        setLabelCount(5);
    }
}
