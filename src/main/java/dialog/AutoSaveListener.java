/*
 * Writes every checked-state change of the switch it is attached to into the KEY_MUYU_AUTO
 * preference, so the stored setting follows the switch.
 */
package dialog;

import android.widget.CompoundButton;

import app.util.PreferenceStore;

public final class AutoSaveListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean("KEY_MUYU_AUTO", isChecked);
    }
}
