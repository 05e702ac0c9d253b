/*
 * Binds the activity_lan_select layout: a language RecyclerView, title and back and confirm
 * controls, a tip area, a guide overlay made of a Group plus background views, and an included
 * compact ad. inflate creates the tree and calls bind, which resolves the screen's own views and
 * then the ad layout's inner views. Failures are reported in two separate places: the outer block
 * names missing screen views, and the inner block names missing ad children. Unlike the other
 * bindings, the ad binding is built here directly with its constructor instead of through a bind
 * method.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

import ads.AdCompactBinding;

public final class ActivityLanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group groupGuide;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recyclerLan;

  @NonNull
  public final TextView tvGuideOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View used as the guide overlay background; only its presence is checked in bind.
   */
  @NonNull
  public final View vGuideBg;

  @NonNull
  public final View vGuideBtnBg;

  /**
   * Compact ad binding built inside bind from the view_ad subtree.
   */
  @NonNull
  public final AdCompactBinding viewAd;

  private ActivityLanSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupGuide,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivConfirm, @NonNull LinearLayout llTip,
      @NonNull RecyclerView recyclerLan, @NonNull TextView tvGuideOk, @NonNull TextView tvTitle,
      @NonNull View vGuideBg, @NonNull View vGuideBtnBg, @NonNull AdCompactBinding viewAd) {
    this.rootView = rootView;
    this.groupGuide = groupGuide;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.llTip = llTip;
    this.recyclerLan = recyclerLan;
    this.tvGuideOk = tvGuideOk;
    this.tvTitle = tvTitle;
    this.vGuideBg = vGuideBg;
    this.vGuideBtnBg = vGuideBtnBg;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent triggers a manual addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.activity_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each screen-level lookup sets id first, so after a break id names the first missing view,
    // e.g. ll_tip if it is absent, and later lookups such as recycler_lan are skipped.
    missingId: {
      id = AppResources.id.group_guide;
      Group groupGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide == null) {
        break missingId;
      }

      id = AppResources.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = AppResources.id.recycler_lan;
      RecyclerView recyclerLan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLan == null) {
        break missingId;
      }

      id = AppResources.id.tv_guide_ok;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.v_guide_bg;
      View vGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (vGuideBg == null) {
        break missingId;
      }

      id = AppResources.id.v_guide_btn_bg;
      View vGuideBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (vGuideBtnBg == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // view_ad is searched for in the screen tree; its own children are searched for only below
      // it, in the inner block.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Children of the included ad layout, looked up by raw resource ID.
      int adId;
      // A separate label and a separate variable, adId, keep ad-child failures apart from
      // screen-level ones, so the message for an ad child is built from viewAd's resources rather
      // than from the outer id.
      missingAdId: {
        // The numeric ID is assigned before the lookup, just like id above, so adId always holds
        // the ID being searched when a break occurs.
        adId = 2131362494;
        ConstraintLayout adInnerLayout = ViewBindings.findChildViewById(viewAd, adId);
        if (adInnerLayout == null) {
          break missingAdId;
        }

        adId = 2131363093;
        AppCompatImageView adImage = ViewBindings.findChildViewById(viewAd, adId);
        if (adImage == null) {
          break missingAdId;
        }

        adId = 2131363094;
        AppCompatImageView adSecondImage = ViewBindings.findChildViewById(viewAd, adId);
        if (adSecondImage == null) {
          break missingAdId;
        }

        adId = 2131363097;
        AppCompatImageView adThirdImage = ViewBindings.findChildViewById(viewAd, adId);
        if (adThirdImage == null) {
          break missingAdId;
        }

        adId = 2131363162;
        ShapeableImageView adShapeableImage = ViewBindings.findChildViewById(viewAd, adId);
        if (adShapeableImage == null) {
          break missingAdId;
        }

        adId = 2131363720;
        ConstraintLayout adContentLayout = ViewBindings.findChildViewById(viewAd, adId);
        if (adContentLayout == null) {
          break missingAdId;
        }

        adId = 2131363772;
        RelativeLayout adRelativeLayout = ViewBindings.findChildViewById(viewAd, adId);
        if (adRelativeLayout == null) {
          break missingAdId;
        }

        // Reached only after all seven ad children are found; the constructor receives the ad
        // root, cast to ConstraintLayout, plus the content and relative layouts, so view_ad's root
        // must be a ConstraintLayout.
        AdCompactBinding binding_viewAd = new AdCompactBinding((ConstraintLayout) viewAd,
            adContentLayout, adRelativeLayout);

        // Both lookup stages succeeded; the cast requires the screen root to be a
        // ConstraintLayout.
        return new ActivityLanSelectBinding((ConstraintLayout) rootView, groupGuide, ivArrow, ivBack,
            ivConfirm, llTip, recyclerLan, tvGuideOk, tvTitle, vGuideBg, vGuideBtnBg, binding_viewAd);
      }
      // Runs only on a break from the inner block, with adId holding the first absent ad child;
      // getResourceName turns that ID into its name for the message.
      String missingAdId = viewAd.getResources().getResourceName(adId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingAdId));
    }
    // Runs only on a break from the outer block, so it never reports an ad child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
