/*
 * Binds the widget_4x2 layout. inflate builds the view hierarchy, then bind looks up eight
 * required TextViews by id and returns them with the root in one immutable holder. The root
 * LinearLayout is reused as widgetContainer rather than looked up, so those two fields are the
 * same view. Lookups happen in the order written in bind, and the first one that returns null
 * aborts with a NullPointerException carrying that id's resource name, so a partly filled binding
 * is never returned.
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

public final class Widget4x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetCaishen;

  /**
   * Points at the root view itself, not at a separate child.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final TextView widgetFestival;

  @NonNull
  public final TextView widgetGanzhi;

  @NonNull
  public final TextView widgetJi;

  @NonNull
  public final TextView widgetLunar;

  @NonNull
  public final TextView widgetSolarDay;

  @NonNull
  public final TextView widgetWeek;

  @NonNull
  public final TextView widgetXishen;

  @NonNull
  public final TextView widgetYi;

  /**
   * Called only from bind after all eight lookups succeed, so no argument is null.
   */
  private Widget4x2Binding(@NonNull LinearLayout rootView, @NonNull TextView widgetCaishen,
      @NonNull LinearLayout widgetContainer, @NonNull TextView widgetFestival,
      @NonNull TextView widgetGanzhi, @NonNull TextView widgetJi, @NonNull TextView widgetLunar,
      @NonNull TextView widgetSolarDay, @NonNull TextView widgetWeek, @NonNull TextView widgetXishen,
      @NonNull TextView widgetYi) {
    this.rootView = rootView;
    this.widgetCaishen = widgetCaishen;
    this.widgetContainer = widgetContainer;
    this.widgetFestival = widgetFestival;
    this.widgetGanzhi = widgetGanzhi;
    this.widgetJi = widgetJi;
    this.widgetLunar = widgetLunar;
    this.widgetSolarDay = widgetSolarDay;
    this.widgetWeek = widgetWeek;
    this.widgetXishen = widgetXishen;
    this.widgetYi = widgetYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here and then calling addView gives the root layout params
    // from parent while attaching it only on request. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The first lookup happens before the root is cast to widgetContainer. Any null breaks out
    // with id still set to that lookup, so if widget_caishen exists but widget_ganzhi does not,
    // the exception names widget_ganzhi and the later ids are never checked.
    missingId: {
      id = R.id.widget_caishen;
      TextView widgetCaishen = ViewBindings.findChildViewById(rootView, id);
      if (widgetCaishen == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout, which can
      // only happen after widget_caishen has been found.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      id = R.id.widget_festival;
      TextView widgetFestival = ViewBindings.findChildViewById(rootView, id);
      if (widgetFestival == null) {
        break missingId;
      }

      id = R.id.widget_ganzhi;
      TextView widgetGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (widgetGanzhi == null) {
        break missingId;
      }

      id = R.id.widget_ji;
      TextView widgetJi = ViewBindings.findChildViewById(rootView, id);
      if (widgetJi == null) {
        break missingId;
      }

      id = R.id.widget_lunar;
      TextView widgetLunar = ViewBindings.findChildViewById(rootView, id);
      if (widgetLunar == null) {
        break missingId;
      }

      id = R.id.widget_solar_day;
      TextView widgetSolarDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetSolarDay == null) {
        break missingId;
      }

      id = R.id.widget_week;
      TextView widgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      id = R.id.widget_xishen;
      TextView widgetXishen = ViewBindings.findChildViewById(rootView, id);
      if (widgetXishen == null) {
        break missingId;
      }

      id = R.id.widget_yi;
      TextView widgetYi = ViewBindings.findChildViewById(rootView, id);
      if (widgetYi == null) {
        break missingId;
      }

      return new Widget4x2Binding((LinearLayout) rootView, widgetCaishen, widgetContainer,
          widgetFestival, widgetGanzhi, widgetJi, widgetLunar, widgetSolarDay, widgetWeek,
          widgetXishen, widgetYi);
    }
    // Only reached through a break, so id holds the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
