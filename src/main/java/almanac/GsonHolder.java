/*
 * Creates one shared Gson instance when the class is loaded. The field is public and not final.
 */
package almanac;

import com.google.gson.Gson;

/** Gson 持有者单例 */
public final class GsonHolder {
    public static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
}
