package com.tt.czlcalendar;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Map;

/**
 * 包名：com.tt.czlcalendar
 * 描述：应用入口，初始化全局状态
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Handler mainHandler;
    /** 缓存的今日信息列表，每项含 "time" 与 "data" */
    public static ArrayList<Map<String, String>> cachedItems = new ArrayList<>();
    public static String statusText;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        PreferenceStore.getInstance();
    }
}
