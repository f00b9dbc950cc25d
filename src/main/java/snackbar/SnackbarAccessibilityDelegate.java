package snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Calls super first so the default node info is kept, and the dismiss action is added on
        // top of it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        accessibilityNodeInfoCompat.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // All actions other than dismiss go to the default handling.
        if (action != AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        this.bar.a();
        // Returns true to report that the dismiss action was handled.
        return true;
    }
}
