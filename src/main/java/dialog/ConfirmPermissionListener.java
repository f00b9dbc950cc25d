/*
 * Handles confirm on the permission explanation dialog: it dismisses the dialog and, if a listener
 * is set, asks the fragment behind the ForwardingListener to show the location permission dialog.
 */
package dialog;

import android.util.Log;
import android.view.View;

import com.tt.czlcalendar.fragment.ForwardingListener;

public final class ConfirmPermissionListener implements View.OnClickListener {
    public final PermissionExplanationDialog dialog;

    public ConfirmPermissionListener(PermissionExplanationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        PermissionExplanationDialog.ExplanationListener listener = this.dialog.listener;
        if (listener != null) {
            // Like the cancel handler, this relies on the listener being a ForwardingListener.
            ForwardingListener forwardingListener = (ForwardingListener) listener;
            Log.i("FortyDayWeatherFragment", "[流程] Step 2: 用户确认权限说明，显示定位权限说明弹窗");
            forwardingListener.fragment.showLocationPermissionDialog();
        }
    }
}
