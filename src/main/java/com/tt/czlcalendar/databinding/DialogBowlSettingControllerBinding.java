/*
 * Binds the dialog_bowl_setting_controller layout, a LinearLayout root holding a Switch and a text
 * view, to typed fields. inflate creates the view tree and forwards it to bind. bind finds the
 * Switch first and the text view second, and constructs the binding only when both exist;
 * otherwise it throws with the missing id's resource name.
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

public final class DialogBowlSettingControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch dialogBowlControllerAudio;

  @NonNull
  public final TextView dialogBowlControllerFinish;

  private DialogBowlSettingControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Switch dialogBowlControllerAudio, @NonNull TextView dialogBowlControllerFinish) {
    this.rootView = rootView;
    this.dialogBowlControllerAudio = dialogBowlControllerAudio;
    this.dialogBowlControllerFinish = dialogBowlControllerFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBowlSettingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBowlSettingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the returned view is
    // this layout's root, and the addView below performs the attach when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bowl_setting_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBowlSettingControllerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If the Switch is absent, the block exits before the text view is searched, so id still holds
    // R.id.dialog_bowl_controller_audio when the exception is built.
    missingId: {
      id = R.id.dialog_bowl_controller_audio;
      Switch dialogBowlControllerAudio = ViewBindings.findChildViewById(rootView, id);
      if (dialogBowlControllerAudio == null) {
        break missingId;
      }

      id = R.id.dialog_bowl_controller_finish;
      TextView dialogBowlControllerFinish = ViewBindings.findChildViewById(rootView, id);
      if (dialogBowlControllerFinish == null) {
        break missingId;
      }

      return new DialogBowlSettingControllerBinding((LinearLayout) rootView,
          dialogBowlControllerAudio, dialogBowlControllerFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
