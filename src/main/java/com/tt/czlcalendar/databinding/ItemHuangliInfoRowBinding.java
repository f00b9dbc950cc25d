/*
 * Gives typed access to the item_huangli_info_row layout, a LinearLayout root holding a label
 * TextView and a value TextView. Both inflate overloads inflate the layout detached, optionally
 * attach it, and delegate to bind. bind resolves tv_info_label and then tv_info_value. It either
 * returns a binding with both set or throws a NullPointerException naming the first id missing.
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

public final class ItemHuangliInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoLabel;

  @NonNull
  public final TextView tvInfoValue;

  private ItemHuangliInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoLabel,
      @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoLabel = tvInfoLabel;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuangliInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuangliInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only provides layout params for the root; the root is added to it only
    // by the branch below.
    View root = inflater.inflate(R.layout.item_huangli_info_row, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuangliInfoRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_info_label;
      TextView tvInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the child lookups succeed regardless of the root type, so
      // a mismatch surfaces only here, as a ClassCastException.
      return new ItemHuangliInfoRowBinding((LinearLayout) rootView, tvInfoLabel, tvInfoValue);
    }
    // id holds the first id whose lookup returned null; getResourceName converts it to its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
