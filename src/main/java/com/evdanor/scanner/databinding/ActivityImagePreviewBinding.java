/*
 * Binds the activity_image_preview layout: a ViewPager2 for the pages, a page-number label, back
 * and download buttons, and a bottom FrameLayout container. inflate creates the tree and passes it
 * to bind, which requires each of the five children. bind returns a binding only when all are
 * present, and otherwise throws with the first missing ID. The page label uses the app's own
 * BoldTextView type, so the layout must declare that class for the lookup's result to match the
 * field type.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Typed as the app's BoldTextView, so the view found under tv_page_num must be of that class.
   */
  @NonNull
  public final BoldTextView tvPageNum;

  /**
   * ViewPager2 holding the preview pages, found under the view_pager ID.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomContainer, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull BoldTextView tvPageNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBottomContainer = flBottomContainer;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.tvPageNum = tvPageNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the root is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set, so a missing
    // iv_download is reported even if view_pager is also absent.
    missingId: {
      id = AppResources.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = AppResources.id.tv_page_num;
      BoldTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five children exist at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, flBottomContainer, ivBack,
          ivDownload, tvPageNum, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
