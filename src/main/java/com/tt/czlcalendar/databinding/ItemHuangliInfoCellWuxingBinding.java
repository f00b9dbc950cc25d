/*
 * Binds the item_huangli_info_cell_wuxing layout, which has no root view of its own; its four
 * TextViews are inflated straight into a caller-supplied parent. Its only inflate overload
 * therefore requires a parent, always attaches to it, and binds the parent itself. bind searches
 * the given view's children for the four ids in a fixed order and throws on the first one missing.
 * getRoot() returns that parent, not a view from this layout.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

public final class ItemHuangliInfoCellWuxingBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever container the content was bound from,
   * so no particular layout class can be assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvChongsha;

  @NonNull
  public final TextView tvJianchushiershen;

  @NonNull
  public final TextView tvTaishen;

  @NonNull
  public final TextView tvWuxing;

  private ItemHuangliInfoCellWuxingBinding(@NonNull View rootView, @NonNull TextView tvChongsha,
      @NonNull TextView tvJianchushiershen, @NonNull TextView tvTaishen,
      @NonNull TextView tvWuxing) {
    this.rootView = rootView;
    this.tvChongsha = tvChongsha;
    this.tvJianchushiershen = tvJianchushiershen;
    this.tvTaishen = tvTaishen;
    this.tvWuxing = tvWuxing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuangliInfoCellWuxingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly here, before
    // inflation, with a NullPointerException whose message is the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the layout's content to parent; the
    // returned view is discarded because parent is what gets bound.
    inflater.inflate(R.layout.item_huangli_info_cell_wuxing, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHuangliInfoCellWuxingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_chongsha;
      TextView tvChongsha = ViewBindings.findChildViewById(rootView, id);
      if (tvChongsha == null) {
        break missingId;
      }

      id = R.id.tv_jianchushiershen;
      TextView tvJianchushiershen = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchushiershen == null) {
        break missingId;
      }

      id = R.id.tv_taishen;
      TextView tvTaishen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaishen == null) {
        break missingId;
      }

      id = R.id.tv_wuxing;
      TextView tvWuxing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuxing == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any parent type is accepted as long as it holds the
      // four children.
      return new ItemHuangliInfoCellWuxingBinding(rootView, tvChongsha, tvJianchushiershen,
          tvTaishen, tvWuxing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
