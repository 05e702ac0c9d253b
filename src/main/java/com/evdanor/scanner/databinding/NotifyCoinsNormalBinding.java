/*
 * Binds the notify_coins_normal layout, giving direct access to its background and cover images
 * and its name and "see" text views under a RelativeLayout root. inflate creates the view tree
 * from the layout resource and delegates to bind, which is also usable on its own with an existing
 * view. bind requires each of the four children and only calls the private constructor once all
 * are found. A missing child stops the lookup at that point and raises a NullPointerException
 * carrying its resource name.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyCoinsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  /**
   * Points at the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  private NotifyCoinsNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCover, @NonNull RelativeLayout root, @NonNull TextView tvName,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCoinsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attach false even when attaching is requested. addView then adds the
   * root only if attachToParent is true, so a null parent is valid only with false.
   */
  @NonNull
  public static NotifyCoinsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_coins_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCoinsNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_bg, iv_cover, tv_name, tv_see, and only the first absent one is reported
    // because the block exits at the first break.
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // A root of any other type fails with a ClassCastException after the two image checks.
      RelativeLayout root = (RelativeLayout) rootView;

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new NotifyCoinsNormalBinding((RelativeLayout) rootView, ivBg, ivCover, root, tvName,
          tvSee);
    }
    // Builds the readable resource name for the exception from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
