/*
 * Binds layout_no_net, a LinearLayout root holding an icon, a content text and a refresh text.
 * bind looks up iv_icon, tv_content and tv_refresh in that order and throws a NullPointerException
 * naming the first one missing. The root itself fills both getRoot() and viewNetError. inflate
 * builds the tree and routes it through bind.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.scan.basers.ThinTextView;

public final class LayoutNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvRefresh;

  /**
   * This refers to the root LinearLayout, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout viewNetError;

  private LayoutNoNetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvRefresh,
      @NonNull LinearLayout viewNetError) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
    this.viewNetError = viewNetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it. With attachToParent true
    // and a null parent, the addView below fails.
    View root = inflater.inflate(AppResources.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // Any break leaves the block with id naming the child just looked up. Normal completion never
    // reaches the throw, because the block ends in a return.
    missingId: {
      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_refresh;
      BoldTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // viewNetError is taken from the root rather than looked up, so it cannot be missing. The
      // cast comes after the three lookups, so a missing child is reported before a wrong root
      // type.
      LinearLayout viewNetError = (LinearLayout) rootView;

      return new LayoutNoNetBinding((LinearLayout) rootView, ivIcon, tvContent, tvRefresh,
          viewNetError);
    }
    // The message carries the resource name, such as one ending in id/tv_refresh, instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
