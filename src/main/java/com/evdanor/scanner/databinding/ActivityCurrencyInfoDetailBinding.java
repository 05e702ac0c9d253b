/*
 * Wraps the views of the activity_currency_info_detail layout in one object of typed, non-null
 * references, so a screen can reach each header image, coin or banknote picture, text field, ad
 * slot, recommendation view, loading view and scroll view without doing its own lookups. Callers
 * start from one of the inflate methods, which build the view tree and hand its root to bind, or
 * they call bind directly on a tree that already exists. bind resolves every id under that root in
 * a fixed order and either returns a fully populated instance or throws. Because of this, an
 * instance never holds a missing view, and its final fields are set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CurrencyInfoView;
import com.evdanor.scanner.ui.widget.LoadingView;

import ads.AdViewBinding;

public final class ActivityCurrencyInfoDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivObserveImg;

  @NonNull
  public final ImageView ivObserveImg2;

  @NonNull
  public final ImageView ivReverseImg;

  @NonNull
  public final ImageView ivReverseImg2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlImgsBanknotes;

  @NonNull
  public final LinearLayout rlImgsCoin;

  @NonNull
  public final TextView tvDiameter;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThickness;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvYears;

  /**
   * Holds a nested binding for the ad slot rather than a view, so the slot's own children are
   * reached through this object.
   */
  @NonNull
  public final AdViewBinding viewAd;

  @NonNull
  public final CurrencyInfoView viewCurrencyRecommend;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private so that instances come only from bind, after every view has been found; each argument
   * goes into the field of the same name.
   */
  private ActivityCurrencyInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivObserveImg,
      @NonNull ImageView ivObserveImg2, @NonNull ImageView ivReverseImg,
      @NonNull ImageView ivReverseImg2, @NonNull ImageView ivShare,
      @NonNull LinearLayout llContentContainer, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlImgsBanknotes, @NonNull LinearLayout rlImgsCoin,
      @NonNull TextView tvDiameter, @NonNull TextView tvIssuer, @NonNull TextView tvMaterial,
      @NonNull TextView tvName, @NonNull TextView tvThickness, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTitle, @NonNull TextView tvWeight, @NonNull TextView tvYears,
      @NonNull AdViewBinding viewAd, @NonNull CurrencyInfoView viewCurrencyRecommend,
      @NonNull LoadingView viewLoading, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivObserveImg = ivObserveImg;
    this.ivObserveImg2 = ivObserveImg2;
    this.ivReverseImg = ivReverseImg;
    this.ivReverseImg2 = ivReverseImg2;
    this.ivShare = ivShare;
    this.llContentContainer = llContentContainer;
    this.rlHeader = rlHeader;
    this.rlImgsBanknotes = rlImgsBanknotes;
    this.rlImgsCoin = rlImgsCoin;
    this.tvDiameter = tvDiameter;
    this.tvIssuer = tvIssuer;
    this.tvMaterial = tvMaterial;
    this.tvName = tvName;
    this.tvThickness = tvThickness;
    this.tvTimeRange = tvTimeRange;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvYears = tvYears;
    this.viewAd = viewAd;
    this.viewCurrencyRecommend = viewCurrencyRecommend;
    this.viewLoading = viewLoading;
    this.viewScroll = viewScroll;
  }

  /**
   * Returns the same root view that bind received, which is the view an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container and the caller decides where the root goes.
   */
  @NonNull
  public static ActivityCurrencyInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The inflater still uses parent to build
    // layout parameters, and addView below does the attaching, so the returned root is the
    // layout's own root rather than parent. Calling with attachToParent true and a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.activity_currency_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order listed. The first view not found ends
   * the search, and the views after it are never looked up.
   */
  @NonNull
  public static ActivityCurrencyInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is stored before each lookup, so a break leaves it holding the id that failed. For
    // example, if iv_share is absent, the six views before it are found and id equals
    // AppResources.id.iv_share when the block is left.
    missingId: {
      id = AppResources.id.iv_back;
      // findChildViewById is generic and casts to the variable's type, so a view that has this id
      // but is of another class fails with a ClassCastException rather than with the message
      // below.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.id.iv_observe_img;
      ImageView ivObserveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivObserveImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_observe_img2;
      ImageView ivObserveImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivObserveImg2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_reverse_img;
      ImageView ivReverseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_reverse_img2;
      ImageView ivReverseImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseImg2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rl_imgs_banknotes;
      RelativeLayout rlImgsBanknotes = ViewBindings.findChildViewById(rootView, id);
      if (rlImgsBanknotes == null) {
        break missingId;
      }

      id = AppResources.id.rl_imgs_coin;
      LinearLayout rlImgsCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlImgsCoin == null) {
        break missingId;
      }

      id = AppResources.id.tv_diameter;
      TextView tvDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvDiameter == null) {
        break missingId;
      }

      id = AppResources.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = AppResources.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_thickness;
      TextView tvThickness = ViewBindings.findChildViewById(rootView, id);
      if (tvThickness == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = AppResources.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // view_ad is fetched as a plain View and passed to AdViewBinding.bind, which resolves the
      // slot's own children; any failure inside it comes from that method, not from this block's
      // exception.
      AdViewBinding binding_viewAd = AdViewBinding.bind(viewAd);

      id = AppResources.id.view_currency_recommend;
      CurrencyInfoView viewCurrencyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyRecommend == null) {
        break missingId;
      }

      id = AppResources.id.viewLoading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast assumes the root given to bind is a
      // ConstraintLayout.
      return new ActivityCurrencyInfoDetailBinding((ConstraintLayout) rootView, ivBack, ivHeader,
          ivObserveImg, ivObserveImg2, ivReverseImg, ivReverseImg2, ivShare, llContentContainer,
          rlHeader, rlImgsBanknotes, rlImgsCoin, tvDiameter, tvIssuer, tvMaterial, tvName,
          tvThickness, tvTimeRange, tvTitle, tvWeight, tvYears, binding_viewAd,
          viewCurrencyRecommend, viewLoading, viewScroll);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
