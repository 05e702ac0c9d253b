/*
 * Binds a RelativeLayout-rooted layout and keeps eight required children: two ImageViews, a
 * LinearLayout, four TextViews and a ScanResultCommonBottomView. As in the other bindings, inflate
 * produces the root without letting the inflater attach it. bind resolves every child by id, and
 * the private constructor stores them in final fields. The caller therefore gets either a complete
 * binding or an exception, never a partly filled one. The field rvImgs is declared and looked up
 * as a LinearLayout, so code using it gets LinearLayout methods only.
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

public final class ItemScanBanknotesResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivObserveImg;

  @NonNull
  public final ImageView ivReverseImg;

  /**
   * Typed LinearLayout; a view with id rv_imgs of another class makes bind throw
   * ClassCastException at the assignment.
   */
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

  /**
   * Only its presence and class are checked here; whatever it contains is not bound by this class.
   */
  @NonNull
  public final ScanResultCommonBottomView viewBottomContainer;

  private ItemScanBanknotesResultBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScanBanknotesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBanknotesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so the returned view is the RelativeLayout root rather than the parent;
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.item_scan_banknotes_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBanknotesResultBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checks run in field order, so with both iv_reverse_img and tv_issuer absent, the
      // message names iv_reverse_img.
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
      // This is the last lookup; reaching past it means all eight children exist.
      ScanResultCommonBottomView viewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomContainer == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after the lookups, so a missing child is reported
      // ahead of a wrong root class.
      return new ItemScanBanknotesResultBinding((RelativeLayout) rootView, ivObserveImg,
          ivReverseImg, rvImgs, tvBestMatch, tvCoinName, tvIssuer, tvTimeRange,
          viewBottomContainer);
    }
    // id still holds the failed lookup's value, and it is converted to its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
