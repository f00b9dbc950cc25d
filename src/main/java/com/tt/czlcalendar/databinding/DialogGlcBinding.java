/*
 * Binds the dialog_glc layout, a LinearLayout root with a Button, a GregorianLunarCalendarView and
 * an IndicatorView from external libraries, to typed fields. Callers inflate it or bind an
 * existing tree. bind resolves the three children in that order and returns a binding only when
 * every one is found, so the library views can be used without null checks.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;

import com.czh.mycalendar.R;

public final class DialogGlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGetData;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final IndicatorView indicatorView;

  private DialogGlcBinding(@NonNull LinearLayout rootView, @NonNull Button buttonGetData,
      @NonNull GregorianLunarCalendarView calendarView, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.buttonGetData = buttonGetData;
    this.calendarView = calendarView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_glc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlcBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // findChildViewById is generic, so each result takes the declared type of its variable. A view
    // with a matching id but a different class would fail the cast at assignment rather than be
    // reported as missing.
    missingId: {
      id = R.id.button_get_data;
      Button buttonGetData = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetData == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      GregorianLunarCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new DialogGlcBinding((LinearLayout) rootView, buttonGetData, calendarView,
          indicatorView);
    }
    // For example, without indicator_view the first two lookups succeed, id ends as
    // R.id.indicator_view, and its name in package:id/indicator_view form is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
