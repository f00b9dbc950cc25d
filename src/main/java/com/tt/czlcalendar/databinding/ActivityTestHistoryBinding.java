/*
 * Binds the activity_test_history layout: three Buttons, btn_test_106, btn_test_315 and
 * btn_test_701, plus the FrameLayout fragment_container, under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind resolves the four IDs in order and either builds the
 * binding or throws NullPointerException naming the first missing ID.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityTestHistoryBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final Button btnTest106;

  @NonNull

  public final Button btnTest315;

  @NonNull

  public final Button btnTest701;

  @NonNull

  public final FrameLayout fragmentContainer;

  @NonNull

  public static ActivityTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivityTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // The inflater never attaches; attachToParent is honored afterwards by addView, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_test_history, parent, false);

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

  /**
   * All three Buttons share a type, so the order of arguments in the call at the end of bind is
   * the only thing tying each field to its ID.
   */
  private ActivityTestHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest106,

      @NonNull Button btnTest315, @NonNull Button btnTest701,

      @NonNull FrameLayout fragmentContainer) {

    this.rootView = rootView;

    this.btnTest106 = btnTest106;

    this.btnTest315 = btnTest315;

    this.btnTest701 = btnTest701;

    this.fragmentContainer = fragmentContainer;

  }

  @NonNull

  public static ActivityTestHistoryBinding bind(@NonNull View rootView) {

    int id;

    // Every null result breaks to one shared error path.
    missingId: {

      id = R.id.btn_test_106;

      Button btnTest106 = ViewBindings.findChildViewById(rootView, id);

      if (btnTest106 == null) {

        break missingId;

      }

      id = R.id.btn_test_315;

      Button btnTest315 = ViewBindings.findChildViewById(rootView, id);

      if (btnTest315 == null) {

        break missingId;

      }

      id = R.id.btn_test_701;

      Button btnTest701 = ViewBindings.findChildViewById(rootView, id);

      if (btnTest701 == null) {

        break missingId;

      }

      id = R.id.fragment_container;

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);

      if (fragmentContainer == null) {

        break missingId;

      }

      // Reached only when all four lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityTestHistoryBinding((LinearLayout) rootView, btnTest106, btnTest315,

          btnTest701, fragmentContainer);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
