package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowAnimListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarShowAnimListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Expects bar.d to be a SnackbarContentLayout; any other view type throws
        // ClassCastException.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.d;
        // Alpha is set to 0 first so the view stays hidden during the 70 ms delay. With a 180 ms
        // duration, the fade-in ends 250 ms after the start.
        snackbarContentLayout.a.setAlpha(0.0f);
        long duration = 180;
        long startDelay = 70;
        snackbarContentLayout.a.animate().alpha(1.0f).setDuration(duration).setStartDelay(startDelay).start();
        // 0 is View.VISIBLE, so a hidden or gone child keeps its alpha.
        if (snackbarContentLayout.b.getVisibility() == 0) {
            snackbarContentLayout.b.setAlpha(0.0f);
            snackbarContentLayout.b.animate().alpha(1.0f).setDuration(duration).setStartDelay(startDelay).start();
        }
    }
}
