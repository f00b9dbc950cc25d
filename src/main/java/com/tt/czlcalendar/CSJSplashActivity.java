/*
 * Splash screen that shows a consent dialog on first launch and otherwise goes straight to
 * MainActivity. Once the ad SDK reports that it is ready, it loads a full-screen splash ad into
 * splashContainer and shows it. Every load, render or close outcome ends in jumpToMain, either at
 * once or through a one-second timer. When the ad is shown, all pending timers are disposed, its
 * eCPM is parsed and stored, and a report task is posted. The static instance and container let
 * the static ad callback and the skip observers reach the live activity.
 */
package com.tt.czlcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.czh.mycalendar.R;

import app.splash.AdStrategy;
import app.splash.SdkCallbackHolder;
import app.util.PreferenceStore;
import almanac.AdRevenueMonitor;
import dialog.PermissionRequestDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CSJSplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    /**
     * Set in onCreate; the render callback shows the ad inside it.
     */
    public static FrameLayout splashContainer;
    public CSJSplashAd splashAd;

    /**
     * Set in onCreate, and read by jumpToMain and SplashAdCallback, so jumpToMain must not run
     * before onCreate has set it.
     */
    public static CSJSplashActivity instance;
    public PermissionRequestDialog privacyDialog;

    /**
     * Holds every pending timer so that the show callback and onDestroy can dispose of them
     * together.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();

    public CSJSplashActivity() {
        // SDK 配置回调：登记后由 SDK 初始化结果触发，成功后加载开屏广告
        SdkCallbackHolder.callback = new TTAdSdk.Callback() {
            @Override
            public void success() {
                // The 10 ms timer moves the work onto the main thread, because the SDK may call
                // success on another thread and loadSplashAd creates and shows views.
                disposables.add(Observable
                        .timer(10, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(@NonNull Long aLong) {
                                Log.d(TAG, "mSettingConfigCallback load ad mSettingConfigCallback success ...");
                                loadSplashAd();
                            }
                            @Override public void onError(@NonNull Throwable e) {}
                            @Override public void onComplete() {}
                        }));
            }

            @Override
            public void fail(int code, String message) {
                Log.d(TAG, "mSettingConfigCallback load ad mSettingConfigCallback fail ...");
            }
        };
    }

    /**
     * Finishing the splash screen keeps it out of the back stack once MainActivity starts.
     */
    public static void jumpToMain() {
        Intent intent = new Intent(instance, MainActivity.class);
        instance.startActivity(intent);
        instance.finish();
    }

    public final void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The requested image size is the full screen in pixels, for example 1080 by 2340.
        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        String splashAdId = AdStrategy.getAdId(this, 5);
        Log.d(TAG, "使用CSJ开屏广告位ID: " + splashAdId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashAdId) //广告id
                .setImageAcceptedSize(width, height)
                .build();

        CSJSplashAd.SplashAdListener csjSplashAdListener = new SplashAdCallback();
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d(TAG, "onSplashRenderSuccess 1...");
                // This uses the field set in onSplashLoadSuccess, not the ad parameter, so
                // splashAd is null unless that callback ran first. The listener is attached
                // before the ad is shown, so its show event is not missed.
                splashAd.setSplashAdListener(csjSplashAdListener);
                splashAd.showSplashView(splashContainer);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d(TAG, "onSplashRenderFail 广告渲染失败: " + error.getMsg());
                // After a render failure, the app waits one second and then skips to the main
                // page. The show callback can dispose of this timer if an ad still appears.
                disposables.add(Observable
                        .timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new RenderFailSkipObserver()));

            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Only stores the ad. The render callback shows it later through this field.
                splashAd = ad;
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(TAG, "onSplashLoadFail 广告加载失败: " + error.getMsg());
                // After a load failure, the app waits one second and then moves on to the main
                // page.
                disposables.add(Observable
                        .timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoadFailSkipObserver()));
            }

        }, 4000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csj_splash);
        splashContainer = findViewById(R.id.splash_container_csj);
        instance = this;

        // The flag defaults to true, so a fresh install with no stored value shows the consent
        // dialog.
        if(PreferenceStore.getInstance().getBoolean("KEY_IS_FIRST", true)){
            // The dialog is created at most once for each activity instance.
            if (null == privacyDialog) {
                privacyDialog = new PermissionRequestDialog(this, new SplashDialogCallback(this) );
                // 设置dialog显示位置
                Window dialogWindow = privacyDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0; // 新位置X坐标
                // Shifts the dialog 200 px from its default gravity position.
                lp.y = -200; // 新位置Y坐标
                dialogWindow.setAttributes(lp);
                privacyDialog.show();
            }

        }else{

            jumpToMain();
        }

    }

    /**
     * 穿山甲广告交互回调类
     */
    public static final class  SplashAdCallback implements  CSJSplashAd.SplashAdListener {

        /**
         * The show callback disposes of the timers, parses eCPM and posts a report task. Click and
         * close record a click and go to the main page. It uses the static instance because the
         * class holds no activity reference of its own.
         */
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow1 - 广告开始展示，清除超时定时器");
            // 记录展示计数
            if (instance != null) {
                AdRevenueMonitor.recordImpression(instance, AdRevenueMonitor.AdPlacement.SPLASH);
            }
            
            // 关键：广告开始展示时，彻底清除所有定时器
            if (instance instanceof CSJSplashActivity) {
                CSJSplashActivity splashActivity = instance;
                Log.d(TAG, "清除超时定时器，让广告自己控制倒计时");
                ArrayList<Disposable> activityDisposables = splashActivity.disposables;
                for (Disposable disposable : activityDisposables) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
                // Clearing the list leaves onDestroy nothing to dispose of twice.
                activityDisposables.clear();
            }

            // 获取展示广告的 eCPM 信息
            MediationBaseManager mediationManager = ad.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    Log.d(TAG, "EcpmInfo: \n" +
                            "SdkName: " + showEcpm.getSdkName() + ",\n" +
                            "CustomSdkName: " + showEcpm.getCustomSdkName() + ",\n" +
                            "SlotId: " + showEcpm.getSlotId() + ",\n" +
                            "Ecpm: " + showEcpm.getEcpm() + ",\n" +
                            "ReqBiddingType: " + showEcpm.getReqBiddingType() + ",\n" +
                            "ErrorMsg: " + showEcpm.getErrorMsg() + ",\n" +
                            "RequestId: " + showEcpm.getRequestId() + ",\n" +
                            "RitType: " + showEcpm.getRitType() + ",\n" +
                            "AbTestId: " + showEcpm.getAbTestId() + ",\n" +
                            "ScenarioId: " + showEcpm.getScenarioId() + ",\n" +
                            "SegmentId: " + showEcpm.getSegmentId() + ",\n" +
                            "Channel: " + showEcpm.getChannel() + ",\n" +
                            "SubChannel: " + showEcpm.getSubChannel() + ",\n" +
                            "customData: " + showEcpm.getCustomData());

                    // 去掉小数部分，转为 int 整数
                    String ecpmString = showEcpm.getEcpm();
                    if (ecpmString != null) {
                        try {
                            // 去除字符串首尾空格
                            String trimmed = ecpmString.trim();
                            if (!trimmed.isEmpty()) {
                                // 只取小数点前的整数部分
                                int dotIndex = trimmed.indexOf(".");
                                // Keeps only the digits before the dot: "12.87" becomes 12, and
                                // "-3.5" becomes -3. Input such as ".5" leaves an empty string,
                                // and a non-number or a value beyond the int range makes parseInt
                                // throw, which the catch below logs.
                                int ecpmValue = Integer.parseInt(dotIndex >= 0 ? trimmed.substring(0, dotIndex) : trimmed);
                                Log.d(TAG, "EcpmInfo result: \n" +
                                        "Ecpm: result" + ecpmValue + ",\n" );

                                // Stores the value so it can be read later, then passes the same
                                // value to the runnable posted on the main handler.
                                PreferenceStore.getInstance().putLong(KEY_LAST_SPLASH_ECPM, ecpmValue);
                                MyApplication.mainHandler.post(new ActivationReportRunnable(ecpmValue));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "ECPM 解析错误: " + ecpmString, e);
                        }
                    } 

                }
            } 
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked1");
            // 记录点击计数
            if (instance != null) {
                AdRevenueMonitor.recordClick(instance, AdRevenueMonitor.AdPlacement.SPLASH);
            }

        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            //开屏广告关闭回调
            Log.d(TAG, "onSplashAdClose - 广告关闭，跳转主页");
            // Every close type leads to the main page.
            jumpToMain();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 清除所有定时器
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    private static final String KEY_LAST_SPLASH_ECPM = "KEY_LAST_SPLASH_ECPM";

}
