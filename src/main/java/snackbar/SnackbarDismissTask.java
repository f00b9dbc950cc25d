package snackbar;

import com.google.android.material.snackbar.f_2;

/**
 * Wraps one call on the given manager so it can be passed wherever a Runnable is accepted.
 */
public final class SnackbarDismissTask implements Runnable {
    public final f_2 manager;

    public SnackbarDismissTask(f_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.a.c();
    }
}
