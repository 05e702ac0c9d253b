/*
 * Gives typed access to the four child views of the recommend-date item layout: the dot image, the
 * top and bottom line images and the date text. The inflate overloads build the view tree and pass
 * it to bind, which resolves each id in turn. bind returns a binding only when all four views are
 * found. Otherwise it throws an exception that names the first id it could not find.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNewsDetailsRecommendDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDot;

  @NonNull
  public final AppCompatImageView ivLineBottom;

  @NonNull
  public final AppCompatImageView ivLineTop;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemNewsDetailsRecommendDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDot, @NonNull AppCompatImageView ivLineBottom,
      @NonNull AppCompatImageView ivLineTop, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivLineBottom = ivLineBottom;
    this.ivLineTop = ivLineTop;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsRecommendDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsRecommendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root parent-based layout params. The manual
    // addView below runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_news_details_recommend_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsRecommendDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_dot, iv_line_bottom, iv_line_top, tv_date. Because each one
    // sets id before it searches, a layout missing both line images reports iv_line_bottom.
    missingId: {
      id = com.evdanor.scanner.R.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_line_bottom;
      AppCompatImageView ivLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBottom == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.iv_line_top;
      AppCompatImageView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws a ClassCastException
      // only after all four lookups have succeeded.
      return new ItemNewsDetailsRecommendDateBinding((ConstraintLayout) rootView, ivDot,
          ivLineBottom, ivLineTop, tvDate);
    }
    // Reached only through a break out of the block above, so id always refers to a view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
