/*
 * Binds the activity_smart_ad_acquisition_test layout: five Buttons, the FrameLayout
 * fl_feed_ad_container and the TextView tv_stats, all under a LinearLayout root. Either inflate
 * overload inflates the layout and passes the root to bind. bind checks the seven IDs one after
 * another in a fixed order and jumps to the error path at the first one not found. Only when all
 * seven resolve does it call the private constructor, so callers never see a partly filled
 * binding.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivitySmartAdAcquisitionTestBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final Button btnCleanCache;

  @NonNull

  public final Button btnFeedAd;

  @NonNull

  public final Button btnInterstitialAd;

  @NonNull

  public final Button btnPreloadAd;

  @NonNull

  public final Button btnShowStats;

  @NonNull

  public final FrameLayout flFeedAdContainer;

  @NonNull

  public final TextView tvStats;

  @NonNull

  public static ActivitySmartAdAcquisitionTestBinding inflate(@NonNull LayoutInflater inflater) {

    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivitySmartAdAcquisitionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_smart_ad_acquisition_test, parent, false);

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
   * Five of the seven parameters are Buttons, so arguments are matched by position only. Swapping
   * two of them in the call inside bind still compiles but wires each field to the wrong view.
   */
  private ActivitySmartAdAcquisitionTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCleanCache, @NonNull Button btnFeedAd, @NonNull Button btnInterstitialAd,

      @NonNull Button btnPreloadAd, @NonNull Button btnShowStats,

      @NonNull FrameLayout flFeedAdContainer, @NonNull TextView tvStats) {

    this.rootView = rootView;

    this.btnCleanCache = btnCleanCache;

    this.btnFeedAd = btnFeedAd;

    this.btnInterstitialAd = btnInterstitialAd;

    this.btnPreloadAd = btnPreloadAd;

    this.btnShowStats = btnShowStats;

    this.flFeedAdContainer = flFeedAdContainer;

    this.tvStats = tvStats;

  }

  @NonNull

  public static ActivitySmartAdAcquisitionTestBinding bind(@NonNull View rootView) {

    int id;

    // The labeled block lets every failed lookup share one error path. id is reassigned before
    // each lookup, so that path knows which view was missing.
    missingId: {

      id = R.id.btn_clean_cache;

      Button btnCleanCache = ViewBindings.findChildViewById(rootView, id);

      if (btnCleanCache == null) {

        break missingId;

      }

      id = R.id.btn_feed_ad;

      Button btnFeedAd = ViewBindings.findChildViewById(rootView, id);

      if (btnFeedAd == null) {

        break missingId;

      }

      id = R.id.btn_interstitial_ad;

      Button btnInterstitialAd = ViewBindings.findChildViewById(rootView, id);

      if (btnInterstitialAd == null) {

        break missingId;

      }

      id = R.id.btn_preload_ad;

      Button btnPreloadAd = ViewBindings.findChildViewById(rootView, id);

      if (btnPreloadAd == null) {

        break missingId;

      }

      id = R.id.btn_show_stats;

      Button btnShowStats = ViewBindings.findChildViewById(rootView, id);

      if (btnShowStats == null) {

        break missingId;

      }

      id = R.id.fl_feed_ad_container;

      FrameLayout flFeedAdContainer = ViewBindings.findChildViewById(rootView, id);

      if (flFeedAdContainer == null) {

        break missingId;

      }

      id = R.id.tv_stats;

      TextView tvStats = ViewBindings.findChildViewById(rootView, id);

      if (tvStats == null) {

        break missingId;

      }

      return new ActivitySmartAdAcquisitionTestBinding((LinearLayout) rootView, btnCleanCache,

          btnFeedAd, btnInterstitialAd, btnPreloadAd, btnShowStats, flFeedAdContainer, tvStats);

    }

    // For example, if all buttons resolve but fl_feed_ad_container is absent, id still holds that
    // ID here and the message ends in id/fl_feed_ad_container.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
