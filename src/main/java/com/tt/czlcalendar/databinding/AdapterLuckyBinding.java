/*
 * Binds the adapter_lucky layout, a LinearLayout root with an item container, four text views and
 * a divider view, to typed fields. inflate builds the view tree and hands it to bind, and bind
 * looks up every child by id before calling the private constructor. An instance therefore exists
 * only when all six views were found, and each field is non-null.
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

public final class AdapterLuckyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDifferDays;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final View vLine;

  private AdapterLuckyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvDifferDays, @NonNull TextView tvExplanation,
      @NonNull TextView tvFestival, @NonNull TextView tvLunar, @NonNull View vLine) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvDifferDays = tvDifferDays;
    this.tvExplanation = tvExplanation;
    this.tvFestival = tvFestival;
    this.tvLunar = tvLunar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false makes inflate return the layout's own root instead of the
   * parent, while a non-null parent still supplies layout params. Attaching is done separately
   * below, which requires parent to be non-null.
   */
  @NonNull
  public static AdapterLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLuckyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling to the throw with id
    // left at the view that was missing. Lookups run in field order, so the first absent view is
    // the one reported.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_differ_days;
      TextView tvDifferDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferDays == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_festival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AdapterLuckyBinding((LinearLayout) rootView, llItem, tvDifferDays, tvExplanation,
          tvFestival, tvLunar, vLine);
    }
    // For example, if tv_festival is absent, id holds R.id.tv_festival and the message ends with
    // its name in package:id/tv_festival form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
