/*
 * Gives typed access to the twelve child views of the layout_scan_result_common_bottom layout:
 * four LinearLayouts, four ImageViews and four TextViews, under a HorizontalScrollView root. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind
 * finds every child by id before the private constructor runs, so a built instance never holds a
 * null view. If a child is absent, bind throws instead and names the first missing id in lookup
 * order. Instances only store these final references and keep no other state.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

/**
 * 底部按钮
 */
public final class LayoutScanResultCommonBottomBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to HorizontalScrollView. getRoot returns it, and the child
   * lookups never match it, because they search only its children.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivResetScan;

  @NonNull
  public final ImageView ivSaveIntoAlbum;

  @NonNull
  public final ImageView ivSavePdf;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llResetScan;

  @NonNull
  public final LinearLayout llSaveImg;

  @NonNull
  public final LinearLayout llSavePdf;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvResetScan;

  @NonNull
  public final TextView tvSaveIntoAlbum;

  @NonNull
  public final TextView tvSavePdf;

  /**
   * Private so that bind is the only way in, and bind checks each child for null before passing it
   * here.
   */
  private LayoutScanResultCommonBottomBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivResetScan,
      @NonNull ImageView ivSaveIntoAlbum, @NonNull ImageView ivSavePdf,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llResetScan,
      @NonNull LinearLayout llSaveImg, @NonNull LinearLayout llSavePdf,
      @NonNull TextView tvCollect, @NonNull TextView tvResetScan,
      @NonNull TextView tvSaveIntoAlbum, @NonNull TextView tvSavePdf) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivResetScan = ivResetScan;
    this.ivSaveIntoAlbum = ivSaveIntoAlbum;
    this.ivSavePdf = ivSavePdf;
    this.llCollect = llCollect;
    this.llResetScan = llResetScan;
    this.llSaveImg = llSaveImg;
    this.llSavePdf = llSavePdf;
    this.tvCollect = tvCollect;
    this.tvResetScan = tvResetScan;
    this.tvSaveIntoAlbum = tvSaveIntoAlbum;
    this.tvSavePdf = tvSavePdf;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanResultCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build the root's LayoutParams from, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanResultCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when there is a parent. The parent still lets the inflater
    // build LayoutParams for the root, and adding the view by hand below keeps root as the
    // inflated view rather than the parent.
    View root = inflater.inflate(AppResources.layout.layout_scan_result_common_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanResultCommonBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out, id still holds that view's id
    // for the message.
    int id;
    // Any failed lookup breaks to the throw after this block; the return inside the block is
    // reached only when all twelve children were found.
    missingId: {
      id = AppResources.id.iv_collect;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup or when no child has the id.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = AppResources.id.iv_reset_scan;
      ImageView ivResetScan = ViewBindings.findChildViewById(rootView, id);
      if (ivResetScan == null) {
        break missingId;
      }

      id = AppResources.id.iv_save_into_album;
      ImageView ivSaveIntoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIntoAlbum == null) {
        break missingId;
      }

      id = AppResources.id.iv_save_pdf;
      ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePdf == null) {
        break missingId;
      }

      id = AppResources.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = AppResources.id.ll_reset_scan;
      LinearLayout llResetScan = ViewBindings.findChildViewById(rootView, id);
      if (llResetScan == null) {
        break missingId;
      }

      id = AppResources.id.ll_save_img;
      LinearLayout llSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (llSaveImg == null) {
        break missingId;
      }

      id = AppResources.id.ll_save_pdf;
      LinearLayout llSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (llSavePdf == null) {
        break missingId;
      }

      id = AppResources.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset_scan;
      TextView tvResetScan = ViewBindings.findChildViewById(rootView, id);
      if (tvResetScan == null) {
        break missingId;
      }

      id = AppResources.id.tv_save_into_album;
      TextView tvSaveIntoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveIntoAlbum == null) {
        break missingId;
      }

      id = AppResources.id.tv_save_pdf;
      TextView tvSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePdf == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a HorizontalScrollView, even after every
      // child was found.
      return new LayoutScanResultCommonBottomBinding((HorizontalScrollView) rootView, ivCollect,
          ivResetScan, ivSaveIntoAlbum, ivSavePdf, llCollect, llResetScan, llSaveImg, llSavePdf,
          tvCollect, tvResetScan, tvSaveIntoAlbum, tvSavePdf);
    }
    // Turns the numeric id into its full resource name. For example, if only ll_save_img is
    // absent, the four image views, llCollect and llResetScan are found, the break happens at that
    // step, and the message names ll_save_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
