/*
 * Hosts the app's five bottom tabs as root fragments of a fragmentation SupportActivity, reopening
 * on the last saved tab and counting each launch for the rating prompt. Each tab click records an
 * interaction and a "function_use" event, then calls selectTab. selectTab clears every tab's
 * selected state, saves the index, highlights one tab and shows its fragment. Picking tab 2 also
 * calls startLuckTabServices, which runs once per activity instance and only after the cold splash
 * has finished. It starts the session time trigger and preloads ads on a background thread.
 * onPause and onResume report state codes 2 and 1 to the interstitial manager, and onDestroy stops
 * the trigger and disposes the tracked subscriptions.
 */
package com.tt.czlcalendar;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.databinding.ActivityMainBinding;
import com.tt.czlcalendar.fragment.CalendarFragment;
import com.tt.czlcalendar.fragment.FortyDayWeatherFragment;
import com.tt.czlcalendar.fragment.HuangliFragment;
import com.tt.czlcalendar.fragment.LuckyFragment;
import com.tt.czlcalendar.fragment.MineFragment;
import com.tt.czlcalendar.fragment.MultiTaskRunnable;
import com.tt.czlcalendar.splash.SplashAdLoader;
import com.weikaiyun.fragmentation.ISupportFragment;
import com.weikaiyun.fragmentation.SupportActivity;

import almanac.AchievementManager;
import almanac.DatePickerHelper;
import almanac.FallbackActivationRetry;
import almanac.SessionTimeTrigger;
import app.util.PreferenceStore;
import interstitial.AdStatsTracker;
import interstitial.InterstitialTrigger;
import interstitial.SmartInterstitialManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 包名：com.tt.czlcalendar
 * 描述：工程入口activity
 */
public class MainActivity extends SupportActivity {
    /**
     * Index of the calendar tab, used as the fallback whenever a saved or requested tab index
     * falls outside 0 to 4.
     */
    public static final int DEFAULT_TAB = 0;
    public ActivityMainBinding binding;
    public CalendarFragment indexFragment;
    public HuangliFragment huangliFragment;
    public MineFragment mineFragment;
    public LuckyFragment luckFragment;
    public FortyDayWeatherFragment weatherFragment;
    /**
     * Each non-null entry that is not yet disposed is disposed in onDestroy, and the list is then
     * cleared.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // 记录启动次数，用于评分提示
        SharedPreferences preferences = getSharedPreferences("rate_prompt_prefs", MODE_PRIVATE);
        // onCreate also runs when the activity is recreated, so this counter goes up on recreation
        // as well as on a cold launch.
        int launchCount = preferences.getInt("rate_prompt_launch_count", 0);
        preferences.edit().putInt("rate_prompt_launch_count", launchCount + 1).apply();
        // 点过“以后再说”后另记启动次数（MineFragment 满 3 次再弹）
        if (preferences.getBoolean("rate_prompt_later_clicked", false)) {
            // This second counter moves only after the "later" flag is set, for example from 2 to
            // 3 on the next launch.
            preferences.edit().putInt("launch_after_later", preferences.getInt("launch_after_later", 0) + 1).apply();
        }

        AchievementManager.trackDailyUsage(this);

        // The stored value must be in 0 to 4, the five tab positions, so a value such as 7 falls
        // back to the calendar tab.
        int savedTabIndex = PreferenceStore.getInstance().preferences.getInt("KEY_LAST_HOME_TAB", 0);
        if (savedTabIndex < 0 || savedTabIndex > 4) {
            savedTabIndex = DEFAULT_TAB;
        }
        // On a fresh start the fragments are created here. On a restore the fragment manager has
        // already re-added them, so they are looked up instead of being created twice.
        if (savedInstanceState == null) {
            this.indexFragment = new CalendarFragment();
            this.huangliFragment = new HuangliFragment();
            this.luckFragment = new LuckyFragment();
            this.mineFragment = new MineFragment();
            Bundle weatherArgs = new Bundle();
            FortyDayWeatherFragment weather = new FortyDayWeatherFragment();
            weather.setArguments(weatherArgs);
            this.weatherFragment = weather;
            // The array order sets each tab's index: 0 calendar, 1 huangli, 2 lucky, 3 weather, 4
            // mine. selectTab's cases depend on this order.
            ISupportFragment[] fragments = {
                    this.indexFragment, this.huangliFragment, this.luckFragment, weather, this.mineFragment
            };
            // 加载多个根 Fragment，并显示上次选中的标签页
            loadMultipleRootFragment(R.id.contener, savedTabIndex, fragments);
        } else {
            this.indexFragment = findFragment(CalendarFragment.class);
            this.huangliFragment = findFragment(HuangliFragment.class);
            this.luckFragment = findFragment(LuckyFragment.class);
            this.mineFragment = findFragment(MineFragment.class);
            this.weatherFragment = findFragment(FortyDayWeatherFragment.class);
        }
        // Every tab listener does the same two recordings first. Only the index passed to
        // selectTab differs, following the fragment array order.
        this.binding.menu.tabIndex.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DatePickerHelper.recordInteraction(MainActivity.this);
                        AchievementManager.recordEvent(MainActivity.this, "function_use");
                        selectTab(DEFAULT_TAB);
                    }
                });
        this.binding.menu.tabHuangli.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DatePickerHelper.recordInteraction(MainActivity.this);
                        AchievementManager.recordEvent(MainActivity.this, "function_use");
                        selectTab(1);
                    }
                });
        this.binding.menu.tabMine.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DatePickerHelper.recordInteraction(MainActivity.this);
                        AchievementManager.recordEvent(MainActivity.this, "function_use");
                        selectTab(4);
                    }
                });
        this.binding.menu.tabLuck.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DatePickerHelper.recordInteraction(MainActivity.this);
                        AchievementManager.recordEvent(MainActivity.this, "function_use");
                        selectTab(2);
                    }
                });
        this.binding.menu.tabWeather.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DatePickerHelper.recordInteraction(MainActivity.this);
                        AchievementManager.recordEvent(MainActivity.this, "function_use");
                        selectTab(3);
                    }
                });
        // This runs after the fragments exist so that showHideFragment has a target. If the saved
        // tab is 2, startLuckTabServices may return early here while the splash is still running.
        selectTab(savedTabIndex);
        if (MyApplication.mainHandler != null) {
            // A FallbackActivationRetry is scheduled five seconds after creation, but only when
            // the application's main handler has been set.
            MyApplication.mainHandler.postDelayed(new FallbackActivationRetry(0), 5000L);
        }
    }

    /**
     * Clears every tab's selected flag first so that exactly one tab ends up highlighted, then
     * shows the matching fragment through the fragmentation library.
     */
    public final void selectTab(int id) {
        // Out-of-range ids are clamped: selectTab(-1) or selectTab(5) shows the calendar tab and
        // saves 0.
        if (id < 0 || id > 4) {
            id = DEFAULT_TAB;
        }
        this.binding.menu.tabIndex.setSelected(false);
        this.binding.menu.tabHuangli.setSelected(false);
        this.binding.menu.tabLuck.setSelected(false);
        this.binding.menu.tabWeather.setSelected(false);
        this.binding.menu.tabMine.setSelected(false);

        // 保存当前选中的标签页索引
        PreferenceStore.getInstance().putInt("KEY_LAST_HOME_TAB", id);

        switch (id) {
            case 1:
                this.binding.menu.tabHuangli.setSelected(true);
                showHideFragment(this.huangliFragment);
                return;
            case 2:
                this.binding.menu.tabLuck.setSelected(true);
                showHideFragment(this.luckFragment);
                // 开屏结束后，在运势页启动插屏广告相关服务
                startLuckTabServices();
                return;
            case 3:
                this.binding.menu.tabWeather.setSelected(true);
                showHideFragment(this.weatherFragment);
                return;
            case 4:
                this.binding.menu.tabMine.setSelected(true);
                showHideFragment(this.mineFragment);
                return;
            default:
                this.binding.menu.tabIndex.setSelected(true);
                showHideFragment(this.indexFragment);
                return;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a back-key press is handled here. Any other key or action goes to the default
        // handling.
        if (KeyEvent.KEYCODE_BACK != keyCode || KeyEvent.ACTION_DOWN != keyEvent.getAction()) {
            return super.onKeyDown(keyCode, keyEvent);
        }

        // finishAffinity closes this activity and the activities below it in the same task, so
        // back leaves the app instead of stepping through fragments. Returning true consumes the
        // key.
        finishAffinity();
        return true;
    }

    /**
     * The guard is per activity instance. It is set only after all three checks pass, so a call
     * made while the splash is still running can succeed later.
     */
    public boolean adsStarted = false;

    public final void startLuckTabServices() {
        if (adsStarted) {
            return;
        }
        // selectTab marks the lucky tab as selected before calling here, so this check passes on
        // that path.
        if (!this.binding.menu.tabLuck.isSelected()) {
            return;
        }
        // If the cold splash has not finished, nothing is started and nothing is marked. A later
        // visit to the tab retries.
        if (!CalendarFragment.coldSplashFinished) {
            return;
        }

        adsStarted = true;

        // 检查是否需要初始化智能插屏广告系统
        SmartInterstitialManager smartManager = SmartInterstitialManager.getInstance();
        // This flag lives on the singleton, so it survives activity recreation within the process,
        // while adsStarted is reset with each new activity.
        if (smartManager.initialized) {
            android.util.Log.d("SmartInterstitial", "智能插屏广告系统已初始化，跳过重复初始化");
        } else {
            android.util.Log.d("SmartInterstitial", "初始化智能插屏广告系统");

            // 🔥 首次安装保护检查
            long currentTime = System.currentTimeMillis();
            SharedPreferences firstInitPrefs = getSharedPreferences("smart_interstitial_v2", MODE_PRIVATE);
            long firstInitTime = firstInitPrefs.getLong("first_init_time", 0L);

            // The timestamp is written only while the stored value is still the default 0. Later
            // runs keep the first recorded time.
            if (firstInitTime == 0) {
                // 首次安装，记录初始化时间
                firstInitPrefs.edit().putLong("first_init_time", currentTime).apply();
                long extraProtectionSeconds = 300; // 5分钟 = 300秒
                android.util.Log.d("SmartInterstitial", "首次安装，启用额外保护期: " + extraProtectionSeconds + "秒");
            }

            // 🔥 步骤1：初始化各个模块
            android.util.Log.d("UserProfileManager", "用户画像管理器初始化完成");

            android.util.Log.d("BehaviorTracker", "行为追踪器初始化完成");

            // 🔥 步骤2：配置加载（硬编码默认配置）
            HashMap<InterstitialTrigger, Integer> frequencyLimits = new HashMap<>();
            // These values set a frequency limit for each trigger type, for example 3 for page
            // switches and 1 for exit attempts.
            frequencyLimits.put(InterstitialTrigger.PAGE_SWITCH, 3);
            frequencyLimits.put(InterstitialTrigger.FUNCTION_USE, 5);
            frequencyLimits.put(InterstitialTrigger.CONTENT_VIEW, 10);
            frequencyLimits.put(InterstitialTrigger.BACKGROUND_RETURN, 1);
            frequencyLimits.put(InterstitialTrigger.EXIT_ATTEMPT, 1);
            HashMap<InterstitialTrigger, Object> behaviorWeights = new HashMap<>();
            for (InterstitialTrigger type : InterstitialTrigger.values()) {
                behaviorWeights.put(type, type.getBaseWeight());
            }
            // 按小时的系数：晚间高峰、午间略高、凌晨较低
            HashMap<Integer, Float> hourFactors = new HashMap<>();
            // The hour ranges are tested in order and do not overlap: hour 20 gets 1.3, hour 13
            // gets 1.1, hour 3 gets 0.7 and hour 9 gets 1.0.
            for (int hour = 0; hour < 24; hour++) {
                if (hour >= 19 && hour <= 22) {
                    hourFactors.put(hour, 1.3F);
                } else if (hour >= 12 && hour <= 14) {
                    hourFactors.put(hour, 1.1F);
                } else if (hour >= 0 && hour <= 6) {
                    hourFactors.put(hour, 0.7F);
                } else {
                    hourFactors.put(hour, 1.0F);
                }
            }
            HashMap<String, Float> userTypeFactors = new HashMap<>();
            userTypeFactors.put("new_user", 1.2F);
            userTypeFactors.put("old_user", 1.0F);
            userTypeFactors.put("high_value", 1.1F);
            userTypeFactors.put("low_active", 0.8F);
            android.util.Log.d("SmartInterstitial", "配置加载完成");

            // 标记为已初始化
            smartManager.initialized = true;
        }

        // 初始化时间触发器
        DatePickerHelper timeTrigger = DatePickerHelper.getInstance();
        // The trigger keeps a reference to this activity. onDestroy sets it back to null.
        timeTrigger.activity = this;
        timeTrigger.sessionStartTime = System.currentTimeMillis();
        timeTrigger.running = true;
        android.util.Log.d("TimeBasedTrigger", "启动时间触发器");
        SharedPreferences triggerPrefs = getSharedPreferences("time_triggers", MODE_PRIVATE);
        // The session counter goes up once for each start that gets past the guards, for example
        // from 4 to 5. The start time is also stored as the last interaction time.
        long sessionCount = triggerPrefs.getLong("session_count", 0L) + 1L;
        triggerPrefs.edit().putLong("session_start_time", timeTrigger.sessionStartTime).putLong("session_count", sessionCount)
                .putLong("last_interaction_time", timeTrigger.sessionStartTime).apply();
        Handler triggerHandler = DatePickerHelper.handler;
        // The callbacks fire by delay, not by posting order: after 2, 10 and 15 minutes. The first
        // argument matches those minutes. onDestroy removes all of them.
        triggerHandler.postDelayed(new SessionTimeTrigger(10, timeTrigger), 600000L);
        triggerHandler.postDelayed(new SessionTimeTrigger(2, timeTrigger), 120000L);
        triggerHandler.postDelayed(new SessionTimeTrigger(15, timeTrigger), 900000L);

        // 在后台线程预加载插屏广告
        if (AdStatsTracker.instance == null) {
            synchronized (AdStatsTracker.lock) {
                if (AdStatsTracker.instance == null) {
                    AdStatsTracker.instance = new AdStatsTracker();
                }
            }
        }

        AdStatsTracker statsTracker = AdStatsTracker.instance;
        android.util.Log.d("SmartAdAcquisition", "开始预加载插屏广告");
        // Preloading runs on a new thread so that it does not block the UI thread.
        new Thread(new MultiTaskRunnable(1, statsTracker, this)).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // State code 2 is sent on pause and 1 on resume. The manager receives both through the
        // same method.
        SmartInterstitialManager.getInstance().onAppStateChanged(this, 2);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 开屏广告禁用标记兜底：曾进入过后台时，清除禁用标记
        if (SplashAdLoader.adDisabledFlag) {
            // A non-zero background time means the app has been in the background at least once.
            // Only then is the flag cleared.
            if (SplashAdLoader.lastBackgroundTime != 0) {
                SplashAdLoader.adDisabledFlag = false;
            }
        }

        SmartInterstitialManager.getInstance().onAppStateChanged(this, 1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 停止时间触发器
        DatePickerHelper timeTrigger = DatePickerHelper.getInstance();
        timeTrigger.running = false;
        timeTrigger.activity = null;
        // Passing null removes every pending post on the shared handler, including the three
        // session timers posted in startLuckTabServices.
        DatePickerHelper.handler.removeCallbacksAndMessages(null);
        android.util.Log.d("TimeBasedTrigger", "停止时间触发器");

        // 取消所有RxJava订阅，防止内存泄漏
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here. Results for other codes get only the superclass
        // handling.
        if (1 == requestCode) {
            // grantResults is empty when the request was interrupted, so both the empty case and a
            // denial show the toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "天气需要获取本地位置才能使用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
