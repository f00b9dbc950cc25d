/*
 * Holds a single constant array of four int values.
 */
package cn.carbs.android.gregorianlunarcalendar.library;

public final class R$styleable {
    public static final int[] ATTRS = {0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f};
}
