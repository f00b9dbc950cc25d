/*
 * Handles a failed config request by logging the throwable and its stack trace. It then reads the
 * locally cached config list only to choose which log line to write, and nothing is loaded or
 * retried here.
 */
package com.tt.czlcalendar;

import android.util.Log;

import io.reactivex.functions.Consumer;

import util.ConfigCache;

import java.util.ArrayList;

/**
 * 失败回调
 */

public final class ConfigErrorConsumer implements Consumer<Throwable> {
    public final MyApplication application;

    public ConfigErrorConsumer(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        Log.i("MyApplication", "TestResp tostring accept" + throwable.toString());
        throwable.printStackTrace();

        // 读取本地缓存的配置信息
        ArrayList cachedConfig = ConfigCache.getConfigList();
        // A null cache and an empty cache both count as no cache.
        if (cachedConfig != null && cachedConfig.size() > 0) {
            // 根据本地缓存是否存在输出日志
            Log.i("MyApplication", "getConfig: 网络请求失败，使用本地缓存配置");
        } else {
            Log.w("MyApplication", "getConfig: 网络请求失败且无本地缓存");
        }
    }
}
