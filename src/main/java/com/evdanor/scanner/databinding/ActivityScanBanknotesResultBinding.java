/*
 * Binds the activity_scan_banknotes_result layout, whose root is a ConstraintLayout, to 26 typed,
 * non-null handles. They cover image buttons, request-progress and failure panels with a Lottie
 * animation, a result list, header and action rows, custom indicator and currency views, and a
 * scroll container. Two handles, viewAd and viewAdBottom, are not views but nested bindings built
 * over subtrees found by id. inflate creates the tree and calls bind. bind checks each id in turn
 * and returns only once every one is found; otherwise it throws NullPointerException naming the
 * first missing id.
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

import ads.ActivityClickListenerBinding;
import ads.AdView2Binding;

public final class ActivityScanBanknotesResultBinding implements ViewBinding {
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
  public final ImageView ivScanFail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llScanRequesting;

  @NonNull
  public final LinearLayout llScanRequestingFail;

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
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvRequestingContent;

  @NonNull
  public final TextView tvScan;

  /**
   * A nested binding over the subtree found under view_ad, not a View itself.
   */
  @NonNull
  public final AdView2Binding viewAd;

  /**
   * Also a nested binding, built by ActivityClickListenerBinding.bind over the view found under
   * view_ad_bottom.
   */
  @NonNull
  public final ActivityClickListenerBinding viewAdBottom;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final CurrencyInfoView viewCurrencyRecommend;

  @NonNull
  public final IndicatorView viewIndicator;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private, so instances come only from bind. The constructor stores the references unchecked and
   * relies on bind having found every view.
   */
  private ActivityScanBanknotesResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdContainer, @NonNull ConstraintLayout clRequestInvalid,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
      @NonNull ImageView ivInvalidImg, @NonNull RoundedImageView ivOriginImg,
      @NonNull ImageView ivScanFail, @NonNull ImageView ivShare,
      @NonNull LinearLayout llScanRequesting, @NonNull LinearLayout llScanRequestingFail,
      @NonNull LottieAnimationView lottieScanRequesting, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlOpenVip, @NonNull RelativeLayout rlWatchAd,
      @NonNull RecyclerView rvResult, @NonNull View statusBar, @NonNull TextView tvInvalid,
      @NonNull TextView tvRequestingContent, @NonNull TextView tvScan,
      @NonNull AdView2Binding viewAd, @NonNull ActivityClickListenerBinding viewAdBottom,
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
    this.ivScanFail = ivScanFail;
    this.ivShare = ivShare;
    this.llScanRequesting = llScanRequesting;
    this.llScanRequestingFail = llScanRequestingFail;
    this.lottieScanRequesting = lottieScanRequesting;
    this.rlHeader = rlHeader;
    this.rlOpenVip = rlOpenVip;
    this.rlWatchAd = rlWatchAd;
    this.rvResult = rvResult;
    this.statusBar = statusBar;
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
  public static ActivityScanBanknotesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the root receives no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBanknotesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters. Attaching is done manually
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_scan_banknotes_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBanknotesResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these checks decides what gets reported. If both cl_ad_container and
      // view_scroll are missing, the message names cl_ad_container, because the method leaves at
      // the first failure.
      id = AppResources.id.cl_ad_container;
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
      // ivOriginImg is declared as RoundedImageView, so the view under iv_origin_img must be that
      // class. A plain ImageView with this id throws ClassCastException at this assignment rather
      // than the missing-view message.
      RoundedImageView ivOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan_fail;
      ImageView ivScanFail = ViewBindings.findChildViewById(rootView, id);
      if (ivScanFail == null) {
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

      id = AppResources.id.ll_scan_requesting_fail;
      LinearLayout llScanRequestingFail = ViewBindings.findChildViewById(rootView, id);
      if (llScanRequestingFail == null) {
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

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.tvInvalid;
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

      // view_ad is found as a plain View and then handed to AdView2Binding.bind. Its id is
      // recorded before the search, so an absent view_ad is reported under the view_ad name.
      // Anything that fails inside the nested bind is raised from there instead.
      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // This runs before view_bg, view_currency_recommend, view_indicator and view_scroll are
      // searched. An exception from inside this nested bind therefore ends the method before those
      // ids are checked. A layout missing both an inner view of view_ad and view_scroll reports
      // only the inner one.
      AdView2Binding binding_viewAd = AdView2Binding.bind(viewAd);

      // Handled the same way as view_ad: first found as a View, then wrapped by
      // ActivityClickListenerBinding.bind. An absent view_ad_bottom is reported under its own name.
      id = AppResources.id.view_ad_bottom;
      View viewAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottom == null) {
        break missingId;
      }
      // The nested binding object, not the View found above, goes to the constructor. The public
      // viewAdBottom field therefore has the ActivityClickListenerBinding type.
      ActivityClickListenerBinding binding_viewAdBottom = ActivityClickListenerBinding.bind(viewAdBottom);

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

      // Reached only after all 26 lookups and both nested binds succeed. The arguments follow the
      // constructor's parameter order, where many neighbours share a type (ImageView,
      // RelativeLayout, TextView). Swapping two of them would still compile but put the wrong view
      // in a field. The root cast expects a ConstraintLayout.
      return new ActivityScanBanknotesResultBinding((ConstraintLayout) rootView, clAdContainer,
          clRequestInvalid, ivBack, ivClose, ivDelete, ivInvalidImg, ivOriginImg, ivScanFail, ivShare,
          llScanRequesting, llScanRequestingFail, lottieScanRequesting, rlHeader, rlOpenVip, rlWatchAd,
          rvResult, statusBar, tvInvalid, tvRequestingContent, tvScan, binding_viewAd,
          binding_viewAdBottom, viewBg, viewCurrencyRecommend, viewIndicator, viewScroll);
    }
    // id holds the last value assigned before the break, which is the failed lookup. For example,
    // if every check through tv_scan passes and view_ad is absent, the message carries view_ad's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
