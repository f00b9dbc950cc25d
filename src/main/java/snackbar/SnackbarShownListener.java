package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShownListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarShownListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Also runs when the animation is cancelled, since the Animator calls onAnimationEnd after
     * onAnimationCancel.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }
}
