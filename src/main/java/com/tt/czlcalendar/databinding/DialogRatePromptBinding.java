/*
 * Gives typed access to the later, never and rate actions of the dialog_rate_prompt layout, whose
 * root is a LinearLayout. The inflate methods build the tree and pass it to bind, which finds the
 * three children and fails fast if any is absent.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class DialogRatePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three actions are TextViews, not Buttons, so any click handling must be set on them as
   * plain views.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnNever;

  @NonNull
  public final TextView btnRate;

  private DialogRatePromptBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLater,
      @NonNull TextView btnNever, @NonNull TextView btnRate) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnNever = btnNever;
    this.btnRate = btnRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatePromptBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // The id variable records the lookup in progress. For example, if btn_never is missing, the
    // block is left with id equal to R.id.btn_never, and the message ends with that id's full
    // resource name.
    missingId: {
      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_never;
      TextView btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with a different root type throws
      // ClassCastException here, after all three lookups have passed.
      return new DialogRatePromptBinding((LinearLayout) rootView, btnLater, btnNever, btnRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
