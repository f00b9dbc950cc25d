/*
 * Wraps the item_weather layout: a LinearLayout root holding one ImageView, an inner LinearLayout
 * llAll and five TextViews. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, and hand the root to bind. bind resolves all seven children in a fixed order
 * and throws on the first absent one. The fields are final, so a holder stays tied to the one
 * inflated view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ItemWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToday;

  /**
   * llAll is a nested LinearLayout found inside the tree and is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTodayWeather;

  @NonNull
  public final TextView tvTodayWind;

  @NonNull
  public final TextView tvTodayWindS;

  private ItemWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToday,
      @NonNull LinearLayout llAll, @NonNull TextView tvDate, @NonNull TextView tvTodayTemp,
      @NonNull TextView tvTodayWeather, @NonNull TextView tvTodayWind,
      @NonNull TextView tvTodayWindS) {
    this.rootView = rootView;
    this.ivToday = ivToday;
    this.llAll = llAll;
    this.tvDate = tvDate;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTodayWeather = tvTodayWeather;
    this.tvTodayWind = tvTodayWind;
    this.tvTodayWindS = tvTodayWindS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while keeping attach false lets the inflater build layout params from the
   * parent's type, and the addView call then attaches with those params. With attachToParent true
   * the parent must be non-null.
   */
  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups run iv_today, ll_all, tv_date, tv_today_temp, tv_today_weather, tv_today_wind, then
    // tv_today_wind_s. id is overwritten before each one, so when a break fires it still names the
    // child that was not found.
    missingId: {
      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today_temp;
      TextView tvTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTemp == null) {
        break missingId;
      }

      id = R.id.tv_today_weather;
      TextView tvTodayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWeather == null) {
        break missingId;
      }

      id = R.id.tv_today_wind;
      TextView tvTodayWind = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWind == null) {
        break missingId;
      }

      id = R.id.tv_today_wind_s;
      TextView tvTodayWindS = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWindS == null) {
        break missingId;
      }

      return new ItemWeatherBinding((LinearLayout) rootView, ivToday, llAll, tvDate, tvTodayTemp,
          tvTodayWeather, tvTodayWind, tvTodayWindS);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
