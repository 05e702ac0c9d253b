/*
 * Holds typed references to every required view of the activity_scan_coin_result layout, so
 * callers reach them through final fields instead of looking them up again. The inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and then hand the
 * root to bind. bind finds each child id in a fixed order and wraps the two included ad layouts in
 * their own bindings. It then either builds the holder or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CurrencyInfoView;
import com.evdanor.scanner.ui.widget.IndicatorView;
import com.evdanor.scanner.ui.widget.RoundedImageView;

import ads.AdContainerBinding;
import ads.AdView2Binding;

/**
 * All fields are final and set once in the constructor, so a holder never changes after bind
 * returns.
 */
public final class ActivityScanCoinResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdContainer;

  @NonNull
  public final ConstraintLayout clRequestInvalid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivInvalidImg;

  @NonNull
  public final RoundedImageView ivOriginImg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llScanRequesting;

  @NonNull
  public final LottieAnimationView lottieScanRequesting;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOpenVip;

  @NonNull
  public final RelativeLayout rlWatchAd;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvRequestingContent;

  @NonNull
  public final TextView tvScan;

  /**
   * This is a nested binding rather than a raw View, so the included layout's children are reached
   * through viewAd's own fields.
   */
  @NonNull
  public final AdView2Binding viewAd;

  @NonNull
  public final AdContainerBinding viewAdBottom;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final CurrencyInfoView viewCurrencyRecommend;

  @NonNull
  public final IndicatorView viewIndicator;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * The parameters follow the field declaration order, and bind passes them by position. Adding or
   * reordering a view means changing the fields, this signature and the call in bind together.
   */
  private ActivityScanCoinResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdContainer, @NonNull ConstraintLayout clRequestInvalid,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
      @NonNull ImageView ivInvalidImg, @NonNull RoundedImageView ivOriginImg,
      @NonNull ImageView ivShare, @NonNull LinearLayout llScanRequesting,
      @NonNull LottieAnimationView lottieScanRequesting, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlOpenVip, @NonNull RelativeLayout rlWatchAd,
      @NonNull RecyclerView rvResult, @NonNull View statusBar, @NonNull TextView tvFail,
      @NonNull TextView tvInvalid, @NonNull TextView tvRequestingContent, @NonNull TextView tvScan,
      @NonNull AdView2Binding viewAd, @NonNull AdContainerBinding viewAdBottom,
      @NonNull ImageView viewBg, @NonNull CurrencyInfoView viewCurrencyRecommend,
      @NonNull IndicatorView viewIndicator, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.clAdContainer = clAdContainer;
    this.clRequestInvalid = clRequestInvalid;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivInvalidImg = ivInvalidImg;
    this.ivOriginImg = ivOriginImg;
    this.ivShare = ivShare;
    this.llScanRequesting = llScanRequesting;
    this.lottieScanRequesting = lottieScanRequesting;
    this.rlHeader = rlHeader;
    this.rlOpenVip = rlOpenVip;
    this.rlWatchAd = rlWatchAd;
    this.rvResult = rvResult;
    this.statusBar = statusBar;
    this.tvFail = tvFail;
    this.tvInvalid = tvInvalid;
    this.tvRequestingContent = tvRequestingContent;
    this.tvScan = tvScan;
    this.viewAd = viewAd;
    this.viewAdBottom = viewAdBottom;
    this.viewBg = viewBg;
    this.viewCurrencyRecommend = viewCurrencyRecommend;
    this.viewIndicator = viewIndicator;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so both the attached and the detached cases run through the same bind
    // call.
    View root = inflater.inflate(AppResources.layout.activity_scan_coin_result, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCoinResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The id variable is overwritten just before each lookup, so after a break it holds the id
    // that failed. For example, if iv_back is absent, cl_ad_container and cl_request_invalid are
    // found, id becomes iv_back, and the lookups after it never run.
    missingId: {
      id = AppResources.id.cl_ad_container;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when nothing matches, which is the only signal these checks react to.
      ConstraintLayout clAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdContainer == null) {
        break missingId;
      }

      id = AppResources.id.cl_request_invalid;
      ConstraintLayout clRequestInvalid = ViewBindings.findChildViewById(rootView, id);
      if (clRequestInvalid == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_invalid_img;
      ImageView ivInvalidImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_origin_img;
      RoundedImageView ivOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan_requesting;
      LinearLayout llScanRequesting = ViewBindings.findChildViewById(rootView, id);
      if (llScanRequesting == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_requesting;
      LottieAnimationView lottieScanRequesting = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanRequesting == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rl_open_vip;
      RelativeLayout rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = AppResources.id.rl_watch_ad;
      RelativeLayout rlWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchAd == null) {
        break missingId;
      }

      id = AppResources.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // statusBar is typed as a plain View, so a view of any class with this id passes the check.
      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = AppResources.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = AppResources.id.tv_requesting_content;
      TextView tvRequestingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestingContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Only the include's root is checked here. Its inner views are resolved by
      // AdView2Binding.bind, and the resulting binding, not the raw view, is what gets stored.
      AdView2Binding binding2ViewAd = AdView2Binding.bind(viewAd);

      id = AppResources.id.view_ad_bottom;
      View viewAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottom == null) {
        break missingId;
      }
      // The bottom ad include is handled the same way, through AdContainerBinding.bind.
      AdContainerBinding binding3ViewAdBottom = AdContainerBinding.bind(viewAdBottom);

      id = AppResources.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = AppResources.id.view_currency_recommend;
      CurrencyInfoView viewCurrencyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyRecommend == null) {
        break missingId;
      }

      id = AppResources.id.view_indicator;
      IndicatorView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup succeeded. A root
      // of another class fails here with a ClassCastException rather than the missing-view
      // exception below.
      return new ActivityScanCoinResultBinding((ConstraintLayout) rootView, clAdContainer,
          clRequestInvalid, ivBack, ivClose, ivDelete, ivInvalidImg, ivOriginImg, ivShare,
          llScanRequesting, lottieScanRequesting, rlHeader, rlOpenVip, rlWatchAd, rvResult,
          statusBar, tvFail, tvInvalid, tvRequestingContent, tvScan, binding2ViewAd,
          binding3ViewAdBottom, viewBg, viewCurrencyRecommend, viewIndicator, viewScroll);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a missing required view fails fast at bind time rather
    // than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
