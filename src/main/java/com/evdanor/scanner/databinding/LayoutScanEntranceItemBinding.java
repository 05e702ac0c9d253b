/*
 * Provides typed handles for one entrance item: a LinearLayout root containing a FrameLayout
 * background, an ImageView icon and a TextView name. inflate creates the view tree and delegates
 * to bind. bind resolves the three children in the order background, icon, name and returns a new
 * holder only when all of them exist. A layout missing any of them fails fast with a
 * NullPointerException naming that id, instead of leaving a field null.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutScanEntranceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEntranceBg;

  @NonNull
  public final ImageView ivEntranceIcon;

  @NonNull
  public final TextView tvEntranceName;

  private LayoutScanEntranceItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEntranceBg, @NonNull ImageView ivEntranceIcon,
      @NonNull TextView tvEntranceName) {
    this.rootView = rootView;
    this.flEntranceBg = flEntranceBg;
    this.ivEntranceIcon = ivEntranceIcon;
    this.tvEntranceName = tvEntranceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_scan_entrance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanEntranceItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = AppResources.id.fl_entrance_bg;
      FrameLayout flEntranceBg = ViewBindings.findChildViewById(rootView, id);
      if (flEntranceBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_entrance_icon;
      ImageView ivEntranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_entrance_name;
      TextView tvEntranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind assumes its argument is the layout's top-level
      // LinearLayout.
      return new LayoutScanEntranceItemBinding((LinearLayout) rootView, flEntranceBg, ivEntranceIcon,
          tvEntranceName);
    }
    // If the icon and the name are both missing, only the icon's id appears here, because lookup
    // stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
