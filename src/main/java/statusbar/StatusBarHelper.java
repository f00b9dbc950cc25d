/*
 * Puts the status bar into light mode (dark icons), sets its background color, and reports whether
 * the device shows a navigation bar. setStatusBarLightMode first looks for a Flyme 4+ build string
 * and uses the FlymeStatusBarCompat hooks. Otherwise it reads the MIUI version code from a system
 * property, applies MIUI's dark-mode extra flag when that code is 4 or more, and then sets the
 * standard light-status-bar flag. The singleton instance serves hasNavigationBar, which caches its
 * answer in navigationBarPresent.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 辅助设置状态栏的字体颜色
 */
public final class StatusBarHelper {
    public static StatusBarHelper instance;
    /**
     * Null until hasNavigationBar first runs; afterwards the cached answer is returned without
     * measuring again.
     */
    public Boolean navigationBarPresent = null;

    public static StatusBarHelper getInstance() {
        if (instance == null) {
            synchronized (StatusBarHelper.class) {
                if (instance == null) {
                    instance = new StatusBarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置 status bar 为浅色模式。
     * <p>
     * 分别处理：
     * <p>
     * flyme 4 及以上</br>
     * miui 版本号 4 及以上</br>
     * 其余情况使用系统的浅色状态栏标志</br>
     */
    public static void setStatusBarLightMode(Activity activity) {
        boolean isRomVersion4OrLater;
        if (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.contains("Flyme")) {
            String[] displayTokens = Build.DISPLAY.split(" ");
            int length = displayTokens.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    isRomVersion4OrLater = false;
                    break;
                } else if (displayTokens[i].matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    isRomVersion4OrLater = true;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            isRomVersion4OrLater = false;
        }

        if (isRomVersion4OrLater) {
            // When the reflected Flyme method exists it is called with true; any failure is only
            // printed, leaving the bar as it was.
            Method method = FlymeStatusBarCompat.darkIconMethod;
            if (method != null) {
                try {
                    method.invoke(activity, true);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {
                Field field;
                WindowManager.LayoutParams layoutParams;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int visibility = decorView.getSystemUiVisibility();
                    // Without the method, the Flyme dark-icon flag is ORed into the visibility and
                    // written back only if that changed it.
                    int newVisibility = visibility | FlymeStatusBarCompat.darkIconFlag;
                    if (newVisibility != visibility) {
                        decorView.setSystemUiVisibility(newVisibility);
                    }
                    layoutParams = window.getAttributes();
                    field = FlymeStatusBarCompat.flagsField;
                    // If the reflected flags field of the layout params is nonzero, it is reset to
                    // 0 and the params are applied again.
                    if (field != null) try {
                        if (field.getInt(layoutParams) != 0) {
                            field.set(layoutParams, 0);
                            window.setAttributes(layoutParams);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            BufferedReader bufferedReader = null;
            String str;
            try {
                str = "getprop ro.miui.ui.version.code";
                Process process = Runtime.getRuntime().exec(str);
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String line = bufferedReader.readLine();
                bufferedReader.close();
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
                str = line;

            } catch (IOException e) {
                str = null;
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e2) {
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
                throw th;
            }
            if (!TextUtils.isEmpty(str)) {
                try {
                    // A blank result, a read failure or text that is not an integer all count as
                    // below 4; e.g. "13" gives true and "" gives false.
                    isRomVersion4OrLater = Integer.parseInt(str) >= 4;
                } catch (Exception e) {
                    isRomVersion4OrLater = false;
                }
            } else {
                isRomVersion4OrLater = false;
            }
            if (isRomVersion4OrLater) {
                Class windowClass = activity.getWindow().getClass();
                try {
                    // Reflection is used because this class is looked up by name; where it does
                    // not exist, Class.forName throws and the exception is only printed.
                    Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                    windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE})
                            .invoke(activity.getWindow(), new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The standard light flag is set on every non-Flyme path, MIUI or not; the Flyme
            // branch above does not set it.
            applyLightStatusBar(activity);
        }
    }

    /**
     * 设置状态栏背景色；lightMode 为 true 时用深色图标（浅色背景），否则去掉浅色标志（白色图标）
     */
    public static void setStatusBarColor(Activity activity, String color, boolean lightMode) {
        Window window = activity.getWindow();
        // Drawing system bar backgrounds and clearing translucency let setStatusBarColor take
        // effect; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor(color));
        if (lightMode) {
            setStatusBarLightMode(activity);
        } else {
            View decorView = window.getDecorView();
            // Only the light-status-bar bit is cleared; all other visibility flags are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void applyLightStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This replaces the whole visibility value, so any other system UI flags set earlier are
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public final boolean hasNavigationBar(Activity activity) {
        if (navigationBarPresent == null) {
            int windowHeight = activity.getResources().getDisplayMetrics().heightPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // A positive gap between the real display height and the app's display height is taken
            // as a navigation bar; e.g. 2400 real against 2280 usable gives 120 and true.
            navigationBarPresent = (displayMetrics.heightPixels - windowHeight) > 0;
        }
        return navigationBarPresent;
    }
}
