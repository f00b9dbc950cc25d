/*
 * Gives typed access to the views of the act_muyu layout. Both inflate overloads build the tree
 * from that layout and hand its root to bind. bind looks up six required children by id and either
 * wraps them with the root in a new instance or throws when one is absent. Every field is final
 * and set once by the private constructor.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActMuyuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actMuyuIvBack;

  @NonNull
  public final ImageView actMuyuIvClick;

  @NonNull
  public final ImageView actMuyuIvSetting;

  @NonNull
  public final FrameLayout actMuyuLlClick;

  @NonNull
  public final TextView actMuyuTvGongDe;

  @NonNull
  public final TextView actMuyuTvTitle;

  private ActMuyuBinding(@NonNull FrameLayout rootView, @NonNull ImageView actMuyuIvBack,
      @NonNull ImageView actMuyuIvClick, @NonNull ImageView actMuyuIvSetting,
      @NonNull FrameLayout actMuyuLlClick, @NonNull TextView actMuyuTvGongDe,
      @NonNull TextView actMuyuTvTitle) {
    this.rootView = rootView;
    this.actMuyuIvBack = actMuyuIvBack;
    this.actMuyuIvClick = actMuyuIvClick;
    this.actMuyuIvSetting = actMuyuIvSetting;
    this.actMuyuLlClick = actMuyuLlClick;
    this.actMuyuTvGongDe = actMuyuTvGongDe;
    this.actMuyuTvTitle = actMuyuTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMuyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMuyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent. Attaching, when asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.act_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMuyuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if act_muyu_iv_back is found but act_muyu_ivClick is not, the message
    // reports act_muyu_ivClick. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.act_muyu_iv_back;
      ImageView actMuyuIvBack = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuIvBack == null) {
        break missingId;
      }

      id = R.id.act_muyu_ivClick;
      ImageView actMuyuIvClick = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuIvClick == null) {
        break missingId;
      }

      id = R.id.act_muyu_iv_setting;
      ImageView actMuyuIvSetting = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuIvSetting == null) {
        break missingId;
      }

      id = R.id.act_muyu_llClick;
      FrameLayout actMuyuLlClick = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuLlClick == null) {
        break missingId;
      }

      id = R.id.act_muyu_tvGongDe;
      TextView actMuyuTvGongDe = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuTvGongDe == null) {
        break missingId;
      }

      id = R.id.act_muyu_tvTitle;
      TextView actMuyuTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actMuyuTvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActMuyuBinding((FrameLayout) rootView, actMuyuIvBack, actMuyuIvClick,
          actMuyuIvSetting, actMuyuLlClick, actMuyuTvGongDe, actMuyuTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
