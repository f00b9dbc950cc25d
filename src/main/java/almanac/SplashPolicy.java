/*
 * Decides whether the cold-start interstitial applies by matching the installed versionCode
 * against the cached remote config item marked czhrlxm.
 */
package almanac;

import android.content.pm.PackageManager;

import com.tt.czlcalendar.MyApplication;

import app.remote.ConfigItem;
import util.ConfigCache;

/**
 * 冷启动插屏策略：后台配置（czhrlxm）为当前版本开启时才需要
 */
public final class SplashPolicy {
    public static boolean isRequiredForCurrentVersion() {
        int versionCode;
        try {
            versionCode = MyApplication.instance.getPackageManager()
                    .getPackageInfo(MyApplication.instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Only the first czhrlxm item decides; no match, or a package that cannot be read, gives
        // false.
        for (ConfigItem item : ConfigCache.getConfigList()) {
            if ("czhrlxm".equals(item.settingMark)) {
                // Needs both the android flag and an exact version match; any other version gives
                // false.
                return item.android && item.androidVersionCode == versionCode;
            }
        }
        return false;
    }
}
