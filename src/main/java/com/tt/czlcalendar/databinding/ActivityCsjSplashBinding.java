/*
 * Binds the activity_csj_splash layout to typed fields: a logo image, two text views, a
 * FrameLayout container and a LinearLayout content area, all under a FrameLayout root. Callers
 * either inflate through one of the inflate overloads or pass an existing tree to bind. All three
 * paths end in bind, which checks the five children in a fixed order before building the instance.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityCsjSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityCsjSplashIvLogo;

  @NonNull
  public final TextView activityCsjSplashTvFuli;

  @NonNull
  public final TextView activityCsjSplashTvTitle;

  /**
   * Typed as FrameLayout, so the view found under splash_container_csj must be a FrameLayout.
   * Otherwise the cast from the generic lookup fails at its assignment in bind.
   */
  @NonNull
  public final FrameLayout splashContainerCsj;

  @NonNull
  public final LinearLayout splashContent;

  private ActivityCsjSplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityCsjSplashIvLogo, @NonNull TextView activityCsjSplashTvFuli,
      @NonNull TextView activityCsjSplashTvTitle, @NonNull FrameLayout splashContainerCsj,
      @NonNull LinearLayout splashContent) {
    this.rootView = rootView;
    this.activityCsjSplashIvLogo = activityCsjSplashIvLogo;
    this.activityCsjSplashTvFuli = activityCsjSplashTvFuli;
    this.activityCsjSplashTvTitle = activityCsjSplashTvTitle;
    this.splashContainerCsj = splashContainerCsj;
    this.splashContent = splashContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not generated from any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_csj_splash, parent, false);
    // When true, the root is added to parent as its last child before bind runs. If bind then
    // throws over a missing view, the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsjSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activity_csj_splash_ivLogo;
      ImageView activityCsjSplashIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityCsjSplashIvLogo == null) {
        break missingId;
      }

      id = R.id.activity_csj_splash_tvFuli;
      TextView activityCsjSplashTvFuli = ViewBindings.findChildViewById(rootView, id);
      if (activityCsjSplashTvFuli == null) {
        break missingId;
      }

      id = R.id.activity_csj_splash_tvTitle;
      TextView activityCsjSplashTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCsjSplashTvTitle == null) {
        break missingId;
      }

      id = R.id.splash_container_csj;
      FrameLayout splashContainerCsj = ViewBindings.findChildViewById(rootView, id);
      if (splashContainerCsj == null) {
        break missingId;
      }

      id = R.id.splash_content;
      LinearLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      return new ActivityCsjSplashBinding((FrameLayout) rootView, activityCsjSplashIvLogo,
          activityCsjSplashTvFuli, activityCsjSplashTvTitle, splashContainerCsj, splashContent);
    }
    // Reached only by a break, with id still holding the value of the failing lookup.
    // getResourceName converts it to the full resource name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
