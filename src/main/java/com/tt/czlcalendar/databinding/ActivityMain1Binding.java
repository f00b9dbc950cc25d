/*
 * Gives typed access to the btn_scan Button and tv_result TextView of the activity_main1 layout.
 * Both inflate methods build the view tree and hand it to bind. bind resolves each child before it
 * calls the private constructor, so any returned binding holds non-null views.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityMain1Binding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final Button btnScan;

  @NonNull

  public final TextView tvResult;

  @NonNull

  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // The parent is passed only so layout params are built for it. Attaching is done separately
    // below, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main1, parent, false);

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

  private ActivityMain1Binding(@NonNull LinearLayout rootView, @NonNull Button btnScan,

      @NonNull TextView tvResult) {

    this.rootView = rootView;

    this.btnScan = btnScan;

    this.tvResult = tvResult;

  }

  @NonNull

  public static ActivityMain1Binding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.btn_scan;

      Button btnScan = ViewBindings.findChildViewById(rootView, id);

      if (btnScan == null) {

        // Leaves the block with id still set to the missing view, so the error message reports the
        // first ID that failed, for example tv_result when only btn_scan was found.
        break missingId;

      }

      id = R.id.tv_result;

      TextView tvResult = ViewBindings.findChildViewById(rootView, id);

      if (tvResult == null) {

        break missingId;

      }

      return new ActivityMain1Binding((LinearLayout) rootView, btnScan, tvResult);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
