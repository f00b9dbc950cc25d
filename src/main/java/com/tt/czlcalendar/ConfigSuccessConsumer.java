/*
 * Saves a successful init response into PreferenceStore: the config list as JSON with its save
 * time and lifetime, then the key with its own save time and lifetime. It finally logs the cached
 * entries whose settingMark equals one fixed mark. The config list is written only when the
 * response carries one, while the key fields are written on every call.
 */
package com.tt.czlcalendar;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import almanac.GsonHolder;

import app.remote.ConfigItem;
import app.remote.InitResponse;

import util.ConfigCache;
import app.util.PreferenceStore;

import java.util.ArrayList;

/**
 * 成功回调
 */
public final class ConfigSuccessConsumer implements Consumer<InitResponse> {
    public final MyApplication application;

    public ConfigSuccessConsumer(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void accept(InitResponse response) throws Exception {
        Log.i("MyApplication", "TestResp tostring" + response.toString());
        // 解析响应数据
        final ArrayList<ConfigItem> configItems = response.configure;
        if (configItems != null) {
            // 将配置信息以 JSON 形式存储到本地
            PreferenceStore store = PreferenceStore.getInstance();
            // The shared Gson in GsonHolder is created on first use and reused by later calls.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = new Gson();
            }
            store.putString("KEY_INIT_CONFIG", GsonHolder.gson.toJson(configItems));
            // This save time is in seconds, while KEY_AESKEY_TIME below is stored in milliseconds,
            // so each reader must compare with the matching unit.
            PreferenceStore.getInstance().putLong("KEY_INIT_CONFIG_TIME", System.currentTimeMillis() / 1000L);
            PreferenceStore.getInstance().putLong("KEY_INIT_CONFIG_EXPIRES_IN", response.expiresIn);
        }

        // 保存密钥和有效期
        PreferenceStore.getInstance().putString("KEY_TEMP_AESKEY", response.aesKey);
        PreferenceStore.getInstance().putLong("KEY_AESKEY_TIME", System.currentTimeMillis());
        PreferenceStore.getInstance().putLong("KEY_AESKEY_TIME_EXPIRESINTIME", response.expiresIn);

        // The list is read back through ConfigCache, not taken from the response, so the loop sees
        // whatever that cache returns. The loop only writes debug logs.
        for (ConfigItem configureItem : ConfigCache.getConfigList()) {
            if ("czhrlxm".equals(configureItem.settingMark)) {
                Log.d("MyApplication", "BuildConfig.MARK:czhrlxm");
                Log.d("MyApplication", "configureItem.settingMark:" + configureItem.settingMark);
                Log.d("MyApplication", "configureItem.minApp:" + configureItem.minApp);
                Log.d("MyApplication", "configureItem.android:" + configureItem.android);
                Log.d("MyApplication", "configureItem.androidVersionCode:" + configureItem.androidVersionCode);
                Log.d("MyApplication", "configureItem.iosVersionCode:" + configureItem.iosVersionCode);
            }
        }
    }
}
