/*
 * Wraps the item_lishi layout, a LinearLayout root with one required TextView, lishiName. Both
 * inflate overloads funnel into bind, which either returns a holder with that view set or throws
 * naming its ID.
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

public final class ItemLishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lishiName;

  private ItemLishiBinding(@NonNull LinearLayout rootView, @NonNull TextView lishiName) {
    this.rootView = rootView;
    this.lishiName = lishiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLishiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the caller decides the sizing when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLishiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // lishi_name is the only lookup, so any failure here reports that ID. The cast below needs the
    // root to be a LinearLayout.
    missingId: {
      id = R.id.lishi_name;
      TextView lishiName = ViewBindings.findChildViewById(rootView, id);
      if (lishiName == null) {
        break missingId;
      }

      return new ItemLishiBinding((LinearLayout) rootView, lishiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
