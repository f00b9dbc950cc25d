/*
 * Gives typed access to the item_huangli_hour_card layout: a LinearLayout root and two TextViews.
 * inflate inflates the layout detached, attaches it if asked, and then calls bind. bind resolves
 * tv_hour_name and then tv_hour_time, throwing a NullPointerException that names the first one
 * missing. llHourCard is not looked up; it is the root cast to LinearLayout, so it is the same
 * object getRoot() returns.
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

public final class ItemHuangliHourCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHourCard;

  @NonNull
  public final TextView tvHourName;

  @NonNull
  public final TextView tvHourTime;

  private ItemHuangliHourCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHourCard, @NonNull TextView tvHourName,
      @NonNull TextView tvHourTime) {
    this.rootView = rootView;
    this.llHourCard = llHourCard;
    this.tvHourName = tvHourName;
    this.tvHourTime = tvHourTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuangliHourCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuangliHourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params for the inflated root; adding it is left
    // to the attachToParent check.
    View root = inflater.inflate(R.layout.item_huangli_hour_card, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuangliHourCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with a ClassCastException before either
      // text view is checked.
      LinearLayout llHourCard = (LinearLayout) rootView;

      id = R.id.tv_hour_name;
      TextView tvHourName = ViewBindings.findChildViewById(rootView, id);
      if (tvHourName == null) {
        break missingId;
      }

      id = R.id.tv_hour_time;
      TextView tvHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime == null) {
        break missingId;
      }

      // The root is passed both as the private root and as llHourCard.
      return new ItemHuangliHourCardBinding((LinearLayout) rootView, llHourCard, tvHourName,
          tvHourTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
