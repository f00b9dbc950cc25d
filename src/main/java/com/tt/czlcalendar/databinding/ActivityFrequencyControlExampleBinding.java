/*
 * Binds the activity_frequency_control_example layout, a LinearLayout root with eight buttons, a
 * ScrollView and a results text view, to typed public fields. Both inflate overloads inflate the
 * layout and call bind. bind looks the ten children up one after another and builds the instance
 * only when every lookup succeeds; otherwise it throws, naming the first one absent.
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

public final class ActivityFrequencyControlExampleBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompareOptimization;

  @NonNull
  public final Button btnResetData;

  @NonNull
  public final Button btnSetNewUser;

  @NonNull
  public final Button btnSetOldUser;

  @NonNull
  public final Button btnShowStats;

  @NonNull
  public final Button btnSimulateAds;

  @NonNull
  public final Button btnTestInterval;

  @NonNull
  public final Button btnTestRules;

  /**
   * scrollView and tvResults are each found by id from the root, so bind does not require
   * tv_results to sit inside scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvResults;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Each argument is
   * stored as given, since bind has already rejected nulls.
   */
  private ActivityFrequencyControlExampleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompareOptimization, @NonNull Button btnResetData,
      @NonNull Button btnSetNewUser, @NonNull Button btnSetOldUser, @NonNull Button btnShowStats,
      @NonNull Button btnSimulateAds, @NonNull Button btnTestInterval, @NonNull Button btnTestRules,
      @NonNull ScrollView scrollView, @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.btnCompareOptimization = btnCompareOptimization;
    this.btnResetData = btnResetData;
    this.btnSetNewUser = btnSetNewUser;
    this.btnSetOldUser = btnSetOldUser;
    this.btnShowStats = btnShowStats;
    this.btnSimulateAds = btnSimulateAds;
    this.btnTestInterval = btnTestInterval;
    this.btnTestRules = btnTestRules;
    this.scrollView = scrollView;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequencyControlExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequencyControlExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frequency_control_example, parent, false);
    // addView runs before bind, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequencyControlExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id, starting with btn_compare_optimization. A layout
    // missing both btn_reset_data and tv_results reports only btn_reset_data, because the break
    // happens at the second of the ten checks.
    missingId: {
      id = R.id.btn_compare_optimization;
      Button btnCompareOptimization = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareOptimization == null) {
        break missingId;
      }

      id = R.id.btn_reset_data;
      Button btnResetData = ViewBindings.findChildViewById(rootView, id);
      if (btnResetData == null) {
        break missingId;
      }

      id = R.id.btn_set_new_user;
      Button btnSetNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNewUser == null) {
        break missingId;
      }

      id = R.id.btn_set_old_user;
      Button btnSetOldUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOldUser == null) {
        break missingId;
      }

      id = R.id.btn_show_stats;
      Button btnShowStats = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStats == null) {
        break missingId;
      }

      id = R.id.btn_simulate_ads;
      Button btnSimulateAds = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateAds == null) {
        break missingId;
      }

      id = R.id.btn_test_interval;
      Button btnTestInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnTestInterval == null) {
        break missingId;
      }

      id = R.id.btn_test_rules;
      Button btnTestRules = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRules == null) {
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

      return new ActivityFrequencyControlExampleBinding((LinearLayout) rootView,
          btnCompareOptimization, btnResetData, btnSetNewUser, btnSetOldUser, btnShowStats,
          btnSimulateAds, btnTestInterval, btnTestRules, scrollView, tvResults);
    }
    // Runs only after a break. id holds the value of the failing lookup, and getResourceName
    // supplies the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
