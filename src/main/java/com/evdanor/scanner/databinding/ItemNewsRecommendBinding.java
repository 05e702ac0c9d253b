/*
 * Binds an item layout with a LinearLayout root and six required children: a frame, three
 * shapeable images and two bold text views. inflate produces the root, bind looks up the children
 * by id and builds the immutable binding through the private constructor, and getRoot hands the
 * root back. Unlike ItemNewsDetailsRecommendPushBinding, the field viewRoot is not a looked-up
 * child but the root itself, so viewRoot and getRoot() return the same LinearLayout.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ItemNewsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * This is the same object as rootView: bind assigns it from the cast root instead of finding it
   * by id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private ItemNewsRecommendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPlaceholder,
      @NonNull ShapeableImageView ivPlaceholderBg, @NonNull BoldTextView tvContent,
      @NonNull BoldTextView tvTitle, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderBg = ivPlaceholderBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so the inflater returns the item root, which bind needs; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.item_news_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRecommendBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in this order; for example, if iv_placeholder_bg and tv_content are both
      // absent, the exception names iv_placeholder_bg.
      id = AppResources.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = AppResources.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No view_root lookup happens here. The root is reused, so a root that is not a LinearLayout
      // fails with ClassCastException at this cast, and only after all six lookups have passed.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // The same reference is passed twice, once as rootView and once as viewRoot.
      return new ItemNewsRecommendBinding((LinearLayout) rootView, flImage, ivImage, ivPlaceholder,
          ivPlaceholderBg, tvContent, tvTitle, viewRoot);
    }
    // Only a failed lookup reaches this line; id then holds the failed id, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
