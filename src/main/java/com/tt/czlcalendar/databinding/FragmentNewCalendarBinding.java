/*
 * Binds the fragment_new_calendar layout to seventeen typed, non-null child views plus its
 * LinearLayout root. Both inflate overloads inflate R.layout.fragment_new_calendar and pass the
 * root to bind. bind checks each child id in a fixed order and builds the binding through the
 * private constructor only if all are found; otherwise it throws with the name of the first
 * missing id. Two fields use the project's own view classes, CompassView and MonthCalendar, next
 * to standard TextView, FrameLayout and LinearLayout fields.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;
import com.necer.calendar.MonthCalendar;
import com.tt.czlcalendar.widget.CompassView;

public final class FragmentNewCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is stored after a cast in bind, so a root that is not a
   * LinearLayout fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final TextView btnTodayCalendar;

  /**
   * The lookup in bind is generic, so the cast to CompassView happens at assignment there, and a
   * layout declaring another class under compass_view fails in bind, not later.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final FrameLayout flNewCalendarFeedAdInline;

  @NonNull
  public final LinearLayout llCalendarCompassSection;

  @NonNull
  public final LinearLayout llCalendarFangweiSection;

  @NonNull
  public final LinearLayout llCalendarYijiSection;

  /**
   * Same rule as compassView: a view under nCalendar that is not a MonthCalendar fails during
   * bind.
   */
  @NonNull
  public final MonthCalendar nCalendar;

  @NonNull
  public final TextView tvCaiShen;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDetailGanzhi;

  @NonNull
  public final TextView tvDetailLunar;

  @NonNull
  public final TextView tvFuShen;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvXiShen;

  @NonNull
  public final TextView tvYi;

  /**
   * Private so that every instance comes from bind, where each argument has already been checked
   * for null.
   */
  private FragmentNewCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnToday,
      @NonNull TextView btnTodayCalendar, @NonNull CompassView compassView,
      @NonNull FrameLayout flNewCalendarFeedAdInline, @NonNull LinearLayout llCalendarCompassSection,
      @NonNull LinearLayout llCalendarFangweiSection, @NonNull LinearLayout llCalendarYijiSection,
      @NonNull MonthCalendar nCalendar, @NonNull TextView tvCaiShen,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvDetailGanzhi,
      @NonNull TextView tvDetailLunar, @NonNull TextView tvFuShen, @NonNull TextView tvHoliday,
      @NonNull TextView tvJi, @NonNull TextView tvXiShen, @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.btnToday = btnToday;
    this.btnTodayCalendar = btnTodayCalendar;
    this.compassView = compassView;
    this.flNewCalendarFeedAdInline = flNewCalendarFeedAdInline;
    this.llCalendarCompassSection = llCalendarCompassSection;
    this.llCalendarFangweiSection = llCalendarFangweiSection;
    this.llCalendarYijiSection = llCalendarYijiSection;
    this.nCalendar = nCalendar;
    this.tvCaiShen = tvCaiShen;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDetailGanzhi = tvDetailGanzhi;
    this.tvDetailLunar = tvDetailLunar;
    this.tvFuShen = tvFuShen;
    this.tvHoliday = tvHoliday;
    this.tvJi = tvJi;
    this.tvXiShen = tvXiShen;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always gets the layout's root rather
    // than the parent; attachToParent true then adds it by hand and needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the seventeen steps sets id before its lookup, so the break leaves id naming the
    // failed view; views already found are discarded, and no partial binding is created.
    missingId: {
      id = R.id.btn_today;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_today_calendar;
      TextView btnTodayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayCalendar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.fl_new_calendar_feed_ad_inline;
      FrameLayout flNewCalendarFeedAdInline = ViewBindings.findChildViewById(rootView, id);
      if (flNewCalendarFeedAdInline == null) {
        break missingId;
      }

      id = R.id.ll_calendar_compass_section;
      LinearLayout llCalendarCompassSection = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarCompassSection == null) {
        break missingId;
      }

      id = R.id.ll_calendar_fangwei_section;
      LinearLayout llCalendarFangweiSection = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarFangweiSection == null) {
        break missingId;
      }

      // The three section containers are checked back to back, so if more than one is missing,
      // only the compass section, then the fangwei section, then the yiji section is reported
      // first.
      id = R.id.ll_calendar_yiji_section;
      LinearLayout llCalendarYijiSection = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarYijiSection == null) {
        break missingId;
      }

      id = R.id.nCalendar;
      MonthCalendar nCalendar = ViewBindings.findChildViewById(rootView, id);
      if (nCalendar == null) {
        break missingId;
      }

      id = R.id.tv_cai_shen;
      TextView tvCaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiShen == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_ganzhi;
      TextView tvDetailGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_detail_lunar;
      TextView tvDetailLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLunar == null) {
        break missingId;
      }

      id = R.id.tv_fu_shen;
      TextView tvFuShen = ViewBindings.findChildViewById(rootView, id);
      if (tvFuShen == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_xi_shen;
      TextView tvXiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvXiShen == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the argument order must match the
      // constructor's parameter order, because many neighbouring parameters share the TextView
      // type and a swap would still compile.
      return new FragmentNewCalendarBinding((LinearLayout) rootView, btnToday, btnTodayCalendar,
          compassView, flNewCalendarFeedAdInline, llCalendarCompassSection, llCalendarFangweiSection,
          llCalendarYijiSection, nCalendar, tvCaiShen, tvCurrentDate, tvDetailGanzhi, tvDetailLunar,
          tvFuShen, tvHoliday, tvJi, tvXiShen, tvYi);
    }
    // Gives the full resource name of the failed id; if tv_detail_lunar were absent after the
    // first eleven succeeded, the message would end with the package name followed by
    // :id/tv_detail_lunar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
