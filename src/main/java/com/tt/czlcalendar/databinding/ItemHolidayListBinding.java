/*
 * Gives typed access to the item_holiday_list layout: a LinearLayout root, a nested LinearLayout
 * and six TextViews. Both inflate overloads inflate the layout detached, optionally attach it, and
 * end in bind. bind resolves all seven children by id in a fixed order, from ll_holiday through
 * tv_rest, and throws on the first one missing. A returned binding therefore always holds seven
 * non-null views.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ItemHolidayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHoliday;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRest;

  /**
   * llHoliday is a child found by id, not the root, so unlike bindings whose container field is
   * the root, it and getRoot() are different views.
   */
  private ItemHolidayListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHoliday,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvDayCount,
      @NonNull TextView tvHoliday, @NonNull TextView tvMonth, @NonNull TextView tvRest) {
    this.rootView = rootView;
    this.llHoliday = llHoliday;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayCount = tvDayCount;
    this.tvHoliday = tvHoliday;
    this.tvMonth = tvMonth;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the root's layout params; it is not attached here, because
    // the attachToParent branch below does that.
    View root = inflater.inflate(R.layout.item_holiday_list, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidayListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The checks run in the same order as the constructor arguments. For example, if both
    // tv_day_count and tv_month are missing, only tv_day_count is reported, because it is checked
    // fourth and tv_month is checked sixth.
    missingId: {
      id = R.id.ll_holiday;
      LinearLayout llHoliday = ViewBindings.findChildViewById(rootView, id);
      if (llHoliday == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type passes every child lookup above and
      // then fails this cast with a ClassCastException.
      return new ItemHolidayListBinding((LinearLayout) rootView, llHoliday, tvDate, tvDay,
          tvDayCount, tvHoliday, tvMonth, tvRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
