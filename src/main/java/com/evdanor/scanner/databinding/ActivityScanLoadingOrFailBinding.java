/*
 * Wraps the activity_scan_loading_or_fail layout: its RelativeLayout root, close and fail images,
 * several LinearLayout sections, three Lottie animation views, a reset text view and a nested
 * ActivityClickListenerBinding. Callers obtain it through inflate or bind. bind resolves the ids
 * in order, takes the root itself as rlContainer without a lookup, binds the view_ad subtree
 * through ActivityClickListenerBinding.bind, and only then calls the private constructor. A
 * missing id ends the lookup with a NullPointerException naming it, while exceptions from the
 * nested bind or from the root cast propagate unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

import ads.ActivityClickListenerBinding;

// ViewBinding for the activity_scan_loading_or_fail.xml layout.
public final class ActivityScanLoadingOrFailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot
   * returns RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivScanFail;

  @NonNull
  public final LinearLayout llResetScan;

  @NonNull
  public final LinearLayout llScanBanknotes;

  @NonNull
  public final LinearLayout llScanCoin;

  @NonNull
  public final LinearLayout llScanFail;

  @NonNull
  public final LinearLayout llScanFoods;

  /**
   * The three Lottie views are stored as found; this class starts, stops and configures none of
   * them.
   */
  @NonNull
  public final LottieAnimationView lottieScanBanknotes;

  @NonNull
  public final LottieAnimationView lottieScanCoin;

  @NonNull
  public final LottieAnimationView lottieScanFoods;

  /**
   * The same object as rootView, because bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvResetScan;

  /**
   * This field holds the result of ActivityClickListenerBinding.bind, not the raw view_ad View.
   */
  @NonNull
  public final ActivityClickListenerBinding viewAd;

  /**
   * Only bind calls this, with rootView and rlContainer being one object; the argument order must
   * match the bind call, since several parameters share a type.
   */
  private ActivityScanLoadingOrFailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose2, @NonNull ImageView ivScanFail,
      @NonNull LinearLayout llResetScan, @NonNull LinearLayout llScanBanknotes,
      @NonNull LinearLayout llScanCoin, @NonNull LinearLayout llScanFail,
      @NonNull LinearLayout llScanFoods, @NonNull LottieAnimationView lottieScanBanknotes,
      @NonNull LottieAnimationView lottieScanCoin, @NonNull LottieAnimationView lottieScanFoods,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvResetScan,
      @NonNull ActivityClickListenerBinding viewAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivScanFail = ivScanFail;
    this.llResetScan = llResetScan;
    this.llScanBanknotes = llScanBanknotes;
    this.llScanCoin = llScanCoin;
    this.llScanFail = llScanFail;
    this.llScanFoods = llScanFoods;
    this.lottieScanBanknotes = lottieScanBanknotes;
    this.lottieScanCoin = lottieScanCoin;
    this.lottieScanFoods = lottieScanFoods;
    this.rlContainer = rlContainer;
    this.tvResetScan = tvResetScan;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoadingOrFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoadingOrFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides LayoutParams; with attachToParent true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(AppResources.layout.activity_scan_loading_or_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in the parent if bind then throws.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout; a non-ViewGroup root makes the first
   * lookup, iv_close, come back null and be reported.
   */
  @NonNull
  public static ActivityScanLoadingOrFailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest one is
      // named.
      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan_fail;
      ImageView ivScanFail = ViewBindings.findChildViewById(rootView, id);
      if (ivScanFail == null) {
        break missingId;
      }

      id = AppResources.id.ll_reset_scan;
      LinearLayout llResetScan = ViewBindings.findChildViewById(rootView, id);
      if (llResetScan == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan_banknotes;
      LinearLayout llScanBanknotes = ViewBindings.findChildViewById(rootView, id);
      if (llScanBanknotes == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan_coin;
      LinearLayout llScanCoin = ViewBindings.findChildViewById(rootView, id);
      if (llScanCoin == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan_fail;
      LinearLayout llScanFail = ViewBindings.findChildViewById(rootView, id);
      if (llScanFail == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan_foods;
      LinearLayout llScanFoods = ViewBindings.findChildViewById(rootView, id);
      if (llScanFoods == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_banknotes;
      LottieAnimationView lottieScanBanknotes = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanBanknotes == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_coin;
      LottieAnimationView lottieScanCoin = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanCoin == null) {
        break missingId;
      }

      id = AppResources.id.lottie_scan_foods;
      LottieAnimationView lottieScanFoods = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanFoods == null) {
        break missingId;
      }

      // The cast happens inside the block, before the tv_reset_scan and view_ad lookups. A
      // ViewGroup root that is not a RelativeLayout and has every earlier child therefore fails
      // here with a ClassCastException. The same root ends up in both rlContainer and rootView.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = AppResources.id.tv_reset_scan;
      TextView tvResetScan = ViewBindings.findChildViewById(rootView, id);
      if (tvResetScan == null) {
        break missingId;
      }

      // view_ad is first required as a plain View; only a non-null view goes on to the nested bind
      // below.
      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The view found under view_ad is stored only after it passes through
      // ActivityClickListenerBinding.bind. That call runs its own checks on the subtree before this
      // binding exists, so any exception it throws propagates out of this bind().
      ActivityClickListenerBinding binding_viewAd = ActivityClickListenerBinding.bind(viewAd);

      // The second RelativeLayout cast repeats the one at rlContainer and cannot fail once that
      // one has passed.
      return new ActivityScanLoadingOrFailBinding((RelativeLayout) rootView, ivClose, ivClose2,
          ivScanFail, llResetScan, llScanBanknotes, llScanCoin, llScanFail, llScanFoods,
          lottieScanBanknotes, lottieScanCoin, lottieScanFoods, rlContainer, tvResetScan,
          binding_viewAd);
    }
    // Reached only by a break, so id is the last one assigned; getResourceName produces the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures from the nested view_ad bind never reach this line; only the direct lookups in this
    // method are reported here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
