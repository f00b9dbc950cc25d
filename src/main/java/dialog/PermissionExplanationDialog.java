/*
 * Non-cancelable dialog shown before a permission is requested. Its cancel and confirm buttons are
 * handled by CancelPermissionListener and ConfirmPermissionListener, which dismiss it and read its
 * listener to drive the fragment's next step.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.fragment.ForwardingListener;

/**
 * 权限说明弹窗
 */
public final class PermissionExplanationDialog extends Dialog {
    public final ExplanationListener listener;

    public PermissionExplanationDialog(@NonNull FragmentActivity context, ForwardingListener explanationListener) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_permission_explanation);

        Button btnCancel = findViewById(R.id.btn_cancel);
        // findViewById returns null for a view missing from the layout, hence the checks below.
        LinearLayout btnConfirm = findViewById(R.id.btn_confirm);

        this.listener = explanationListener;
        // Back press and outside touches do not dismiss it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);

        // 取消按钮点击事件
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new CancelPermissionListener(this));
        }

        // 确认按钮点击事件
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new ConfirmPermissionListener(this));
        }
    }

    public interface ExplanationListener {
    }
}
