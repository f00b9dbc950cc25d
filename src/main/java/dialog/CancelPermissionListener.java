/*
 * Handles cancel on the permission explanation dialog: it dismisses the dialog and, when a
 * listener is set, clears the fragment's permissionRequested flag and falls back to showing the
 * city selection dialog.
 */
package dialog;

import android.util.Log;
import android.view.View;

import com.tt.czlcalendar.fragment.ForwardingListener;

public final class CancelPermissionListener implements View.OnClickListener {
    public final PermissionExplanationDialog dialog;

    public CancelPermissionListener(PermissionExplanationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        PermissionExplanationDialog.ExplanationListener listener = this.dialog.listener;
        if (listener != null) {
            // The listener is assumed to be a ForwardingListener; any other implementation would
            // fail this cast.
            ForwardingListener forwardingListener = (ForwardingListener) listener;
            Log.i("FortyDayWeatherFragment", "用户取消权限说明，显示城市选择");
            forwardingListener.fragment.permissionRequested = false;
            // 取消弹窗后，显示城市选择
            forwardingListener.fragment.showCitySelectDialog(true);
        }
    }
}
