/*
 * Binds the dialog_muyu_setting_controller layout, a LinearLayout root holding a Switch and a text
 * view, to typed fields. Both inflate overloads funnel into bind, which requires both children by
 * id. It throws NullPointerException naming the first one missing, so a binding is never built
 * half-filled.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class DialogMuyuSettingControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as android.widget.Switch, so the view with this id must be a Switch or a subclass;
   * another widget type fails at lookup with ClassCastException.
   */
  @NonNull
  public final Switch dialogMuyuControllerAudio;

  @NonNull
  public final TextView dialogMuyuControllerFinish;

  private DialogMuyuSettingControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Switch dialogMuyuControllerAudio, @NonNull TextView dialogMuyuControllerFinish) {
    this.rootView = rootView;
    this.dialogMuyuControllerAudio = dialogMuyuControllerAudio;
    this.dialogMuyuControllerFinish = dialogMuyuControllerFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMuyuSettingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMuyuSettingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's LinearLayout root even when parent is
    // given, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_muyu_setting_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuyuSettingControllerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_muyu_controller_audio;
      Switch dialogMuyuControllerAudio = ViewBindings.findChildViewById(rootView, id);
      if (dialogMuyuControllerAudio == null) {
        break missingId;
      }

      id = R.id.dialog_muyu_controller_finish;
      TextView dialogMuyuControllerFinish = ViewBindings.findChildViewById(rootView, id);
      if (dialogMuyuControllerFinish == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; the root is cast to LinearLayout to
      // match getRoot's return type.
      return new DialogMuyuSettingControllerBinding((LinearLayout) rootView,
          dialogMuyuControllerAudio, dialogMuyuControllerFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
