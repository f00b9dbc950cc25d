/*
 * Binds the custom_marker_view layout, a LinearLayout root with a date text view and a weather
 * text view, to typed fields. bind resolves both by id and returns a binding only when both are
 * present; otherwise it throws NullPointerException naming the missing one.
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

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView weatherTv;

  private CustomMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView weatherTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.weatherTv = weatherTv;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is this layout's root; the parent argument, when non-null,
    // only shapes layout params here.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing date_tv exits at the first check. weather_tv is then not looked up, and the error
    // names date_tv even if both are absent.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherTv == null) {
        break missingId;
      }

      return new CustomMarkerViewBinding((LinearLayout) rootView, dateTv, weatherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
