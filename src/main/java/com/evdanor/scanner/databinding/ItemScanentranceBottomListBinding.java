/*
 * Binds one entry of the scan entrance bottom list, pairing an icon, a label and an entrance
 * container with an included ad view that gets its own nested binding. The inflate overloads
 * inflate the layout and hand the root to bind. bind first resolves four children of the root,
 * then checks six children inside the ad view by raw id. Only when all of these exist does it wrap
 * the ad view in a ViewAdBinding and build this binding. Each stage reports its first missing view
 * through its own NullPointerException.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

import ads.ViewAdBinding;

public final class ItemScanentranceBottomListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final TextView tvItem;

  /**
   * Holds a nested binding for the included ad layout rather than a view, so callers reach the
   * ad's parts through it.
   */
  @NonNull
  public final ViewAdBinding viewAd;

  private ItemScanentranceBottomListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItem, @NonNull LinearLayout llEntrance, @NonNull TextView tvItem,
      @NonNull ViewAdBinding viewAd) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llEntrance = llEntrance;
    this.tvItem = tvItem;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanentranceBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanentranceBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's own root, with parent used only for
    // LayoutParams; attaching happens next, and only for a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_scanentrance_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanentranceBottomListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = AppResources.id.ll_entrance;
      LinearLayout llEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llEntrance == null) {
        break missingId;
      }

      id = AppResources.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // view_ad is fetched as a plain View because its children are checked separately below and
      // its own type is applied only when the nested binding is built.
      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Required children of the included ad layout, checked by raw resource id.
      int adChildId;
      // A second labeled block keeps its own id variable, so a missing ad child is named with its
      // own resource name rather than with view_ad.
      missingAdChildId: {
        adChildId = 2131362494;
        // These lookups serve only as presence checks: each result is tested for null and is not
        // kept. The search runs below viewAd, not from the item root.
        if ((ConstraintLayout) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        adChildId = 2131363093;
        if ((AppCompatImageView) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        adChildId = 2131363097;
        if ((AppCompatImageView) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        adChildId = 2131363162;
        if ((ShapeableImageView) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        adChildId = 2131363720;
        if ((ConstraintLayout) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        adChildId = 2131363772;
        if ((RelativeLayout) ViewBindings.findChildViewById(viewAd, adChildId) == null) {
          break missingAdChildId;
        }

        // viewAd is cast to ConstraintLayout, so the included layout's root must be of that type
        // or binding throws ClassCastException.
        ViewAdBinding binding_viewAd = new ViewAdBinding((ConstraintLayout) viewAd);

        // Reached only after all four outer views and all six ad children are found, so the
        // returned binding never wraps an incomplete ad view.
        return new ItemScanentranceBottomListBinding((FrameLayout) rootView, ivItem, llEntrance,
            tvItem, binding_viewAd);
      }
      // Resolves the first missing ad child's id to its resource name; getResourceName throws
      // Resources.NotFoundException instead if that id is unknown to the resources.
      String missingAdChild = viewAd.getResources().getResourceName(adChildId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingAdChild));
    }
    // Reached only by breaking out of the outer block, so it reports one of the four item-level
    // views, never an ad child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
