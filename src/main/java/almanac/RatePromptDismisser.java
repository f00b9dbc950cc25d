/*
 * Click handler for a rating dialog: it stores rate_prompt_never_show = true in the activity's
 * private rate_prompt_prefs, then closes the dialog.
 */
package almanac;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 关闭评分弹框，并持久化「永不再显示」标志位到 SharedPreferences。
 */
public final class RatePromptDismisser implements View.OnClickListener {

    public final Activity activity;
    public final AlertDialog dialog;

    public RatePromptDismisser(FragmentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The write through apply() is asynchronous.
        activity.getSharedPreferences("rate_prompt_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("rate_prompt_never_show", true)
            .apply();
        // Dismissing right after apply() works because apply() updates the in-memory preference at
        // once; only the disk write happens later.
        dialog.dismiss();
    }
}
