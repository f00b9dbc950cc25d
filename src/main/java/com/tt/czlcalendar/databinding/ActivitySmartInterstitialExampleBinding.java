/*
 * Binds the activity_smart_interstitial_example layout, giving typed fields for nine Buttons, a
 * ScrollView and the TextView tv_results under a LinearLayout root. The inflate overloads only
 * create the view tree. bind looks up each of the eleven IDs in declaration order and stops at the
 * first one that is not found. The private constructor is reached only after every lookup
 * succeeds, so all public fields of a returned binding are non-null and fixed for its lifetime.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivitySmartInterstitialExampleBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final Button btnResetSystem;

  @NonNull

  public final Button btnShowStats;

  @NonNull

  public final Button btnSimulateBackgroundReturn;

  @NonNull

  public final Button btnSimulateBatchActions;

  @NonNull

  public final Button btnSimulateContentView;

  @NonNull

  public final Button btnSimulateExitAttempt;

  @NonNull

  public final Button btnSimulateFunctionUse;

  @NonNull

  public final Button btnSimulatePageSwitch;

  @NonNull

  public final Button btnStressTest;

  @NonNull

  public final ScrollView scrollView;

  @NonNull

  public final TextView tvResults;

  @NonNull

  public static ActivitySmartInterstitialExampleBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivitySmartInterstitialExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflates without attaching even when attachToParent is true, so the root can always be
    // passed to bind. Attaching happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_interstitial_example, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }

  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }

  /**
   * The eleven parameters, nine of them Buttons, are bound by position. The call at the end of
   * bind must list them in exactly this order, because the compiler does not catch a swap between
   * two Buttons.
   */
  private ActivitySmartInterstitialExampleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetSystem, @NonNull Button btnShowStats,
      @NonNull Button btnSimulateBackgroundReturn, @NonNull Button btnSimulateBatchActions,

      @NonNull Button btnSimulateContentView, @NonNull Button btnSimulateExitAttempt,

      @NonNull Button btnSimulateFunctionUse, @NonNull Button btnSimulatePageSwitch,

      @NonNull Button btnStressTest, @NonNull ScrollView scrollView, @NonNull TextView tvResults) {

    this.rootView = rootView;

    this.btnResetSystem = btnResetSystem;

    this.btnShowStats = btnShowStats;

    this.btnSimulateBackgroundReturn = btnSimulateBackgroundReturn;

    this.btnSimulateBatchActions = btnSimulateBatchActions;

    this.btnSimulateContentView = btnSimulateContentView;

    this.btnSimulateExitAttempt = btnSimulateExitAttempt;

    this.btnSimulateFunctionUse = btnSimulateFunctionUse;

    this.btnSimulatePageSwitch = btnSimulatePageSwitch;

    this.btnStressTest = btnStressTest;

    this.scrollView = scrollView;

    this.tvResults = tvResults;

  }

  @NonNull

  public static ActivitySmartInterstitialExampleBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block so its last value survives the break and can be reported.
    int id;

    missingId: {

      // Lookups run in the same order as the fields. Adding a view means adding a field, a
      // constructor parameter and a lookup here before the return.
      id = R.id.btn_reset_system;

      Button btnResetSystem = ViewBindings.findChildViewById(rootView, id);

      if (btnResetSystem == null) {

        break missingId;

      }

      id = R.id.btn_show_stats;

      Button btnShowStats = ViewBindings.findChildViewById(rootView, id);

      if (btnShowStats == null) {

        break missingId;

      }

      id = R.id.btn_simulate_background_return;

      Button btnSimulateBackgroundReturn = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulateBackgroundReturn == null) {

        break missingId;

      }

      id = R.id.btn_simulate_batch_actions;

      Button btnSimulateBatchActions = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulateBatchActions == null) {

        break missingId;

      }

      id = R.id.btn_simulate_content_view;

      Button btnSimulateContentView = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulateContentView == null) {

        break missingId;

      }

      id = R.id.btn_simulate_exit_attempt;

      Button btnSimulateExitAttempt = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulateExitAttempt == null) {

        break missingId;

      }

      id = R.id.btn_simulate_function_use;

      Button btnSimulateFunctionUse = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulateFunctionUse == null) {

        break missingId;

      }

      id = R.id.btn_simulate_page_switch;

      Button btnSimulatePageSwitch = ViewBindings.findChildViewById(rootView, id);

      if (btnSimulatePageSwitch == null) {

        break missingId;

      }

      id = R.id.btn_stress_test;

      Button btnStressTest = ViewBindings.findChildViewById(rootView, id);

      if (btnStressTest == null) {

        break missingId;

      }

      id = R.id.scroll_view;

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);

      if (scrollView == null) {

        break missingId;

      }

      id = R.id.tv_results;

      TextView tvResults = ViewBindings.findChildViewById(rootView, id);

      if (tvResults == null) {

        break missingId;

      }

      // The root is cast to LinearLayout only here, after all lookups. A layout whose root is
      // another class fails with ClassCastException rather than the missing-ID error.
      return new ActivitySmartInterstitialExampleBinding((LinearLayout) rootView, btnResetSystem,

          btnShowStats, btnSimulateBackgroundReturn, btnSimulateBatchActions, btnSimulateContentView,

          btnSimulateExitAttempt, btnSimulateFunctionUse, btnSimulatePageSwitch, btnStressTest,

          scrollView, tvResults);

    }

    // For example, if btn_simulate_page_switch is the first ID not found, id still holds it. The
    // message names that view, and later IDs such as btn_stress_test are never checked.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
