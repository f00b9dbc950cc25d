/*
 * Sends a one-time app-activation event to a remote tracking endpoint, signed with an MD5 digest.
 * reportActivationIfEligible filters by an ad ECPM threshold and then calls reportActivation.
 * reportActivation skips installs older than 24 hours and needs either an IMEI or a stored OAID.
 * It sets the "KEY_IS_UPLOAD_OPPO" flag so that later calls, including FallbackActivationRetry,
 * skip. The request runs on RxJava's io scheduler, and its results go to consumers that do
 * nothing.
 */
package almanac;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import codec.ParamEncoder;

import com.tt.czlcalendar.MyApplication;
import com.tt.czlcalendar.splash.EcpmThresholdChecker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.remote.ApiClient;
import app.remote.InexactApi;

import app.util.PreferenceStore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 小米渠道激活回传上报工具类
 */
public final class ActivationReporter {
    /**
     * Each upload that starts adds its Disposable here.
     */
    public static final ArrayList<Disposable> pendingRequests = new ArrayList<>();
    public static final Object lock = new Object();

    /**
     * Returns the digest as 32 lowercase hex characters. If MD5 is unavailable, it returns the
     * decimal String.hashCode instead. getBytes uses the platform default charset.
     */
    public static String md5(String string) {
        String ret;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] digest = md5.digest();
            int value;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff turns a negative byte into the range 0–255. Values below 0x10
                // get a leading zero, so byte 0x0a becomes "0a" rather than "a" and every byte
                // takes two characters.
                value = digest[i] & 0xff;
                if (value < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
            }
            ret = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            ret = String.valueOf(string.hashCode());
        }
        return ret;
    }

    public static void reportActivation() {
        // This is checked first, so late installs never read device identifiers or touch the
        // upload flag.
        if (!InstallTimeChecker.isWithin24Hours()) {
            Log.d("AdCommonBizUtils", "激活回传跳过：安装超过 24 小时");
            return;
        }
        Log.d("AdCommonBizUtils", "开始执行激活回传分渠道上报");
        String event_time = String.valueOf(System.currentTimeMillis());
        String deviceId = "";
        TelephonyManager telephonyManager = (TelephonyManager) MyApplication.instance.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // The IMEI is read only below Android P and only with READ_PHONE_STATE granted. Any
        // exception leaves deviceId empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Android P以下版本
            if (ContextCompat.checkSelfPermission(MyApplication.instance.getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceId = telephonyManager.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String oaid = "";
        // The OAID is taken from preferences only on P and above, so on a given device at most one
        // of the two identifiers is filled in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("KEY_OAID"))) {
                oaid = PreferenceStore.getInstance().getString("KEY_OAID");
            }
        }

        // With both identifiers empty, nothing is sent and the flag stays unset, so a later call
        // can still report.
        if (!TextUtils.isEmpty(deviceId) || !TextUtils.isEmpty(oaid)) {
            if (PreferenceStore.getInstance().getBoolean("KEY_IS_UPLOAD_OPPO", false)) {
                Log.d("AdCommonBizUtils", "小米渠道激活已上报过，跳过");
            } else {
                // The flag is stored before the request is made. Because the error consumer
                // discards failures, a failed request is not attempted again by later calls.
                PreferenceStore.getInstance().putBoolean("KEY_IS_UPLOAD_OPPO", true);
                if (!TextUtils.isEmpty(deviceId)) {
                    // The IMEI is sent and signed as its lowercase MD5, never in raw form.
                    deviceId = md5(deviceId).toLowerCase();
                }
                String carrier_id = "YOUR_CARRIER_ID";
                String capital_id = "YOUR_CAPITAL_ID";
                // The signature is computed over this exact string, so the field order and values
                // here must stay in step with what the server verifies.
                String parameterString = new StringBuffer()
                        .append("channel_type=xiaomi")
                        .append("&is_joint_modeling=0")
                        .append("&oaid=")
                        .append(oaid)
                        .append("&imei=")
                        .append(deviceId)
                        .append("&carrier_id=")
                        .append(carrier_id)
                        .append("&capital_id=")
                        .append(capital_id)
                        .append("&event=APP_ACTIVE")
                        .append("&event_time=")
                        .append(event_time)
                        .append("&properties=")
                        .append(ParamEncoder.encode("{}"))
                        .append("&is_debug=0")
                        .append("&secret_key=YOUR_SECRET_KEY")
                        .toString();

                // The sign covers the secret_key field, which is not passed as a separate request
                // argument.
                String sign = md5(parameterString).toLowerCase();
                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                PreferenceStore.getInstance().putString("KEY_SHOW_FIRST_UPLOAD_DATE", currentDate);
                // The network call runs on the io scheduler and the callbacks run on the main
                // thread. The arguments repeat the signed fields in the same order.
                pendingRequests.add(
                        ApiClient.createService(InexactApi.class, "https://trail.e.mi.com/").fetchInexact(
                                        "xiaomi",
                                        "0",
                                        oaid,
                                        deviceId,
                                        carrier_id,
                                        capital_id,
                                        "APP_ACTIVE",
                                        event_time,
                                        "{}",
                                        "0",
                                        sign)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UploadSuccessConsumer(), new ErrorConsumer()));
            }
        }
        Log.d("AdCommonBizUtils", "oppo_activation skip: not oppo flavor, flavor=xiaomi, source=initial");
    }

    /** 激活回传检查 - ECPM 达到阈值后执行上报 */
    public static void reportActivationIfEligible(long ecpm) {
        // Below the threshold, nothing is read or stored, and the upload flag stays unset.
        if (!EcpmThresholdChecker.isAboveThreshold(ecpm)) {
            Log.d("AdCommonBizUtils", "激活回传跳过：ECPM 未达到阈值, ecpm=" + ecpm + ", scene=SPLASH");
            return;
        }
        Log.d("AdCommonBizUtils", "激活回传通过 CPM 过滤, ecpm=" + ecpm + ", scene=SPLASH");
        reportActivation();
    }
}
