/*
 * Binds the custom_marker_view_temp layout, whose root is a CardView, to four text views for a
 * date, a high and a low temperature and the weather. inflate creates the tree and passes its root
 * to bind. bind looks each child up in order and builds the binding only after all four are found,
 * so every field is non-null.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class CustomMarkerViewTempBinding implements ViewBinding {
  /**
   * The CardView passed to bind; reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView tempHighTv;

  @NonNull
  public final TextView tempLowTv;

  @NonNull
  public final TextView weatherTv;

  private CustomMarkerViewTempBinding(@NonNull CardView rootView, @NonNull TextView dateTv,
      @NonNull TextView tempHighTv, @NonNull TextView tempLowTv, @NonNull TextView weatherTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.tempHighTv = tempHighTv;
    this.tempLowTv = tempLowTv;
    this.weatherTv = weatherTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_view_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewTempBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run date_tv, temp_high_tv, temp_low_tv, weather_tv. A layout lacking temp_low_tv
    // breaks out on the third check with id set to R.id.temp_low_tv, and that name goes into the
    // exception.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.temp_high_tv;
      TextView tempHighTv = ViewBindings.findChildViewById(rootView, id);
      if (tempHighTv == null) {
        break missingId;
      }

      id = R.id.temp_low_tv;
      TextView tempLowTv = ViewBindings.findChildViewById(rootView, id);
      if (tempLowTv == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherTv == null) {
        break missingId;
      }

      // Requires the root to be a CardView; a root of another type throws ClassCastException after
      // all four children were found.
      return new CustomMarkerViewTempBinding((CardView) rootView, dateTv, tempHighTv, tempLowTv,
          weatherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
