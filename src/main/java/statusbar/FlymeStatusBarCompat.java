/*
 * Resolves three platform members by reflection once, when the class is first loaded, and keeps
 * them in static fields for code that sets dark status-bar icons.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Flyme 4+ 状态栏深色图标：Activity.setStatusBarDarkIcon(boolean)（有则优先），
 * 否则用 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 标志并清零 LayoutParams.meizuFlags。
 * 取不到的成员为 null / 0
 */
public final class FlymeStatusBarCompat {
    public static Method darkIconMethod;
    public static int darkIconFlag;
    public static Field flagsField;

    static {
        try {
            // getMethod finds only public methods of Activity or its supertypes.
            darkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            darkIconMethod = null;
        }
        try {
            // getInt(null) reads a static field; when the field is absent the flag stays 0, which
            // adds no bits when OR-ed into visibility flags.
            darkIconFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            darkIconFlag = 0;
        }
        try {
            // Only the Field object is kept here; reading or writing it later needs a LayoutParams
            // instance.
            flagsField = WindowManager.LayoutParams.class.getField("meizuFlags");
        } catch (NoSuchFieldException e) {
            flagsField = null;
        }
    }

    private FlymeStatusBarCompat() {
    }
}
