/*
 * Binds the activity_more_jinri layout, resolving the TextView data2 and the ListView lisListView
 * under a LinearLayout root. The two inflate overloads create the view tree and defer to bind.
 * bind looks up each ID in order and either returns a fully populated binding or throws
 * NullPointerException naming the absent ID.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityMoreJinriBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final TextView data2;

  @NonNull

  public final ListView lisListView;

  @NonNull

  public static ActivityMoreJinriBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivityMoreJinriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // The inflater call itself never attaches (always false); attachToParent is applied afterwards
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_more_jinri, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }

  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }

  private ActivityMoreJinriBinding(@NonNull LinearLayout rootView, @NonNull TextView data2,

      @NonNull ListView lisListView) {

    this.rootView = rootView;

    this.data2 = data2;

    this.lisListView = lisListView;

  }

  @NonNull

  public static ActivityMoreJinriBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.data2;

      TextView data2 = ViewBindings.findChildViewById(rootView, id);

      if (data2 == null) {

        break missingId;

      }

      id = R.id.lisListView;

      ListView lisListView = ViewBindings.findChildViewById(rootView, id);

      if (lisListView == null) {

        break missingId;

      }

      return new ActivityMoreJinriBinding((LinearLayout) rootView, data2, lisListView);

    }

    // Turns the numeric ID into its resource name, for example a name ending in id/lisListView
    // when data2 was found but lisListView was not.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
