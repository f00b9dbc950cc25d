/*
 * Binds the activity_web_view layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * It resolves six children: the FrameLayout fl_public_web_container, two ProgressBars, the
 * LinearLayout web_loading_state, the TextView web_loading_text and the Button web_retry_btn. The
 * inflate overloads create the tree and call bind. bind looks up the IDs in a fixed order, throws
 * at the first absent one, and otherwise returns a binding whose fields are all non-null.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityWebViewBinding implements ViewBinding {

  /**
   * getRoot returns this view with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final FrameLayout flPublicWebContainer;

  @NonNull

  public final ProgressBar progressWebview;

  @NonNull

  public final ProgressBar webLoadingSpinner;

  /**
   * Looked up separately from web_loading_spinner and web_loading_text. bind does not depend on
   * how these three are nested, only that each ID exists below the root.
   */
  @NonNull

  public final LinearLayout webLoadingState;

  @NonNull

  public final TextView webLoadingText;

  @NonNull

  public final Button webRetryBtn;

  @NonNull

  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_web_view, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }

  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }

  /**
   * progressWebview and webLoadingSpinner are both ProgressBars, so their positions in the call
   * inside bind must not be swapped; the compiler would accept it.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,

      @NonNull FrameLayout flPublicWebContainer, @NonNull ProgressBar progressWebview,

      @NonNull ProgressBar webLoadingSpinner, @NonNull LinearLayout webLoadingState,

      @NonNull TextView webLoadingText, @NonNull Button webRetryBtn) {

    this.rootView = rootView;

    this.flPublicWebContainer = flPublicWebContainer;

    this.progressWebview = progressWebview;

    this.webLoadingSpinner = webLoadingSpinner;

    this.webLoadingState = webLoadingState;

    this.webLoadingText = webLoadingText;

    this.webRetryBtn = webRetryBtn;

  }

  @NonNull

  public static ActivityWebViewBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.fl_public_web_container;

      FrameLayout flPublicWebContainer = ViewBindings.findChildViewById(rootView, id);

      if (flPublicWebContainer == null) {

        break missingId;

      }

      id = R.id.progress_webview;

      ProgressBar progressWebview = ViewBindings.findChildViewById(rootView, id);

      if (progressWebview == null) {

        break missingId;

      }

      id = R.id.web_loading_spinner;

      ProgressBar webLoadingSpinner = ViewBindings.findChildViewById(rootView, id);

      if (webLoadingSpinner == null) {

        break missingId;

      }

      id = R.id.web_loading_state;

      LinearLayout webLoadingState = ViewBindings.findChildViewById(rootView, id);

      if (webLoadingState == null) {

        break missingId;

      }

      id = R.id.web_loading_text;

      TextView webLoadingText = ViewBindings.findChildViewById(rootView, id);

      if (webLoadingText == null) {

        break missingId;

      }

      id = R.id.web_retry_btn;

      Button webRetryBtn = ViewBindings.findChildViewById(rootView, id);

      if (webRetryBtn == null) {

        break missingId;

      }

      // The cast throws ClassCastException if the root of activity_web_view is not a
      // ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, flPublicWebContainer,

          progressWebview, webLoadingSpinner, webLoadingState, webLoadingText, webRetryBtn);

    }

    // For example, if web_loading_state is missing, the break leaves id at that value, and
    // web_loading_text and web_retry_btn are never looked up.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
