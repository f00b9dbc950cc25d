/* Stand-in for MPAndroidChart's Utils (not served here): dp to pixels, text width, and the rounding
 * MyXAxisRenderer uses to pick its label step. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

import java.math.BigDecimal;
import java.math.MathContext;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /** number rounded to one significant digit: 3.25 gives 3, 6.5 gives 7, 0.78 gives 0.8. */
    public static float roundToNextSignificant(double number) {
        // NaN or an infinite number throws NumberFormatException here, from the BigDecimal
        // constructor. MPAndroidChart's Utils returns 0 for them.
        return new BigDecimal(number).round(new MathContext(1)).floatValue();
    }

    /** The next double above d. */
    public static double nextUp(double d) {
        return Math.nextUp(d);
    }
}
