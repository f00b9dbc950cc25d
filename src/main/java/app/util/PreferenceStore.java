/*
 * A lazily created singleton over the app_prefs SharedPreferences. Typed getters read directly,
 * and every put applies its own single-key edit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.czlcalendar.MyApplication;

/**
 * 应用级键值存储（SharedPreferences 封装）
 */
public final class PreferenceStore {

    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            // Relies on MyApplication.instance being set; MyApplication.onCreate sets it before
            // its own first getInstance call.
            instance = new PreferenceStore(MyApplication.instance);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        putInt(key, value);
    }
}
