/*
 * Gives typed access to the item_floating layout: a CardView root, a FrameLayout and a TextView.
 * inflate inflates the layout detached, optionally attaches it, and passes it to bind. bind
 * resolves frameBanner and then tvItemFx by id, throwing on the first one absent. cardItemFx is
 * not found by lookup; it is the root CardView itself, identical to what getRoot() returns.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ItemFloatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItemFx;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final TextView tvItemFx;

  private ItemFloatingBinding(@NonNull CardView rootView, @NonNull CardView cardItemFx,
      @NonNull FrameLayout frameBanner, @NonNull TextView tvItemFx) {
    this.rootView = rootView;
    this.cardItemFx = cardItemFx;
    this.frameBanner = frameBanner;
    this.tvItemFx = tvItemFx;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params for the card without
    // adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.item_floating, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Casting the root first means a root that is not a CardView fails with a ClassCastException
      // before any missing-child check runs.
      CardView cardItemFx = (CardView) rootView;

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.tvItemFx;
      TextView tvItemFx = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFx == null) {
        break missingId;
      }

      // rootView and cardItemFx end up referring to the same CardView instance.
      return new ItemFloatingBinding((CardView) rootView, cardItemFx, frameBanner, tvItemFx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
