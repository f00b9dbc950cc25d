/*
 * Wraps the layout_day_detail_card layout, whose root is a CardView rather than a LinearLayout,
 * with five required TextViews. Inflating goes through bind, which checks each child in turn. It
 * either returns a holder whose fields are all non-null or throws naming the first missing ID.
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

public final class LayoutDayDetailCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDetailGanzhi;

  @NonNull
  public final TextView tvDetailLunar;

  @NonNull
  public final TextView tvGods;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvYi;

  private LayoutDayDetailCardBinding(@NonNull CardView rootView, @NonNull TextView tvDetailGanzhi,
      @NonNull TextView tvDetailLunar, @NonNull TextView tvGods, @NonNull TextView tvJi,
      @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.tvDetailGanzhi = tvDetailGanzhi;
    this.tvDetailLunar = tvDetailLunar;
    this.tvGods = tvGods;
    this.tvJi = tvJi;
    this.tvYi = tvYi;
  }

  /**
   * Narrowing the ViewBinding return type to CardView lets callers use card-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayDetailCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The checks run tv_detail_ganzhi, tv_detail_lunar, tv_gods, tv_ji, then tv_yi. For example,
    // if tv_gods and tv_yi were both absent, the exception would name only tv_gods.
    missingId: {
      id = R.id.tv_detail_ganzhi;
      TextView tvDetailGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_detail_lunar;
      TextView tvDetailLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLunar == null) {
        break missingId;
      }

      id = R.id.tv_gods;
      TextView tvGods = ViewBindings.findChildViewById(rootView, id);
      if (tvGods == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      // The root is cast to CardView to match the field type; a layout whose top element is any
      // other view fails here with ClassCastException.
      return new LayoutDayDetailCardBinding((CardView) rootView, tvDetailGanzhi, tvDetailLunar,
          tvGods, tvJi, tvYi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
