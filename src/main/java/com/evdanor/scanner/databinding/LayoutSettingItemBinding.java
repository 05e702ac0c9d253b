/*
 * Gives typed access to the layout_setting_item layout, whose ConstraintLayout root holds nine
 * views found by id: a FrameLayout, an ImageView, two AppCompatImageViews, a ShapeableImageView, a
 * LinearLayout, two AppCompatTextViews and a SwitchCompat. The inflate overloads hand the root to
 * bind, which checks the ids in a fixed order. It builds the instance only when all nine are
 * present, so every public field is non-null. A missing view ends bind with a NullPointerException
 * that names its id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;

public final class LayoutSettingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final ShapeableImageView ivRed;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final SwitchCompat viewSwitch;

  private LayoutSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRight, @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivLine, @NonNull ShapeableImageView ivRed,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull SwitchCompat viewSwitch) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.ivRed = ivRed;
    this.llContainer = llContainer;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only sets up the root's LayoutParams. The
    // addView below attaches when asked, leaving root as the inflated layout.
    View root = inflater.inflate(AppResources.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups so that the throw below reports the view that
    // failed.
    int id;
    missingId: {
      id = AppResources.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      // Each constant here must match an id on a child in the layout, or the lookup returns null
      // and bind throws.
      id = AppResources.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = AppResources.id.ivRed;
      ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.view_switch;
      SwitchCompat viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only after nine non-null lookups; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutSettingItemBinding((ConstraintLayout) rootView, flRight, ivArrow, ivIcon,
          ivLine, ivRed, llContainer, tvDesc, tvName, viewSwitch);
    }
    // For example, if only view_switch is missing, the first eight lookups pass, the ninth breaks
    // out, and the message ends with the resource name of view_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
