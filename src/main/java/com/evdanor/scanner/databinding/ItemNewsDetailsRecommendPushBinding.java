/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and holds references to eleven
 * required child views: a frame, five shapeable images, one AppCompat image, two bold text views,
 * one thin text view and a nested ConstraintLayout. Both inflate overloads end in bind, which
 * finds each child by id, casts the root and passes everything to the private constructor. An
 * instance therefore exists only once all eleven children were found. Callers read the public
 * final fields directly and use getRoot to place the whole row; nothing changes after
 * construction.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.scan.basers.ThinTextView;

public final class ItemNewsDetailsRecommendPushBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ShapeableImageView ivDot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final ShapeableImageView ivPlaceholder;

  @NonNull
  public final ShapeableImageView ivPlaceholderBg;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final ThinTextView tvSource;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemNewsDetailsRecommendPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ShapeableImageView ivDot,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivLine,
      @NonNull ShapeableImageView ivPlaceholder, @NonNull ShapeableImageView ivPlaceholderBg,
      @NonNull ShapeableImageView ivSource, @NonNull BoldTextView tvContent,
      @NonNull ThinTextView tvSource, @NonNull BoldTextView tvTitle,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivDot = ivDot;
    this.ivImage = ivImage;
    this.ivLine = ivLine;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderBg = ivPlaceholderBg;
    this.ivSource = ivSource;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsRecommendPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsRecommendPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here so inflate returns the layout root itself rather than the
    // parent, which is the view bind expects; the parent is still passed so the inflater can build
    // layout params for the root.
    View root = inflater.inflate(AppResources.layout.item_news_details_recommend_push, parent, false);
    // Attaching is done by hand, so a true attachToParent requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsRecommendPushBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    // The block ends either in the return below or in a break, and after a break id still holds
    // the value of the lookup that failed.
    missingId: {
      // The check order decides which id is named when several are absent; for example, with both
      // iv_dot and tv_title missing, the message names iv_dot because its check runs first.
      id = AppResources.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = AppResources.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = AppResources.id.iv_source;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_source;
      ThinTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_root;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeeded, so a missing child is reported before a
      // root of another class could raise ClassCastException.
      return new ItemNewsDetailsRecommendPushBinding((ConstraintLayout) rootView, flImage, ivDot,
          ivImage, ivLine, ivPlaceholder, ivPlaceholderBg, ivSource, tvContent, tvSource, tvTitle,
          viewRoot);
    }
    // getResourceName turns the numeric id into its package-qualified name in package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
