/*
 * Decides whether the app was first installed less than 24 hours ago, comparing the package's
 * firstInstallTime with the wall clock.
 */
package almanac;

import android.content.pm.PackageManager;

import com.tt.czlcalendar.MyApplication;

/**
 * 安装时间检查（激活回传只在安装后 24 小时内进行）
 */
public final class InstallTimeChecker {
    public static boolean isWithin24Hours() {
        try {
            long firstInstallTime = MyApplication.instance.getPackageManager()
                    .getPackageInfo(MyApplication.instance.getPackageName(), 0).firstInstallTime;
            // 24 hours is 86,400,000 ms; if the clock is set earlier than the install time, the
            // difference is negative and still counts as within.
            return System.currentTimeMillis() - firstInstallTime < 24L * 60 * 60 * 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
