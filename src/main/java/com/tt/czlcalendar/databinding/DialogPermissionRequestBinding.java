/*
 * Gives typed access to the six views of the dialog_permission_request layout: a cancel button, an
 * agree container, an agreement row and three text views. Each inflate path ends in bind, which
 * resolves the children in a fixed order and hands them to the private constructor. If a child is
 * absent, bind throws a NullPointerException naming its resource, so a returned binding never
 * holds a null field. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class DialogPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as a LinearLayout, not a Button, so the agree action is a container view that takes
   * click listeners like any View.
   */
  @NonNull
  public final LinearLayout diologPermissionTipsBtnAgree;

  /**
   * Holds the agreement row as a LinearLayout; tvUserAgreement and tvUserXieyi are looked up
   * across the whole tree, so they need not sit inside it.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserXieyi;

  private DialogPermissionRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull LinearLayout diologPermissionTipsBtnAgree,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserXieyi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.diologPermissionTipsBtnAgree = diologPermissionTipsBtnAgree;
    this.llAgreement = llAgreement;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserXieyi = tvUserXieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Only the first missing view in this order is reported. For example, if ll_agreement and
    // tv_title are both absent, the loop breaks at ll_agreement with id set to it, and tv_title is
    // never checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.diolog_permission_tips_btn_agree;
      LinearLayout diologPermissionTipsBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (diologPermissionTipsBtnAgree == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource name keeps its capital A while the field uses camel case; renaming the id in
      // the layout changes this constant and the field together.
      id = R.id.tv_user_Agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_xieyi;
      TextView tvUserXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXieyi == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogPermissionRequestBinding((RelativeLayout) rootView, btnCancel,
          diologPermissionTipsBtnAgree, llAgreement, tvTitle, tvUserAgreement, tvUserXieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
