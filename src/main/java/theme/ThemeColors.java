package theme;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {

    /**
     * 获取 view 主题中 attr 对应的颜色值
     */
    @ColorInt
    public static int getThemeColor(@NonNull View view, @AttrRes int attr) {
        // The view's canonical class name is passed along with its context and the attribute.
        return MaterialColors.getColor(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * 按 factor 缩放 overlayColor 的透明度后叠加到 backgroundColor 上
     */
    @ColorInt
    public static int blendColor(
            @FloatRange(from = 0.0D, to = 1.0D) float factor, @ColorInt int backgroundColor, @ColorInt int overlayColor) {
        // overlayColor's alpha is scaled by factor before compositing over backgroundColor, e.g.
        // alpha 200 at factor 0.5 becomes 100.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * factor)), backgroundColor);
    }
}
