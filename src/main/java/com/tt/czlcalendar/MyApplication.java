/*
 * The process entry point. onCreate publishes the instance and a main-thread Handler, initializes
 * MMKV and the preference store, registers activity counting and fetches the remote config. SDK
 * setup is kept separate in initSdks, which starts the ad SDK, forwards its result to
 * SdkCallbackHolder and requests the OAID.
 */
package com.tt.czlcalendar;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.czh.mycalendar.R;
import com.tencent.mmkv.MMKV;

import app.remote.ApiClient;
import app.remote.DecryptTransformer;
import app.remote.InitResponse;
import app.remote.MarkConfigApi;
import app.remote.MultipartClient;
import app.splash.ActivityCounter;
import app.splash.SdkCallbackHolder;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 包名：com.tt.czlcalendar
 * 描述：应用入口，初始化全局状态
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; PreferenceStore.getInstance, InstallTimeChecker and SplashPolicy
     * all read it.
     */
    public static MyApplication instance;
    public static Handler mainHandler;
    /** 缓存的今日信息列表，每项含 "time" 与 "data" */
    public static ArrayList<Map<String, String>> cachedItems = new ArrayList<>();
    public static String statusText;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before PreferenceStore.getInstance below, which builds the store from this
        // field.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        MMKV.initialize(this);
        PreferenceStore.getInstance();
        // 前后台切换计数（开屏广告的冷/热启动判断）
        registerActivityLifecycleCallbacks(new ActivityCounter());
        getConfig();
    }

    /** 拉取后台动态配置（加密返回，DecryptTransformer 解密验签） */
    public final void getConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mark", "czhrlxm");
        // Sends the mark czhrlxm as multipart parts. The reply passes through DecryptTransformer
        // before reaching ConfigSuccessConsumer, and any error goes to ConfigErrorConsumer.
        ApiClient.createService(MarkConfigApi.class, null)
                .initByMark(MultipartClient.toMultipartBodies(params))
                .compose(new DecryptTransformer<>(InitResponse.class))
                .subscribe(new ConfigSuccessConsumer(this), new ConfigErrorConsumer(this));
    }

    /** 用户同意隐私政策后初始化第三方 SDK：穿山甲广告与 OAID */
    public final void initSdks() {
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName(getString(R.string.app_name))
                .build());
        // 初始化结果交给开屏页登记的回调
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("MyApplication", "穿山甲 SDK 初始化成功");
                // If no callback is registered at that moment, the result is only logged.
                if (SdkCallbackHolder.callback != null) {
                    SdkCallbackHolder.callback.success();
                }
            }

            @Override
            public void fail(int code, String message) {
                Log.e("MyApplication", "穿山甲 SDK 初始化失败 code=" + code + ", msg=" + message);
                if (SdkCallbackHolder.callback != null) {
                    SdkCallbackHolder.callback.fail(code, message);
                }
            }
        });
        // Runs right after start, without waiting for the ad SDK's result.
        requestOaid();
    }

    /** 获取 OAID（激活回传使用），结果存入 KEY_OAID */
    public final void requestOaid() {
        MdidSdkHelper.InitSdk(this, false, (isSupport, supplier) -> {
            String oaid = supplier.getOAID();
            Log.d("MyApplication", "OAID isSupport=" + isSupport);
            // An empty or null OAID leaves any stored KEY_OAID untouched.
            if (!TextUtils.isEmpty(oaid)) {
                PreferenceStore.getInstance().putString("KEY_OAID", oaid);
            }
        });
    }
}
