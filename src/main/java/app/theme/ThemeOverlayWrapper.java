package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/** Utility class for wrapping a supplied context with a theme overlay if specified. */
public final class ThemeOverlayWrapper {
  /**
   * Index 0 is the platform theme attribute and index 1 the compat one. The compat value is used
   * only when index 0 resolves to 0.
   */
  public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
  /**
   * A single attribute, so the overlay id is read at index 0.
   */
  public static final int[] OVERLAY_ATTRS = new int[] {com.czh.mycalendar.R.attr.materialThemeOverlay};

  /**
   * Wraps a context with a theme overlay if specified.
   *
   * <p>If a "materialThemeOverlay" is set and differs from the context's current theme, the
   * context is wrapped with it, and the "theme" attribute (or its compat fallback) is applied on
   * top of the overlay.
   *
   * @param context the base context to wrap.
   * @param attrs an attribute set that contains extra theme overlay information.
   * @param defStyleAttr the default style for the component.
   * @param defStyleRes a fallback default style for the component.
   * @return A {@link ContextThemeWrapper} containing the context with the specified theme overlay
   *     applied. Otherwise the base context is returned.
   */
  public static @NonNull Context wrapThemeOverlay(
      @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    // The defaults are passed so an overlay set in a style or default style also counts.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayResourceId = typedArray.getResourceId(0, 0);
    // Recycled before the variable is reused for the second lookup.
    typedArray.recycle();

    // A resource id of 0 means no overlay was given, and the base context is returned unchanged.
    boolean themeOverlaySet = themeOverlayResourceId != 0;
    boolean isContextThemeSameAsOverlay =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;

    // Compare theme resource ids so a context already wrapped with this overlay is not wrapped
    // again.
    if (themeOverlaySet && !isContextThemeSameAsOverlay) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayResourceId);
      typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int theme = typedArray.getResourceId(0, 0);
      int compatTheme = typedArray.getResourceId(1, 0);
      typedArray.recycle();
      theme = theme != 0 ? theme : compatTheme;
      if (theme != 0) {
        // force is true, so the view's own theme attribute wins over values the overlay already
        // set.
        wrapper.getTheme().applyStyle(theme, true);
      }
      return wrapper;
    }
    return context;
  }
}
