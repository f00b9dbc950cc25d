/*
 * Non-cancelable dialog asking the user to agree to the app's terms and permissions. Cancel and
 * agree each dismiss the dialog first and then report to the optional PermissionRequestListener
 * through onCancel or onAgree. Two text links record that a policy page was opened and launch it
 * with an ACTION_VIEW intent through the stored context.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.util.PreferenceStore;

import com.czh.mycalendar.R;

public final class PermissionRequestDialog extends Dialog {
    public final Context context;
    public final PermissionRequestListener listener;

    public PermissionRequestDialog(@NonNull Context context, PermissionRequestListener listener) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_permission_request);

        Button btnCancel = findViewById(R.id.btn_cancel);
        LinearLayout btnConfirm = findViewById(R.id.diolog_permission_tips_btn_agree);

        this.context = context;
        this.listener = listener;
        // With cancel disabled, back press and outside touches leave the dialog open; the two
        // buttons close it.
        setCancelable(false);

        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A null listener is allowed; the dialog then just closes.
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }

        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onAgree();
                    }
                }
            });
        }

        this.findViewById(R.id.tv_user_Agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // KEY_CLICK_YINSI is set to true before the page is launched, so it stays set even
                // if startActivity throws because no activity can handle the intent.
                PreferenceStore.getInstance().putBoolean("KEY_CLICK_YINSI", true);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.calendar-app.example/privacy.html"));
                context.startActivity(intent);
            }
        });

        this.findViewById(R.id.tv_user_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore.getInstance().putBoolean("KEY_CLICK_YINSI", true);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.calendar-app.example/agreement.html"));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Receives the user's answer after the dialog has already been dismissed.
     */
    public interface PermissionRequestListener {
        void onAgree();
        void onCancel();
    }
}
