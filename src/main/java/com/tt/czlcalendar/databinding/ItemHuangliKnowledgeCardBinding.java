/*
 * Inflates or wraps the item_huangli_knowledge_card layout and holds typed references to its
 * LinearLayout root, a divider view and two text views. Both inflate overloads end in bind, which
 * looks up each required child and either builds the holder or throws naming the first absent ID,
 * so a returned instance has every field set.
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

public final class ItemHuangliKnowledgeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerKnowledge;

  @NonNull
  public final TextView tvKnowledgeContent;

  @NonNull
  public final TextView tvKnowledgeTitle;

  private ItemHuangliKnowledgeCardBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerKnowledge, @NonNull TextView tvKnowledgeContent,
      @NonNull TextView tvKnowledgeTitle) {
    this.rootView = rootView;
    this.dividerKnowledge = dividerKnowledge;
    this.tvKnowledgeContent = tvKnowledgeContent;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuangliKnowledgeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach forced to false and added afterwards, so the parent, when
   * given, only supplies layout params. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ItemHuangliKnowledgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_huangli_knowledge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuangliKnowledgeCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. Lookups run divider, content, then title, so when several are missing the divider is
    // the one reported.
    missingId: {
      id = R.id.divider_knowledge;
      View dividerKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (dividerKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_content;
      TextView tvKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemHuangliKnowledgeCardBinding((LinearLayout) rootView, dividerKnowledge,
          tvKnowledgeContent, tvKnowledgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
