/*
 * Binds the activity_main layout: a LinearLayout root holding a FrameLayout with ID contener and a
 * view with ID menu that is wrapped in its own MenubarBinding. inflate builds the tree and defers
 * to bind. bind checks both IDs in order, throws on the first missing one, and otherwise builds
 * the binding through the private constructor.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final FrameLayout contener;

  @NonNull

  public final MenubarBinding menu;

  @NonNull

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }

  @NonNull

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.activity_main, parent, false);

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

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contener,

      @NonNull MenubarBinding menu) {

    this.rootView = rootView;

    this.contener = contener;

    this.menu = menu;

  }

  @NonNull

  public static ActivityMainBinding bind(@NonNull View rootView) {

    int id;

    missingId: {

      id = R.id.contener;

      FrameLayout contener = ViewBindings.findChildViewById(rootView, id);

      if (contener == null) {

        break missingId;

      }

      id = R.id.menu;

      View menu = ViewBindings.findChildViewById(rootView, id);

      if (menu == null) {

        break missingId;

      }

      // The menu view is handed to MenubarBinding.bind and only the resulting binding is kept.
      // That call runs before this binding exists, and anything it throws propagates out of this
      // bind.
      MenubarBinding binding_menu = MenubarBinding.bind(menu);

      // Casting the root throws ClassCastException if the root of activity_main is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, contener, binding_menu);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
