package dialog;

import android.util.Log;
import android.view.View;

import com.tt.czlcalendar.fragment.ForwardingListener;
import com.tt.czlcalendar.fragment.FortyDayWeatherFragment;

public final class ConfirmPermissionListener implements View.OnClickListener {
    public final PermissionExplanationDialog dialog;

    public ConfirmPermissionListener(PermissionExplanationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first so the location permission dialog does not open on top of this one.
        this.dialog.dismiss();
        PermissionExplanationDialog.ExplanationListener listener = this.dialog.listener;
        if (listener != null) {
            // The cast holds because the dialog constructor only accepts a ForwardingListener.
            ForwardingListener fragment = (ForwardingListener) listener;
            Log.i("FortyDayWeatherFragment", "[流程] Step 2: 用户确认权限说明，显示定位权限说明弹窗");
            int position = FortyDayWeatherFragment.DEFAULT_POSITION;
            fragment.fragment.showLocationPermissionDialog();
        }
    }
}
