/*
 * Builds the rating prompt from an inflated layout and wires its three buttons: "later" gets a
 * DialogClickListener with code 1, "never" gets a RatePromptDismisser, and "rate" opens the
 * store's details page for this app's package, then runs a new RatePromptDismisser with the same
 * view.
 */
package almanac;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tt.czlcalendar.databinding.DialogRatePromptBinding;
import com.tt.czlcalendar.fragment.DialogClickListener;

/**
 * 好评弹框：以后再说 / 不再提醒 / 去评分（打开应用商店的本应用页）
 */
public final class RateDialogHelper {

    public static void show(FragmentActivity activity) {
        DialogRatePromptBinding binding = DialogRatePromptBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.btnLater.setOnClickListener(new DialogClickListener(activity, dialog, 1));
        binding.btnNever.setOnClickListener(new RatePromptDismisser(activity, dialog));
        binding.btnRate.setOnClickListener(v -> {
            // The dismisser call after this try still runs when no store app handles the market
            // URI, after the toast.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "未找到应用商店", Toast.LENGTH_SHORT).show();
            }
            // 去评过分后不再弹出
            new RatePromptDismisser(activity, dialog).onClick(v);
        });
        dialog.show();
    }
}
