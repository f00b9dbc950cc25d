/*
 * Gives typed access to the item_calendar_modern layout: its ConstraintLayout root plus two
 * TextViews and two plain Views. Both inflate overloads inflate the layout and then hand it to
 * bind, and callers that already hold an inflated view can call bind directly. bind looks up every
 * child by id in a fixed order. It either returns a binding with all four references filled in or
 * throws, so no field of a returned binding is ever null.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ItemCalendarModernBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final View vPoint;

  @NonNull
  public final View vSelectedBg;

  private ItemCalendarModernBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLunar,
      @NonNull TextView tvSolar, @NonNull View vPoint, @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.tvLunar = tvLunar;
    this.tvSolar = tvSolar;
    this.vPoint = vPoint;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarModernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; a non-null parent only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_calendar_modern, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarModernBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.v_selected_bg;
      View vSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedBg == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ItemCalendarModernBinding((ConstraintLayout) rootView, tvLunar, tvSolar, vPoint,
          vSelectedBg);
    }
    // id still holds the last id tried, which is the first one not found. For example, if tv_solar
    // is absent, the message names tv_solar even when v_point is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
