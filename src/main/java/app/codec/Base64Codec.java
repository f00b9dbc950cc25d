/*
 * Decodes with Android's DEFAULT flags; invalid input makes Base64.decode throw
 * IllegalArgumentException.
 */
package app.codec;

import android.util.Base64;

/**
 * Base64 解码
 */
public final class Base64Codec {
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
