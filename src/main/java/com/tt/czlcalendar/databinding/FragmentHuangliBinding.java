/*
 * Holds typed references to the views of the fragment_huangli layout, so the almanac fragment
 * reads them without looking ids up itself. inflate builds the layout and hands its root to bind,
 * which looks up every required view under that root in a fixed order and only then calls the
 * private constructor, so a binding never exists with a view absent. If any view is missing, bind
 * stops at the first one and throws a NullPointerException that names its resource id. getRoot
 * returns the LinearLayout at the top of the layout, which callers attach or return as the
 * fragment's view.
 */
package com.tt.czlcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.czh.mycalendar.R;

/**
 * Binding for fragment_huangli, the almanac tab: the day header, 宜忌, 神煞, 时辰 and the
 * expandable full-information list.
 */
public final class FragmentHuangliBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the root it is given to LinearLayout, so a
   * different root type in the layout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null: it is assigned once in the constructor, which
   * bind reaches only after finding all of them.
   */
  @NonNull
  public final FrameLayout flHuangliFeedAd;

  /**
   * The binding sets no listeners or state on any view, including these two images; all behaviour
   * is attached by the code that uses the binding.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAllHuangliInfo;

  @NonNull
  public final LinearLayout llHuangliFeedSection;

  /**
   * Like every other view here, this one is required, so it must stay in the layout even if the
   * fragment never fills it.
   */
  @NonNull
  public final LinearLayout llKnowledgeCards;

  @NonNull
  public final LinearLayout llKnowledgeSection;

  @NonNull
  public final TextView tvCaishen;

  @NonNull
  public final TextView tvCurrentHour;

  @NonNull
  public final TextView tvErshiba;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvFushen;

  @NonNull
  public final TextView tvGanzhi;

  @NonNull
  public final TextView tvHourJi;

  @NonNull
  public final TextView tvHourYi;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvJishenyiqu;

  @NonNull
  public final TextView tvKuimaonian;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthGanzhi;

  @NonNull
  public final TextView tvNayin;

  @NonNull
  public final TextView tvNongli;

  @NonNull
  public final TextView tvPengzubaiji;

  @NonNull
  public final TextView tvShichenyiji;

  @NonNull
  public final TextView tvToToday;

  @NonNull
  public final TextView tvToggleAllHuangliInfo;

  @NonNull
  public final TextView tvTodayOverview;

  @NonNull
  public final TextView tvXishen;

  @NonNull
  public final TextView tvXiongshenyiji;

  @NonNull
  public final TextView tvYearGanzhi;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvYisiri;

  /**
   * Its id is R.id.tvjiayinyue, without the tv_ prefix and the underscores of the other ids, so
   * the layout must keep exactly that id for bind to find it.
   */
  @NonNull
  public final TextView tvjiayinyue;

  /**
   * Private, and called only from bind, so the argument order must match that single call, which
   * passes the views in the same order they are declared.
   */
  private FragmentHuangliBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHuangliFeedAd,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight,
      @NonNull LinearLayout llAllHuangliInfo,
      @NonNull LinearLayout llHuangliFeedSection,
      @NonNull LinearLayout llKnowledgeCards,
      @NonNull LinearLayout llKnowledgeSection,
      @NonNull TextView tvCaishen,
      @NonNull TextView tvCurrentHour,
      @NonNull TextView tvErshiba,
      @NonNull TextView tvFestival,
      @NonNull TextView tvFushen,
      @NonNull TextView tvGanzhi,
      @NonNull TextView tvHourJi,
      @NonNull TextView tvHourYi,
      @NonNull TextView tvJi,
      @NonNull TextView tvJishenyiqu,
      @NonNull TextView tvKuimaonian,
      @NonNull TextView tvMonth,
      @NonNull TextView tvMonthGanzhi,
      @NonNull TextView tvNayin,
      @NonNull TextView tvNongli,
      @NonNull TextView tvPengzubaiji,
      @NonNull TextView tvShichenyiji,
      @NonNull TextView tvToToday,
      @NonNull TextView tvToggleAllHuangliInfo,
      @NonNull TextView tvTodayOverview,
      @NonNull TextView tvXishen,
      @NonNull TextView tvXiongshenyiji,
      @NonNull TextView tvYearGanzhi,
      @NonNull TextView tvYi,
      @NonNull TextView tvYisiri,
      @NonNull TextView tvjiayinyue) {
    // Plain field assignment; no view is inspected or changed during binding.
    this.rootView = rootView;
    this.flHuangliFeedAd = flHuangliFeedAd;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llAllHuangliInfo = llAllHuangliInfo;
    this.llHuangliFeedSection = llHuangliFeedSection;
    this.llKnowledgeCards = llKnowledgeCards;
    this.llKnowledgeSection = llKnowledgeSection;
    this.tvCaishen = tvCaishen;
    this.tvCurrentHour = tvCurrentHour;
    this.tvErshiba = tvErshiba;
    this.tvFestival = tvFestival;
    this.tvFushen = tvFushen;
    this.tvGanzhi = tvGanzhi;
    this.tvHourJi = tvHourJi;
    this.tvHourYi = tvHourYi;
    this.tvJi = tvJi;
    this.tvJishenyiqu = tvJishenyiqu;
    this.tvKuimaonian = tvKuimaonian;
    this.tvMonth = tvMonth;
    this.tvMonthGanzhi = tvMonthGanzhi;
    this.tvNayin = tvNayin;
    this.tvNongli = tvNongli;
    this.tvPengzubaiji = tvPengzubaiji;
    this.tvShichenyiji = tvShichenyiji;
    this.tvToToday = tvToToday;
    this.tvToggleAllHuangliInfo = tvToggleAllHuangliInfo;
    this.tvTodayOverview = tvTodayOverview;
    this.tvXishen = tvXishen;
    this.tvXiongshenyiji = tvXiongshenyiji;
    this.tvYearGanzhi = tvYearGanzhi;
    this.tvYi = tvYi;
    this.tvYisiri = tvYisiri;
    this.tvjiayinyue = tvjiayinyue;
  }

  /**
   * Returns the same LinearLayout that was bound, the object to add to a parent or return from
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout params for the root, so the root's layout_
   * attributes from the XML are not applied until it is added to a container.
   */
  @NonNull
  public static FragmentHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and parent only supplies the root's layout params;
    // attaching is done explicitly below so the view is added exactly once.
    View root = inflater.inflate(R.layout.fragment_huangli, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the same checks run whether or not the view
    // was added.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every id below;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static FragmentHuangliBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The labelled block lets each failed lookup jump past the successful return to the error
    // code; id always holds the id looked up last, so after a break it names the first missing
    // view.
    missingId: {
      // Lookups run in declaration order; when several views are missing, only the earliest in
      // this order is reported.
      id = R.id.fl_huangli_feed_ad;
      FrameLayout flHuangliFeedAd = ViewBindings.findChildViewById(rootView, id);
      if (flHuangliFeedAd == null) {
        break missingId;
      }

      // Each lookup follows the same three steps: store the id, search the tree, break out on
      // null.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_all_huangli_info;
      LinearLayout llAllHuangliInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAllHuangliInfo == null) {
        break missingId;
      }

      id = R.id.ll_huangli_feed_section;
      LinearLayout llHuangliFeedSection = ViewBindings.findChildViewById(rootView, id);
      if (llHuangliFeedSection == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_cards;
      LinearLayout llKnowledgeCards = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeCards == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_section;
      LinearLayout llKnowledgeSection = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeSection == null) {
        break missingId;
      }

      id = R.id.tv_caishen;
      TextView tvCaishen = ViewBindings.findChildViewById(rootView, id);
      if (tvCaishen == null) {
        break missingId;
      }

      id = R.id.tv_current_hour;
      TextView tvCurrentHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHour == null) {
        break missingId;
      }

      id = R.id.tv_ershiba;
      TextView tvErshiba = ViewBindings.findChildViewById(rootView, id);
      if (tvErshiba == null) {
        break missingId;
      }

      id = R.id.tv_festival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.id.tv_fushen;
      TextView tvFushen = ViewBindings.findChildViewById(rootView, id);
      if (tvFushen == null) {
        break missingId;
      }

      id = R.id.tv_ganzhi;
      TextView tvGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_hour_ji;
      TextView tvHourJi = ViewBindings.findChildViewById(rootView, id);
      if (tvHourJi == null) {
        break missingId;
      }

      id = R.id.tv_hour_yi;
      TextView tvHourYi = ViewBindings.findChildViewById(rootView, id);
      if (tvHourYi == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_jishenyiqu;
      TextView tvJishenyiqu = ViewBindings.findChildViewById(rootView, id);
      if (tvJishenyiqu == null) {
        break missingId;
      }

      id = R.id.tv_kuimaonian;
      TextView tvKuimaonian = ViewBindings.findChildViewById(rootView, id);
      if (tvKuimaonian == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_ganzhi;
      TextView tvMonthGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_nayin;
      TextView tvNayin = ViewBindings.findChildViewById(rootView, id);
      if (tvNayin == null) {
        break missingId;
      }

      id = R.id.tv_nongli;
      TextView tvNongli = ViewBindings.findChildViewById(rootView, id);
      if (tvNongli == null) {
        break missingId;
      }

      id = R.id.tv_pengzubaiji;
      TextView tvPengzubaiji = ViewBindings.findChildViewById(rootView, id);
      if (tvPengzubaiji == null) {
        break missingId;
      }

      id = R.id.tv_shichenyiji;
      TextView tvShichenyiji = ViewBindings.findChildViewById(rootView, id);
      if (tvShichenyiji == null) {
        break missingId;
      }

      id = R.id.tv_to_today;
      TextView tvToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToToday == null) {
        break missingId;
      }

      id = R.id.tv_toggle_all_huangli_info;
      TextView tvToggleAllHuangliInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleAllHuangliInfo == null) {
        break missingId;
      }

      id = R.id.tv_today_overview;
      TextView tvTodayOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOverview == null) {
        break missingId;
      }

      id = R.id.tv_xishen;
      TextView tvXishen = ViewBindings.findChildViewById(rootView, id);
      if (tvXishen == null) {
        break missingId;
      }

      id = R.id.tv_xiongshenyiji;
      TextView tvXiongshenyiji = ViewBindings.findChildViewById(rootView, id);
      if (tvXiongshenyiji == null) {
        break missingId;
      }

      id = R.id.tv_year_ganzhi;
      TextView tvYearGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvYearGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tv_yisiri;
      TextView tvYisiri = ViewBindings.findChildViewById(rootView, id);
      if (tvYisiri == null) {
        break missingId;
      }

      id = R.id.tvjiayinyue;
      TextView tvjiayinyue = ViewBindings.findChildViewById(rootView, id);
      if (tvjiayinyue == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast of the root is unchecked, so a root
      // that is not a LinearLayout throws ClassCastException instead of the missing-view error.
      return new FragmentHuangliBinding((LinearLayout) rootView, flHuangliFeedAd, ivLeft, ivRight, llAllHuangliInfo, llHuangliFeedSection, llKnowledgeCards, llKnowledgeSection, tvCaishen, tvCurrentHour, tvErshiba, tvFestival, tvFushen, tvGanzhi, tvHourJi, tvHourYi, tvJi, tvJishenyiqu, tvKuimaonian, tvMonth, tvMonthGanzhi, tvNayin, tvNongli, tvPengzubaiji, tvShichenyiji, tvToToday, tvToggleAllHuangliInfo, tvTodayOverview, tvXishen, tvXiongshenyiji, tvYearGanzhi, tvYi, tvYisiri, tvjiayinyue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_yi is reported by that name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need a null check
    // on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
