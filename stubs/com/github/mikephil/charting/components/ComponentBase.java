/* Stand-in for MPAndroidChart's ComponentBase (not served here): the base of the chart's
 * decorations; neither the legend nor the description is drawn here, so switching them off
 * changes nothing. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    /**
     * Ignored here, where the library hides the component.
     */
    public void setEnabled(boolean enabled) {
    }
}
