/*
 * Binds the tabbar_mains layout to typed references. inflate builds the view tree and hands it to
 * bind, which finds the required ImageView and TextView under a LinearLayout root and wraps all
 * three in one immutable object. A missing child stops bind with a NullPointerException naming
 * that id, so callers get either a fully filled binding or none.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class TabbarMainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTabbar;

  @NonNull
  public final TextView nameTabbar;

  /**
   * Only reached through bind, which has already checked that every argument is non-null.
   */
  private TabbarMainsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTabbar,
      @NonNull TextView nameTabbar) {
    this.rootView = rootView;
    this.iconTabbar = iconTabbar;
    this.nameTabbar = nameTabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbarMainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching lets the root take its layout params from
   * parent. Attaching is then done by addView, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static TabbarMainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabbar_mains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbarMainsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out of this block with id still set to that lookup. For example, if
    // the icon is found but name_tabbar is not, id holds R.id.name_tabbar when the break lands
    // below, and the message names that id.
    missingId: {
      id = R.id.icon_tabbar;
      ImageView iconTabbar = ViewBindings.findChildViewById(rootView, id);
      if (iconTabbar == null) {
        break missingId;
      }

      id = R.id.name_tabbar;
      TextView nameTabbar = ViewBindings.findChildViewById(rootView, id);
      if (nameTabbar == null) {
        break missingId;
      }

      return new TabbarMainsBinding((LinearLayout) rootView, iconTabbar, nameTabbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
