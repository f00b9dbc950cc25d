/*
 * Gives typed access to the 27 named child views of the fragment_fortyday_weather layout, whose
 * root is a ConstraintLayout. The children include a month calendar, a line chart for temperature,
 * a scatter chart and animation view for rain, a swipe-refresh container, a scroll view, a loading
 * overlay and many text and image views for today's readings. Both inflate methods end in bind,
 * which looks up every child once, in the same order as the constructor parameters, and builds the
 * object only when all 27 are found. Callers then reach each view through a final field instead of
 * repeated lookups.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.charts.LineChart;
import com.necer.calendar.MonthCalendar;
import com.tt.czlcalendar.chart.MyScatterChart;
import com.tt.czlcalendar.widget.RainAnimationView;

public final class FragmentFortydayWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView airQualityIv;

  @NonNull
  public final TextView airQualityTv;

  /**
   * A MonthCalendar view; its paging and date callbacks belong to that library, and this binding
   * only stores the reference.
   */
  @NonNull
  public final MonthCalendar calendarView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout feed2;

  @NonNull
  public final ImageView lastMonthIv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTextTv;

  @NonNull
  public final ImageView nextMonthIv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A custom view from the project's own widget package, held like any other child.
   */
  @NonNull
  public final RainAnimationView rainAnimationView;

  /**
   * Project chart subclass; it is bound by the same id lookup as the library LineChart below, with
   * no extra setup.
   */
  @NonNull
  public final MyScatterChart rainChartView;

  @NonNull
  public final TextView rainCountTv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this field.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Held alongside scrollView; both are looked up from the root, so nesting between them in the
   * layout does not change how they bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A chart from the MPAndroidChart library. The binding only holds the reference, so data, axes
   * and styling must be set by the caller.
   */
  @NonNull
  public final LineChart tempChartView;

  @NonNull
  public final TextView todayDateTv;

  @NonNull
  public final TextView todayHumidityTv;

  @NonNull
  public final TextView todayRainTv;

  @NonNull
  public final TextView todayTempTv;

  @NonNull
  public final ImageView todayWeatherIv;

  @NonNull
  public final TextView todayWeatherTv;

  @NonNull
  public final TextView todayWindTv;

  @NonNull
  public final TextView warmCountTv;

  @NonNull
  public final FrameLayout weatherContentFrame;

  /**
   * Takes the root plus 27 children; many parameters share the type TextView, so argument order
   * alone decides which field gets which view.
   */
  private FragmentFortydayWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airQualityIv, @NonNull TextView airQualityTv,
      @NonNull MonthCalendar calendarView, @NonNull TextView cityTv, @NonNull TextView dateTv,
      @NonNull FrameLayout feed2, @NonNull ImageView lastMonthIv,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTextTv,
      @NonNull ImageView nextMonthIv, @NonNull ProgressBar progressBar,
      @NonNull RainAnimationView rainAnimationView, @NonNull MyScatterChart rainChartView,
      @NonNull TextView rainCountTv, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull LineChart tempChartView, @NonNull TextView todayDateTv,
      @NonNull TextView todayHumidityTv, @NonNull TextView todayRainTv,
      @NonNull TextView todayTempTv, @NonNull ImageView todayWeatherIv,
      @NonNull TextView todayWeatherTv, @NonNull TextView todayWindTv,
      @NonNull TextView warmCountTv, @NonNull FrameLayout weatherContentFrame) {
    this.rootView = rootView;
    this.airQualityIv = airQualityIv;
    this.airQualityTv = airQualityTv;
    this.calendarView = calendarView;
    this.cityTv = cityTv;
    this.dateTv = dateTv;
    this.feed2 = feed2;
    this.lastMonthIv = lastMonthIv;
    this.loadingLayout = loadingLayout;
    this.loadingTextTv = loadingTextTv;
    this.nextMonthIv = nextMonthIv;
    this.progressBar = progressBar;
    this.rainAnimationView = rainAnimationView;
    this.rainChartView = rainChartView;
    this.rainCountTv = rainCountTv;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.swipeLayout = swipeLayout;
    this.tempChartView = tempChartView;
    this.todayDateTv = todayDateTv;
    this.todayHumidityTv = todayHumidityTv;
    this.todayRainTv = todayRainTv;
    this.todayTempTv = todayTempTv;
    this.todayWeatherIv = todayWeatherIv;
    this.todayWeatherTv = todayWeatherTv;
    this.todayWindTv = todayWindTv;
    this.warmCountTv = warmCountTv;
    this.weatherContentFrame = weatherContentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFortydayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFortydayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachToParent is passed
    // as false; the root is added by hand below. Passing true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fortyday_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFortydayWeatherBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Lookups run in alphabetical field order. Each findChildViewById call searches the
    // descendants of the root, so views nested inside swipe_layout or scroll_view are still found.
    // With 27 required views, one id removed from the layout makes every bind fail, and the
    // message names only the first absent id in this order.
    missingId: {
      id = R.id.air_quality_iv;
      ImageView airQualityIv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityIv == null) {
        break missingId;
      }

      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MonthCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.feed2;
      FrameLayout feed2 = ViewBindings.findChildViewById(rootView, id);
      if (feed2 == null) {
        break missingId;
      }

      id = R.id.last_month_iv;
      ImageView lastMonthIv = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthIv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text_tv;
      TextView loadingTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextTv == null) {
        break missingId;
      }

      id = R.id.next_month_iv;
      ImageView nextMonthIv = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthIv == null) {
        break missingId;
      }

      // This resource id is in camel case, unlike the other snake-case ids, so the field name
      // matches it exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rain_animation_view;
      RainAnimationView rainAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rainAnimationView == null) {
        break missingId;
      }

      id = R.id.rain_chart_view;
      MyScatterChart rainChartView = ViewBindings.findChildViewById(rootView, id);
      if (rainChartView == null) {
        break missingId;
      }

      id = R.id.rain_count_tv;
      TextView rainCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rainCountTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Declared as a plain View, so this lookup succeeds whatever class the status bar
      // placeholder has in the layout.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.temp_chart_view;
      LineChart tempChartView = ViewBindings.findChildViewById(rootView, id);
      if (tempChartView == null) {
        break missingId;
      }

      id = R.id.today_date_tv;
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      id = R.id.today_humidity_tv;
      TextView todayHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (todayHumidityTv == null) {
        break missingId;
      }

      id = R.id.today_rain_tv;
      TextView todayRainTv = ViewBindings.findChildViewById(rootView, id);
      if (todayRainTv == null) {
        break missingId;
      }

      id = R.id.today_temp_tv;
      TextView todayTempTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTempTv == null) {
        break missingId;
      }

      id = R.id.today_weather_iv;
      ImageView todayWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherIv == null) {
        break missingId;
      }

      id = R.id.today_weather_tv;
      TextView todayWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTv == null) {
        break missingId;
      }

      id = R.id.today_wind_tv;
      TextView todayWindTv = ViewBindings.findChildViewById(rootView, id);
      if (todayWindTv == null) {
        break missingId;
      }

      id = R.id.warm_count_tv;
      TextView warmCountTv = ViewBindings.findChildViewById(rootView, id);
      if (warmCountTv == null) {
        break missingId;
      }

      id = R.id.weather_content_frame;
      FrameLayout weatherContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (weatherContentFrame == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. Since most arguments are TextViews, swapping
      // two in this list would still compile but would silently bind the wrong views, so it must
      // match the constructor order. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new FragmentFortydayWeatherBinding((ConstraintLayout) rootView, airQualityIv,
          airQualityTv, calendarView, cityTv, dateTv, feed2, lastMonthIv, loadingLayout,
          loadingTextTv, nextMonthIv, progressBar, rainAnimationView, rainChartView, rainCountTv,
          scrollView, statusBarView, swipeLayout, tempChartView, todayDateTv, todayHumidityTv,
          todayRainTv, todayTempTv, todayWeatherIv, todayWeatherTv, todayWindTv, warmCountTv,
          weatherContentFrame);
    }
    // Turns the failing int id into its full package:id/name form for the message. getResourceName
    // itself throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
