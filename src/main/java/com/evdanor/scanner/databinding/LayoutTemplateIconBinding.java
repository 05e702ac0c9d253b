/*
 * Binds a ConstraintLayout-rooted template icon layout to its two AppCompatImageView children.
 * inflate inflates the layout resource and passes the root to bind. bind checks iv_bg, then
 * iv_cover, throws on the first one absent and builds the binding only when both exist.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutTemplateIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCover;

  private LayoutTemplateIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, which bind needs, instead of the
    // parent. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.layout_template_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static LayoutTemplateIconBinding bind(@NonNull View rootView) {
        // Each lookup throws as soon as it misses, so if iv_bg is absent iv_cover is never looked
        // up. The result is cast to AppCompatImageView, so a view of any other class at the id
        // throws ClassCastException.
        int id = AppResources.id.iv_bg;
        AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // id is reused so the second failure message names iv_cover's resource, not iv_bg's.
        id = AppResources.id.iv_cover;
        AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout's outer view is not a
        // ConstraintLayout.
        return new LayoutTemplateIconBinding((ConstraintLayout) rootView, ivBg, ivCover);
    }
}
