package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHiddenListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    /**
     * The int argument is not stored.
     */
    public SnackbarHiddenListener(BaseTransientBottomBar bar, int i) {
        this.bar = bar;
    }

    /**
     * Also runs when the animation is cancelled, not only when it finishes.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.c();
    }
}
