/*
 * Holds typed references to the views of the fragment_tyme_calendar layout, so callers can reach
 * each one without their own ID lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, and bind finds every required child by ID. If a child
 * is absent, bind throws a NullPointerException naming the first one missing; otherwise the
 * constructor stores the found views in final fields. The layout's root must be a LinearLayout,
 * because bind casts to it, and nothing in an instance changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;
import com.example.calendar.TymeMonthCalendarView;
import com.tt.czlcalendar.widget.CompassView;

/**
 * Implements ViewBinding so getRoot exposes the layout's top-level view; each other field is a
 * descendant that bind located by its resource ID.
 */
public final class FragmentTymeCalendarBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to LinearLayout, so a layout whose root is some other view
   * type fails with a ClassCastException when the constructor call is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and declared non-null; bind calls the constructor only after each
   * of its 30 lookups returned a view, so callers need no null checks on them.
   */
  @NonNull
  public final TextView btnNextMonth;

  @NonNull
  public final TextView btnPrevMonth;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final FrameLayout flCalendarFeedAd;

  @NonNull
  public final LinearLayout llCalendarFeedSection;

  @NonNull
  public final LinearLayout llHistoryError;

  @NonNull
  public final LinearLayout llHistoryLoading;

  @NonNull
  public final LinearLayout llHistorySection;

  @NonNull
  public final LinearLayout llSecondaryContent;

  @NonNull
  public final LinearLayout llTymeFangweiSection;

  @NonNull
  public final LinearLayout llTymeYijiSection;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvChongSha;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDetailGanzhi;

  @NonNull
  public final TextView tvDetailLunar;

  @NonNull
  public final TextView tvDetailSolar;

  @NonNull
  public final TextView tvDetailWeek;

  @NonNull
  public final TextView tvFuShen;

  @NonNull
  public final TextView tvGods;

  @NonNull
  public final TextView tvHistoryRetry;

  @NonNull
  public final TextView tvHistoryShowMore;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvToggleSecondaryContent;

  @NonNull
  public final TextView tvXiShen;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TymeMonthCalendarView tymeCalendarView;

  /**
   * Private so that only bind can create an instance, which guarantees that no binding exists with
   * a missing view. Parameter order must match the argument list in bind; many neighbours share
   * the TextView type, so a swapped pair would still compile but wire the wrong view to a field.
   */
  private FragmentTymeCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNextMonth,
      @NonNull TextView btnPrevMonth, @NonNull TextView btnToday, @NonNull CompassView compassView,
      @NonNull FrameLayout flCalendarFeedAd, @NonNull LinearLayout llCalendarFeedSection,
      @NonNull LinearLayout llHistoryError, @NonNull LinearLayout llHistoryLoading,
      @NonNull LinearLayout llHistorySection, @NonNull LinearLayout llSecondaryContent,
      @NonNull LinearLayout llTymeFangweiSection, @NonNull LinearLayout llTymeYijiSection,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvAppTitle, @NonNull TextView tvChongSha,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvDetailGanzhi,
      @NonNull TextView tvDetailLunar, @NonNull TextView tvDetailSolar,
      @NonNull TextView tvDetailWeek, @NonNull TextView tvFuShen, @NonNull TextView tvGods,
      @NonNull TextView tvHistoryRetry, @NonNull TextView tvHistoryShowMore,
      @NonNull TextView tvHoliday, @NonNull TextView tvJi,
      @NonNull TextView tvToggleSecondaryContent, @NonNull TextView tvXiShen,
      @NonNull TextView tvYi, @NonNull TymeMonthCalendarView tymeCalendarView) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnToday = btnToday;
    this.compassView = compassView;
    this.flCalendarFeedAd = flCalendarFeedAd;
    this.llCalendarFeedSection = llCalendarFeedSection;
    this.llHistoryError = llHistoryError;
    this.llHistoryLoading = llHistoryLoading;
    this.llHistorySection = llHistorySection;
    this.llSecondaryContent = llSecondaryContent;
    this.llTymeFangweiSection = llTymeFangweiSection;
    this.llTymeYijiSection = llTymeYijiSection;
    this.rvHistory = rvHistory;
    this.tvAppTitle = tvAppTitle;
    this.tvChongSha = tvChongSha;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDetailGanzhi = tvDetailGanzhi;
    this.tvDetailLunar = tvDetailLunar;
    this.tvDetailSolar = tvDetailSolar;
    this.tvDetailWeek = tvDetailWeek;
    this.tvFuShen = tvFuShen;
    this.tvGods = tvGods;
    this.tvHistoryRetry = tvHistoryRetry;
    this.tvHistoryShowMore = tvHistoryShowMore;
    this.tvHoliday = tvHoliday;
    this.tvJi = tvJi;
    this.tvToggleSecondaryContent = tvToggleSecondaryContent;
    this.tvXiShen = tvXiShen;
    this.tvYi = tvYi;
    this.tymeCalendarView = tymeCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind received, so it is the one the inflate overloads created
    // or the caller passed in.
    return rootView;
  }

  @NonNull
  public static FragmentTymeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes have no parent to build
    // LayoutParams against. The tree is left detached for the caller to add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTymeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach, even when a parent is given; the parent still lets
    // the inflater create matching LayoutParams for the root before the optional manual add below.
    View root = inflater.inflate(R.layout.fragment_tyme_calendar, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the returned object wraps the same root
    // whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Usable on any view already inflated from this layout, not only on one from inflate; the
   * lookups search the views below rootView for each required ID.
   */
  @NonNull
  public static FragmentTymeCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end; any failed lookup breaks out
    // with id still holding the ID that failed. For example, if tv_holiday were absent, the first
    // 24 lookups would succeed, id would be set to R.id.tv_holiday, and the thrown message would
    // end with that ID's full resource name.
    missingId: {
      // Lookups run in field order, and only the first absent view is reported; if two IDs were
      // missing, the later one would surface only once the first was restored.
      id = R.id.btn_next_month;
      TextView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      TextView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btn_today;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.compass_view;
      // findChildViewById is generic, so assigning its result to a CompassView inserts a cast. A
      // view of another class under this ID throws ClassCastException here instead of breaking out
      // with a named ID.
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.fl_calendar_feed_ad;
      FrameLayout flCalendarFeedAd = ViewBindings.findChildViewById(rootView, id);
      if (flCalendarFeedAd == null) {
        break missingId;
      }

      id = R.id.ll_calendar_feed_section;
      LinearLayout llCalendarFeedSection = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarFeedSection == null) {
        break missingId;
      }

      id = R.id.ll_history_error;
      LinearLayout llHistoryError = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryError == null) {
        break missingId;
      }

      id = R.id.ll_history_loading;
      LinearLayout llHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryLoading == null) {
        break missingId;
      }

      id = R.id.ll_history_section;
      LinearLayout llHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (llHistorySection == null) {
        break missingId;
      }

      id = R.id.ll_secondary_content;
      LinearLayout llSecondaryContent = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryContent == null) {
        break missingId;
      }

      id = R.id.ll_tyme_fangwei_section;
      LinearLayout llTymeFangweiSection = ViewBindings.findChildViewById(rootView, id);
      if (llTymeFangweiSection == null) {
        break missingId;
      }

      id = R.id.ll_tyme_yiji_section;
      LinearLayout llTymeYijiSection = ViewBindings.findChildViewById(rootView, id);
      if (llTymeYijiSection == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // The same cast rule applies here: the view under rv_history must be a RecyclerView or a
      // subclass of it.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_chong_sha;
      TextView tvChongSha = ViewBindings.findChildViewById(rootView, id);
      if (tvChongSha == null) {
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

      id = R.id.tv_detail_solar;
      TextView tvDetailSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSolar == null) {
        break missingId;
      }

      id = R.id.tv_detail_week;
      TextView tvDetailWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWeek == null) {
        break missingId;
      }

      id = R.id.tv_fu_shen;
      TextView tvFuShen = ViewBindings.findChildViewById(rootView, id);
      if (tvFuShen == null) {
        break missingId;
      }

      id = R.id.tv_gods;
      TextView tvGods = ViewBindings.findChildViewById(rootView, id);
      if (tvGods == null) {
        break missingId;
      }

      id = R.id.tv_history_retry;
      TextView tvHistoryRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRetry == null) {
        break missingId;
      }

      id = R.id.tv_history_show_more;
      TextView tvHistoryShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryShowMore == null) {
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

      id = R.id.tv_toggle_secondary_content;
      TextView tvToggleSecondaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleSecondaryContent == null) {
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

      id = R.id.tyme_calendar_view;
      // Last lookup; once it passes, all 30 required views are known to be present and the binding
      // can be built.
      TymeMonthCalendarView tymeCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (tymeCalendarView == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly, and the cast of
      // rootView to LinearLayout is what enforces the layout's root type.
      return new FragmentTymeCalendarBinding((LinearLayout) rootView, btnNextMonth, btnPrevMonth,
          btnToday, compassView, flCalendarFeedAd, llCalendarFeedSection, llHistoryError,
          llHistoryLoading, llHistorySection, llSecondaryContent, llTymeFangweiSection,
          llTymeYijiSection, rvHistory, tvAppTitle, tvChongSha, tvCurrentDate, tvDetailGanzhi,
          tvDetailLunar, tvDetailSolar, tvDetailWeek, tvFuShen, tvGods, tvHistoryRetry,
          tvHistoryShowMore, tvHoliday, tvJi, tvToggleSecondaryContent, tvXiShen, tvYi,
          tymeCalendarView);
    }
    // Turns the numeric ID into its readable resource name, which costs a resources lookup only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding;
    // inflate passes the exception on to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
