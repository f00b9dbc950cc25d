/*
 * Rebuilds the configuration list from the JSON stored in PreferenceStore on every call; nothing
 * is kept in memory between calls.
 */
package util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import almanac.GsonHolder;
import app.remote.ConfigItem;
import app.util.PreferenceStore;

import java.util.ArrayList;

/**
 * 本地缓存的后台配置列表（KEY_INIT_CONFIG，JSON）
 */
public final class ConfigCache {
    /** 未缓存时返回空列表 */
    public static ArrayList<ConfigItem> getConfigList() {
        String json = PreferenceStore.getInstance().getString("KEY_INIT_CONFIG");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson creates ConfigItem objects and not maps;
        // stored text that is not valid JSON makes Gson throw.
        return GsonHolder.gson.fromJson(json, new TypeToken<ArrayList<ConfigItem>>() {}.getType());
    }
}
