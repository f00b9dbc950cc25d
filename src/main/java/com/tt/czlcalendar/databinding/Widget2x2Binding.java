/*
 * Gives typed access to the widget_2x2 layout. inflate creates the views from the layout resource
 * and passes the root to bind, which finds four required TextViews and packages them with the
 * root. The root LinearLayout also serves as widgetContainer, so both fields refer to the same
 * view. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException naming it.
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

public final class Widget2x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final TextView widgetFestival;

  @NonNull
  public final TextView widgetLunar;

  @NonNull
  public final TextView widgetSolarDay;

  @NonNull
  public final TextView widgetWeek;

  private Widget2x2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout widgetContainer,
      @NonNull TextView widgetFestival, @NonNull TextView widgetLunar,
      @NonNull TextView widgetSolarDay, @NonNull TextView widgetWeek) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
    this.widgetFestival = widgetFestival;
    this.widgetLunar = widgetLunar;
    this.widgetSolarDay = widgetSolarDay;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null result breaks out of this block with id left at the failed lookup. For example, a
    // missing widget_lunar after widget_festival is found reports R.id.widget_lunar. Reaching the
    // return means all four views were found.
    missingId: {
      LinearLayout widgetContainer = (LinearLayout) rootView;

      id = R.id.widget_festival;
      TextView widgetFestival = ViewBindings.findChildViewById(rootView, id);
      if (widgetFestival == null) {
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

      return new Widget2x2Binding((LinearLayout) rootView, widgetContainer, widgetFestival,
          widgetLunar, widgetSolarDay, widgetWeek);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
