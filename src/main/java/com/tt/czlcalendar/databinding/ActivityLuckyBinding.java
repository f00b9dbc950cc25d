/*
 * Binds the activity_lucky layout to typed fields: a back image, a LinearLayout, a RecyclerView
 * and ten text views, all under a LinearLayout root. inflate builds the tree and calls bind. bind
 * looks up all thirteen children by id and returns an instance holding them, or throws at the
 * first one absent.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityLuckyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout inside the tree with the id ll_nearest_lucky, distinct from the private root of
   * the same type.
   */
  @NonNull
  public final LinearLayout llNearestLucky;

  @NonNull
  public final RecyclerView rvLucky;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndLunar;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvNearestDate;

  @NonNull
  public final TextView tvNearestExplanation;

  @NonNull
  public final TextView tvNearestLunar;

  /**
   * Bound unconditionally like the others, so tv_no_data must exist in the layout for bind to
   * succeed, whatever its visibility.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLunar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The fourteen parameters are the root plus the
   * thirteen children, in the same order as the lookups.
   */
  private ActivityLuckyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNearestLucky, @NonNull RecyclerView rvLucky,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndLunar, @NonNull TextView tvLucky,
      @NonNull TextView tvNearestDate, @NonNull TextView tvNearestExplanation,
      @NonNull TextView tvNearestLunar, @NonNull TextView tvNoData, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartLunar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNearestLucky = llNearestLucky;
    this.rvLucky = rvLucky;
    this.tvEndDate = tvEndDate;
    this.tvEndLunar = tvEndLunar;
    this.tvLucky = tvLucky;
    this.tvNearestDate = tvNearestDate;
    this.tvNearestExplanation = tvNearestExplanation;
    this.tvNearestLunar = tvNearestLunar;
    this.tvNoData = tvNoData;
    this.tvStartDate = tvStartDate;
    this.tvStartLunar = tvStartLunar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout params for the root from it. Attachment
    // itself is left to addView, so root is always the layout's top view.
    View root = inflater.inflate(R.layout.activity_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, iv_back first and tv_title last, and the break at any null
    // leaves id on that lookup. If tv_no_data were absent, the nine views before it would already
    // be found but dropped, and the message would name tv_no_data.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_nearest_lucky;
      LinearLayout llNearestLucky = ViewBindings.findChildViewById(rootView, id);
      if (llNearestLucky == null) {
        break missingId;
      }

      id = R.id.rv_lucky;
      RecyclerView rvLucky = ViewBindings.findChildViewById(rootView, id);
      if (rvLucky == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_lunar;
      TextView tvEndLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLunar == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.id.tv_nearest_date;
      TextView tvNearestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestDate == null) {
        break missingId;
      }

      id = R.id.tv_nearest_explanation;
      TextView tvNearestExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestExplanation == null) {
        break missingId;
      }

      id = R.id.tv_nearest_lunar;
      TextView tvNearestLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestLunar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_lunar;
      TextView tvStartLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLunar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the bound root is of
      // another type.
      return new ActivityLuckyBinding((LinearLayout) rootView, ivBack, llNearestLucky, rvLucky,
          tvEndDate, tvEndLunar, tvLucky, tvNearestDate, tvNearestExplanation, tvNearestLunar,
          tvNoData, tvStartDate, tvStartLunar, tvTitle);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the
    // NullPointerException says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
