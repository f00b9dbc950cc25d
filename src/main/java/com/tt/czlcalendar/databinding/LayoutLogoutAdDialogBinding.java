/*
 * Wraps the layout_logout_ad_dialog layout: a RelativeLayout root with a FrameLayout, an
 * ImageView, a LinearLayout and two TextViews. Both inflate overloads end in bind, which requires
 * all five children and throws naming the first missing one. Field names carry the
 * layout_logout_ad_dialog prefix because they mirror the view IDs in camel case.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class LayoutLogoutAdDialogBinding implements ViewBinding {
  /**
   * rootView stays private; callers reach it only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutLogoutAdDialogFlAd;

  @NonNull
  public final ImageView layoutLogoutAdDialogIvClose;

  @NonNull
  public final LinearLayout layoutLogoutAdDialogLlContent;

  @NonNull
  public final TextView layoutLogoutAdDialogTvCancel;

  @NonNull
  public final TextView layoutLogoutAdDialogTvCommit;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutLogoutAdDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutLogoutAdDialogFlAd, @NonNull ImageView layoutLogoutAdDialogIvClose,
      @NonNull LinearLayout layoutLogoutAdDialogLlContent,
      @NonNull TextView layoutLogoutAdDialogTvCancel,
      @NonNull TextView layoutLogoutAdDialogTvCommit) {
    this.rootView = rootView;
    this.layoutLogoutAdDialogFlAd = layoutLogoutAdDialogFlAd;
    this.layoutLogoutAdDialogIvClose = layoutLogoutAdDialogIvClose;
    this.layoutLogoutAdDialogLlContent = layoutLogoutAdDialogLlContent;
    this.layoutLogoutAdDialogTvCancel = layoutLogoutAdDialogTvCancel;
    this.layoutLogoutAdDialogTvCommit = layoutLogoutAdDialogTvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoutAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached, and attaching, when asked, is a separate addView call.
   * This way bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static LayoutLogoutAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_logout_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoutAdDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The five lookups run flAd, ivClose, ll_content, tv_cancel, then tv_commit. The label and the
    // later String are both named missingId, but they live in different namespaces, so they do not
    // clash.
    missingId: {
      id = R.id.layout_logout_ad_dialog_flAd;
      FrameLayout layoutLogoutAdDialogFlAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogFlAd == null) {
        break missingId;
      }

      id = R.id.layout_logout_ad_dialog_ivClose;
      ImageView layoutLogoutAdDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAdDialogIvClose == null) {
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

      // Building the holder requires the root to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new LayoutLogoutAdDialogBinding((RelativeLayout) rootView, layoutLogoutAdDialogFlAd,
          layoutLogoutAdDialogIvClose, layoutLogoutAdDialogLlContent, layoutLogoutAdDialogTvCancel,
          layoutLogoutAdDialogTvCommit);
    }
    // This line is reached only through a break, with id still holding the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
