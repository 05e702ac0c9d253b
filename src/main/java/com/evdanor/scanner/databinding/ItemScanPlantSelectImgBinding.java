/*
 * Binds the plant image selection item, whose frame-layout root also serves as the flSelectFirst
 * field. Either inflate overload inflates the layout and passes the root to bind. bind takes the
 * root by cast and looks up three required children, a delete image, a rounded selected image and
 * an unselected overlay view, in that order. A missing child throws a NullPointerException naming
 * its resource.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.RoundedImageView;

public final class ItemScanPlantSelectImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelectFirst;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivSelect;

  /**
   * Typed as a plain View, so the layout may use any view class under view_unselect without a
   * ClassCastException.
   */
  @NonNull
  public final View viewUnselect;

  private ItemScanPlantSelectImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSelectFirst, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivSelect, @NonNull View viewUnselect) {
    this.rootView = rootView;
    this.flSelectFirst = flSelectFirst;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.viewUnselect = viewUnselect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanPlantSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanPlantSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_scan_plant_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, because inflation never attaches;
    // attaching, when asked for, needs a non-null parent.
    return bind(root);
  }

  /**
   * findChildViewById only searches below the root and never matches the root itself, which is why
   * the root is taken by cast instead of by lookup.
   */
  @NonNull
  public static ItemScanPlantSelectImgBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the flSelectFirst container.
    FrameLayout flSelectFirst = (FrameLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_select;
      RoundedImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = AppResources.id.view_unselect;
      View viewUnselect = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselect == null) {
        break missingId;
      }

      // rootView and flSelectFirst reference the same FrameLayout object, so changes made through
      // either field act on one view.
      return new ItemScanPlantSelectImgBinding((FrameLayout) rootView, flSelectFirst, ivDelete,
          ivSelect, viewUnselect);
    }
    // Only a break reaches here; with iv_delete and iv_select both missing, iv_delete is reported
    // because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
