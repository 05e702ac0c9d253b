/*
 * Binds the coin scan result layout's views to typed fields, giving the same view set and field
 * names as the night banknote binding but inflating item_scan_coin_result. The inflate overloads
 * produce a root and hand it to bind, which checks eight required children one after another and
 * constructs the binding only when all of them exist. The first absent child ends binding with a
 * NullPointerException carrying its resource name. Every field is final and set once in the
 * private constructor.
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

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView;

/**
 * Instances come only from bind, because the constructor is private, so each one reflects a tree
 * that passed every lookup.
 */
public final class ItemScanCoinResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivObserveImg;

  @NonNull
  public final ImageView ivReverseImg;

  @NonNull
  public final LinearLayout rvImgs;

  @NonNull
  public final TextView tvBestMatch;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final ScanResultCommonBottomView viewBottomContainer;

  private ItemScanCoinResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivObserveImg, @NonNull ImageView ivReverseImg,
      @NonNull LinearLayout rvImgs, @NonNull TextView tvBestMatch, @NonNull TextView tvCoinName,
      @NonNull TextView tvIssuer, @NonNull TextView tvTimeRange,
      @NonNull ScanResultCommonBottomView viewBottomContainer) {
    this.rootView = rootView;
    this.ivObserveImg = ivObserveImg;
    this.ivReverseImg = ivReverseImg;
    this.rvImgs = rvImgs;
    this.tvBestMatch = tvBestMatch;
    this.tvCoinName = tvCoinName;
    this.tvIssuer = tvIssuer;
    this.tvTimeRange = tvTimeRange;
    this.viewBottomContainer = viewBottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no LayoutParams are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanCoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to that parent
    // while keeping the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(AppResources.layout.item_scan_coin_result, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanCoinResultBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps past the constructor with id left at
    // that view; missing rv_imgs and tv_coin_name yields a message about rv_imgs alone.
    missingId: {
      id = AppResources.id.iv_observe_img;
      ImageView ivObserveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivObserveImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_reverse_img;
      ImageView ivReverseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseImg == null) {
        break missingId;
      }

      id = AppResources.id.rv_imgs;
      LinearLayout rvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvImgs == null) {
        break missingId;
      }

      id = AppResources.id.tv_best_match;
      TextView tvBestMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBestMatch == null) {
        break missingId;
      }

      id = AppResources.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = AppResources.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = AppResources.id.view_bottom_container;
      ScanResultCommonBottomView viewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is of another
      // type, even after all children are found.
      return new ItemScanCoinResultBinding((RelativeLayout) rootView, ivObserveImg, ivReverseImg,
          rvImgs, tvBestMatch, tvCoinName, tvIssuer, tvTimeRange, viewBottomContainer);
    }
    // Only a break reaches here; the numeric id is converted to its resource name so the exception
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
