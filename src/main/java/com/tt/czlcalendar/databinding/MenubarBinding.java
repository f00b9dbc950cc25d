/*
 * Wraps the menubar layout: a LinearLayout root holding five TabBar_Mains views, one per tab
 * field. bind looks each one up by ID and builds the holder only when all five are found;
 * otherwise it throws naming the first absent ID. The inflate overloads differ only in whether a
 * parent is given and whether the view is added to it.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.widget.TabBar_Mains;

public final class MenubarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five tab fields share one type, so each is told apart only by its ID: tab_huangli,
   * tab_index, tab_luck, tab_mine or tab_weather.
   */
  @NonNull
  public final TabBar_Mains tabHuangli;

  @NonNull
  public final TabBar_Mains tabIndex;

  @NonNull
  public final TabBar_Mains tabLuck;

  @NonNull
  public final TabBar_Mains tabMine;

  @NonNull
  public final TabBar_Mains tabWeather;

  private MenubarBinding(@NonNull LinearLayout rootView, @NonNull TabBar_Mains tabHuangli,
      @NonNull TabBar_Mains tabIndex, @NonNull TabBar_Mains tabLuck, @NonNull TabBar_Mains tabMine,
      @NonNull TabBar_Mains tabWeather) {
    this.rootView = rootView;
    this.tabHuangli = tabHuangli;
    this.tabIndex = tabIndex;
    this.tabLuck = tabLuck;
    this.tabMine = tabMine;
    this.tabWeather = tabWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenubarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenubarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflation, so the returned binding wraps the menubar root, not the
    // parent.
    View root = inflater.inflate(R.layout.menubar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenubarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Tabs are checked in the order huangli, index, luck, mine, weather. findChildViewById is
    // generic, so each result is assigned as TabBar_Mains without a written cast, and a view of
    // another type there would throw ClassCastException.
    missingId: {
      id = R.id.tab_huangli;
      TabBar_Mains tabHuangli = ViewBindings.findChildViewById(rootView, id);
      if (tabHuangli == null) {
        break missingId;
      }

      id = R.id.tab_index;
      TabBar_Mains tabIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.tab_luck;
      TabBar_Mains tabLuck = ViewBindings.findChildViewById(rootView, id);
      if (tabLuck == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TabBar_Mains tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_weather;
      TabBar_Mains tabWeather = ViewBindings.findChildViewById(rootView, id);
      if (tabWeather == null) {
        break missingId;
      }

      // The holder is built only after all five tabs were found, so none of its fields is null.
      return new MenubarBinding((LinearLayout) rootView, tabHuangli, tabIndex, tabLuck, tabMine,
          tabWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
