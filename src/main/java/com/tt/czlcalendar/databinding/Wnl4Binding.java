/*
 * Binds the wnl_4 layout, whose LinearLayout root serves as both rootView and llHoliday, and whose
 * only required child is the RecyclerView rv_holiday. inflate creates the tree and hands it to
 * bind, which either returns a complete binding or throws.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class Wnl4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHoliday;

  @NonNull
  public final RecyclerView rvHoliday;

  private Wnl4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHoliday,
      @NonNull RecyclerView rvHoliday) {
    this.rootView = rootView;
    this.llHoliday = llHoliday;
    this.rvHoliday = rvHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Wnl4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Wnl4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so layout params come from parent. addView attaches the root when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.wnl_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Wnl4Binding bind(@NonNull View rootView) {
    // There is no lookup for llHoliday: the root is cast and used directly, and the cast throws
    // ClassCastException if the root is another view type.
    LinearLayout llHoliday = (LinearLayout) rootView;

    int id = R.id.rv_holiday;
    RecyclerView rvHoliday = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block, and the failure is reported here
    // with the resource name of rv_holiday.
    if (rvHoliday == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new Wnl4Binding((LinearLayout) rootView, llHoliday, rvHoliday);
  }
}
