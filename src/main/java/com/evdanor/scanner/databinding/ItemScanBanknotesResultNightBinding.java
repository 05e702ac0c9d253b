/*
 * Binds the views of the night-styled banknote scan result layout to typed fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up eight required children in a fixed order and calls the private
 * constructor only after every lookup succeeds. A missing child stops binding with a
 * NullPointerException that names its resource, so a returned instance never holds a null view.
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

public final class ItemScanBanknotesResultNightBinding implements ViewBinding {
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

  /**
   * The cast hidden in the generic lookup in bind needs the layout to declare this exact widget
   * type under view_bottom_container, otherwise binding throws ClassCastException.
   */
  @NonNull
  public final ScanResultCommonBottomView viewBottomContainer;

  private ItemScanBanknotesResultNightBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScanBanknotesResultNightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is left unattached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBanknotesResultNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only to build matching
    // LayoutParams and returns the layout's own root; attaching through the inflater would return
    // the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(AppResources.layout.item_scan_banknotes_result_night, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBanknotesResultNightBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block with id still naming that view; if
    // tv_issuer and tv_time_range are both absent, only tv_issuer is reported.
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

      // The root itself is cast to RelativeLayout, so a tree with any other root type fails here
      // even when every child is present.
      return new ItemScanBanknotesResultNightBinding((RelativeLayout) rootView, ivObserveImg,
          ivReverseImg, rvImgs, tvBestMatch, tvCoinName, tvIssuer, tvTimeRange, viewBottomContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
