/*
 * Wraps the layout_qx_dialog layout, a RelativeLayout root with a FrameLayout, a LinearLayout and
 * three TextViews. It looks up the same layout_logout_ad_dialog_* IDs as
 * LayoutLogoutAdDialogBinding, without ivClose and with textView4 added. Its fields therefore
 * share those names even though the layout file differs. bind resolves the five children in order
 * and throws naming the first missing one; both inflate overloads end there.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class LayoutQxDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutLogoutAdDialogFlAd;

  @NonNull
  public final LinearLayout layoutLogoutAdDialogLlContent;

  @NonNull
  public final TextView layoutLogoutAdDialogTvCancel;

  @NonNull
  public final TextView layoutLogoutAdDialogTvCommit;

  /**
   * textView4 keeps the name of its ID as it stands, as every field here mirrors its ID.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this private constructor, after confirming each view is present.
   */
  private LayoutQxDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutLogoutAdDialogFlAd,
      @NonNull LinearLayout layoutLogoutAdDialogLlContent,
      @NonNull TextView layoutLogoutAdDialogTvCancel,
      @NonNull TextView layoutLogoutAdDialogTvCommit, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.layoutLogoutAdDialogFlAd = layoutLogoutAdDialogFlAd;
    this.layoutLogoutAdDialogLlContent = layoutLogoutAdDialogLlContent;
    this.layoutLogoutAdDialogTvCancel = layoutLogoutAdDialogTvCancel;
    this.layoutLogoutAdDialogTvCommit = layoutLogoutAdDialogTvCommit;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because addView is called on it
   * directly. With false, a null parent is allowed and the view is returned detached.
   */
  @NonNull
  public static LayoutQxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qx_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQxDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Because the IDs are shared with the other dialog layout, a missing view here still reports a
    // layout_logout_ad_dialog name. The textView4 check runs last.
    missingId: {
      id = R.id.layout_logout_ad_dialog_flAd;
      FrameLayout layoutLogoutAdDialogFlAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogFlAd == null) {
        break missingId;
      }

      id = R.id.layout_logout_ad_dialog_ll_content;
      LinearLayout layoutLogoutAdDialogLlContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogLlContent == null) {
        break missingId;
      }

      id = R.id.layout_logout_ad_dialog_tv_cancel;
      TextView layoutLogoutAdDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.layout_logout_ad_dialog_tv_commit;
      TextView layoutLogoutAdDialogTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogTvCommit == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LayoutQxDialogBinding((RelativeLayout) rootView, layoutLogoutAdDialogFlAd,
          layoutLogoutAdDialogLlContent, layoutLogoutAdDialogTvCancel, layoutLogoutAdDialogTvCommit,
          textView4);
    }
    // The message joins the fixed prefix with the resource name of the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
