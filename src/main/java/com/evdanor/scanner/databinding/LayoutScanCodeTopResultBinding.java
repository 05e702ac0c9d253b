/*
 * Binds a LinearLayout-rooted result layout to six typed child views: a HorizontalScrollView, a
 * LinearLayout, an icon and three text views. Instances come only from inflate or bind. inflate
 * inflates the layout detached, optionally adds it to the parent, then calls bind. bind checks the
 * six ids in a fixed order, tracking the current one in id, and builds the holder only after all
 * of them resolve. If several are missing, only the first in that order is reported; for example,
 * a layout lacking both ll_action and tv_date fails naming ll_action.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutScanCodeTopResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsAction;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutScanCodeTopResultBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsAction, @NonNull AppCompatImageView ivItemIcon,
      @NonNull LinearLayout llAction, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.hsAction = hsAction;
    this.ivItemIcon = ivItemIcon;
    this.llAction = llAction;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanCodeTopResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanCodeTopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, when wanted, is done by the
    // explicit addView below, so inflate returns this layout's root.
    View root = inflater.inflate(AppResources.layout.layout_scan_code_top_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanCodeTopResultBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = AppResources.id.hs_action;
      HorizontalScrollView hsAction = ViewBindings.findChildViewById(rootView, id);
      if (hsAction == null) {
        break missingId;
      }

      id = AppResources.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above either succeeded or broke out of
      // the block.
      return new LayoutScanCodeTopResultBinding((LinearLayout) rootView, hsAction, ivItemIcon,
          llAction, tvContent, tvDate, tvTitle);
    }
    // Reached only through a break, so id holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
