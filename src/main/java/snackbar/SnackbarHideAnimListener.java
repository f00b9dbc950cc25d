package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideAnimListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarHideAnimListener(BaseTransientBottomBar bar, int i) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.c();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Expects bar.d to be a SnackbarContentLayout, as the show listener does.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.d;
        // Alpha is reset to 1 so the fade always starts from full opacity, even if an earlier fade
        // stopped partway. With no delay, it ends 180 ms after the start.
        snackbarContentLayout.a.setAlpha(1.0f);
        long duration = 180;
        long startDelay = 0;
        snackbarContentLayout.a.animate().alpha(0.0f).setDuration(duration).setStartDelay(startDelay).start();
        // Only a visible child is faded, which matches the show path.
        if (snackbarContentLayout.b.getVisibility() == 0) {
            snackbarContentLayout.b.setAlpha(1.0f);
            snackbarContentLayout.b.animate().alpha(0.0f).setDuration(duration).setStartDelay(startDelay).start();
        }
    }
}
