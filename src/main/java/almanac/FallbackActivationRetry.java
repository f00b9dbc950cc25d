/*
 * Retries the activation upload when the OAID is not yet known. Each run checks, in order: the
 * 24-hour install window, the upload flag, a positive cached splash ECPM, and the ECPM threshold.
 * If the OAID is present, it calls ActivationReporter.reportActivation. If not, it asks the
 * application for the OAID and schedules a new instance with retryCount + 1 on the main handler
 * after 5 seconds. Starting at 0, runs 0 through 5 reschedule, and run 6 gives up.
 */
package almanac;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tt.czlcalendar.MyApplication;
import com.tt.czlcalendar.splash.EcpmThresholdChecker;

import app.util.PreferenceStore;

/** 兜底激活回传 - OAID 为空时最多重试 6 次，间隔 5s */
public final class FallbackActivationRetry implements Runnable {
    /**
     * This is the number of earlier attempts in the chain. It is compared against 6 to stop the
     * retries.
     */
    public final int retryCount;

    public FallbackActivationRetry(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        try {
            if (!InstallTimeChecker.isWithin24Hours()) {
                Log.d("AdCommonBizUtils", "兜底激活回传跳过：安装超过 24 小时");
                return;
            }
            if (PreferenceStore.getInstance().getBoolean("KEY_IS_UPLOAD_OPPO", false)) {
                Log.d("AdCommonBizUtils", "兜底激活回传跳过：已回传过");
                return;
            }
            long cachedEcpm =
                    PreferenceStore.getInstance().preferences.getLong("KEY_LAST_SPLASH_ECPM", 0L);
            if (cachedEcpm <= 0) {
                Log.d("AdCommonBizUtils", "兜底激活回传跳过：无缓存 ECPM");
                return;
            }
            if (!EcpmThresholdChecker.isAboveThreshold(cachedEcpm)) {
                Log.d("AdCommonBizUtils", "兜底激活回传跳过：缓存 ECPM 未达阈值, ecpm=" + cachedEcpm);
                return;
            }
            String oaid = PreferenceStore.getInstance().getString("KEY_OAID");
            if (!TextUtils.isEmpty(oaid)) {
                // Only the first six characters of the OAID are logged.
                Log.d("AdCommonBizUtils", "兜底激活回传触发：OAID=" + oaid.substring(0, Math.min(6, oaid.length())) + "..., ECPM=" + cachedEcpm);
                ActivationReporter.reportActivation();
            } else if (retryCount < 6) {
                Log.d("AdCommonBizUtils", "兜底激活回传等待：OAID 为空，retry=" + retryCount);
                MyApplication.instance.requestOaid();
                Handler handler = MyApplication.mainHandler;
                if (handler != null) {
                    // If mainHandler is null, no retry is scheduled and the chain ends silently.
                    handler.postDelayed(new FallbackActivationRetry(retryCount + 1), 5000L);
                }
            } else {
                Log.d("AdCommonBizUtils", "兜底激活回传跳过：OAID 为空, maxRetry=6");
            }
        } catch (Exception e) {
            // Any exception ends this run without scheduling a retry.
            Log.e("AdCommonBizUtils", "兜底激活回传异常", e);
        }
    }
}
