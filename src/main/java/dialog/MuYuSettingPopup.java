/*
 * Bottom popup holding the KEY_MUYU_AUTO setting. On creation it turns off dismissal by drag, back
 * press and outside touch. It then loads the stored switch state and attaches AutoSaveListener to
 * persist each change. The finish button is left as the on-screen way to close it.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;

import app.util.PreferenceStore;

import butterknife.ButterKnife;

import com.czh.mycalendar.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tt.czlcalendar.MuYuActivity;

public final class MuYuSettingPopup extends BottomPopupView {
    public final Context context;
    public Switch audioSwitch;
    public MuYuSettingPopup(@NonNull MuYuActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_muyu_setting_controller;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // With these three off, the popup closes through dismiss(), which the finish button below
        // calls.
        this.popupInfo.enableDrag = Boolean.FALSE;
        this.popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        this.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;

        ButterKnife.bind(this, this);
        // The views are in the popup's own layout, not in the activity's.
        audioSwitch = findViewById(R.id.dialog_muyu_controller_audio);
        // The saved state is applied before the listener is attached, so loading it does not write
        // it straight back; it defaults to false when never stored.
        audioSwitch.setChecked(PreferenceStore.getInstance().getBoolean("KEY_MUYU_AUTO", false));
        audioSwitch.setOnCheckedChangeListener(new AutoSaveListener());

        findViewById(R.id.dialog_muyu_controller_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
    }
}
