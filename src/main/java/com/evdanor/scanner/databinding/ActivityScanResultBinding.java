/*
 * Holds direct references to the views of the scan-result screen, so callers do not repeat id
 * lookups. inflate builds the view tree from AppResources.layout.activity_scan_result and hands
 * its root to bind. bind looks up each required child by id in a fixed order and passes them all
 * to the private constructor. If any lookup returns null, bind stops at that id and throws with
 * the id's resource name. Every field is final and set once, so a bound instance never changes
 * which views it points to.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.FoodInfoView;

import ads.AdView2Binding;

/**
 * Every public field is non-null once bind returns, because bind refuses to build the object while
 * any lookup came back null; a layout that lacks any one of these ids cannot be bound at all.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same View that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCodeBottom;

  @NonNull
  public final FrameLayout flCodeTopContainer;

  @NonNull
  public final FrameLayout flFoodBottom;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final HorizontalScrollView hsAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBarcodeLoading;

  @NonNull
  public final LinearLayout llFoodTopContainer;

  @NonNull
  public final LinearLayout llFoodcodeLoading;

  @NonNull
  public final LinearLayout llQrcodeLoading;

  @NonNull
  public final LottieAnimationView lottieScanBarcode;

  @NonNull
  public final LottieAnimationView lottieScanFoodcode;

  @NonNull
  public final LottieAnimationView lottieScanQrcode;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLoadingContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView tvResetScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id view_ad, wraps it with
   * AdView2Binding.bind, and the children of that view are reached through this object.
   */
  @NonNull
  public final AdView2Binding viewAd;

  @NonNull
  public final FoodInfoView viewFoodInfo;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this private constructor. Several parameters share a type (five FrameLayouts,
   * five LinearLayouts, three ImageViews, three LottieAnimationViews), so a swapped pair in the
   * argument list of bind would still compile while wiring the wrong views.
   */
  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCodeBottom, @NonNull FrameLayout flCodeTopContainer,
      @NonNull FrameLayout flFoodBottom, @NonNull FrameLayout flShare, @NonNull FrameLayout flTop,
      @NonNull HorizontalScrollView hsAction, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShare, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBarcodeLoading, @NonNull LinearLayout llFoodTopContainer,
      @NonNull LinearLayout llFoodcodeLoading, @NonNull LinearLayout llQrcodeLoading,
      @NonNull LottieAnimationView lottieScanBarcode,
      @NonNull LottieAnimationView lottieScanFoodcode,
      @NonNull LottieAnimationView lottieScanQrcode, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlLoadingContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView tvResetScan, @NonNull TextView tvTitle, @NonNull AdView2Binding viewAd,
      @NonNull FoodInfoView viewFoodInfo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.flCodeBottom = flCodeBottom;
    this.flCodeTopContainer = flCodeTopContainer;
    this.flFoodBottom = flFoodBottom;
    this.flShare = flShare;
    this.flTop = flTop;
    this.hsAction = hsAction;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.llAction = llAction;
    this.llBarcodeLoading = llBarcodeLoading;
    this.llFoodTopContainer = llFoodTopContainer;
    this.llFoodcodeLoading = llFoodcodeLoading;
    this.llQrcodeLoading = llQrcodeLoading;
    this.lottieScanBarcode = lottieScanBarcode;
    this.lottieScanFoodcode = lottieScanFoodcode;
    this.lottieScanQrcode = lottieScanQrcode;
    this.rlHeader = rlHeader;
    this.rlLoadingContainer = rlLoadingContainer;
    this.scrollContainer = scrollContainer;
    this.tvResetScan = tvResetScan;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
    this.viewFoodInfo = viewFoodInfo;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to LayoutInflater.inflate so that the root's layout attributes
   * are resolved against it, but attachment there is always false; attaching is done separately by
   * addView.
   */
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_scan_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree already holds the expected ids, including one inflated elsewhere;
   * the root must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // view that was missing; lookups run in field order, so when several are missing only the
    // first one in this order is reported.
    missingId: {
      id = AppResources.id.fl_code_bottom;
      FrameLayout flCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (flCodeBottom == null) {
        break missingId;
      }

      id = AppResources.id.fl_code_top_container;
      FrameLayout flCodeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCodeTopContainer == null) {
        break missingId;
      }

      id = AppResources.id.fl_food_bottom;
      FrameLayout flFoodBottom = ViewBindings.findChildViewById(rootView, id);
      if (flFoodBottom == null) {
        break missingId;
      }

      id = AppResources.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = AppResources.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = AppResources.id.hs_action;
      HorizontalScrollView hsAction = ViewBindings.findChildViewById(rootView, id);
      if (hsAction == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = AppResources.id.ll_barcode_loading;
      LinearLayout llBarcodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBarcodeLoading == null) {
        break missingId;
      }

      id = AppResources.id.ll_food_top_container;
      LinearLayout llFoodTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodTopContainer == null) {
        break missingId;
      }

      id = AppResources.id.ll_foodcode_loading;
      LinearLayout llFoodcodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (llFoodcodeLoading == null) {
        break missingId;
      }

      id = AppResources.id.ll_qrcode_loading;
      LinearLayout llQrcodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeLoading == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_barcode;
      LottieAnimationView lottieScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanBarcode == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_foodcode;
      LottieAnimationView lottieScanFoodcode = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanFoodcode == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_qrcode;
      LottieAnimationView lottieScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanQrcode == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rl_loading_container;
      RelativeLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingContainer == null) {
        break missingId;
      }

      id = AppResources.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset_scan;
      TextView tvResetScan = ViewBindings.findChildViewById(rootView, id);
      if (tvResetScan == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // Looked up as a plain View; its type matters only to AdView2Binding.bind, which wraps it on
      // the next line.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested binding is created before view_food_info and webview are checked, so if either
      // of those is missing, this binding is discarded and the throw below still happens.
      AdView2Binding binding_viewAd = AdView2Binding.bind(viewAd);

      id = AppResources.id.view_food_info;
      FoodInfoView viewFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewFoodInfo == null) {
        break missingId;
      }

      id = AppResources.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast to ConstraintLayout happens here, so
      // a root of the wrong type is detected only after every child has been found.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, flCodeBottom,
          flCodeTopContainer, flFoodBottom, flShare, flTop, hsAction, ivBack, ivDelete, ivShare,
          llAction, llBarcodeLoading, llFoodTopContainer, llFoodcodeLoading, llQrcodeLoading,
          lottieScanBarcode, lottieScanFoodcode, lottieScanQrcode, rlHeader, rlLoadingContainer,
          scrollContainer, tvResetScan, tvTitle, binding_viewAd, viewFoodInfo, webview);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:id/name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with a NullPointerException means a malformed layout is reported at
    // once, instead of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
