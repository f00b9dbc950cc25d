package snackbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
        this.bar.g = windowInsetsCompat.getSystemWindowInsetBottom();
        this.bar.h = windowInsetsCompat.getSystemWindowInsetLeft();
        this.bar.i = windowInsetsCompat.getSystemWindowInsetRight();
        // Called after all three fields are set, so it sees the new values.
        this.bar.f();
        // The insets are returned unconsumed, so later handlers still receive them.
        return windowInsetsCompat;
    }
}
