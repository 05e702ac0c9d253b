/*
 * Binds a RelativeLayout-rooted share layout to two ImageView children and one TextView child.
 * inflate turns the layout resource into a root view and passes it to bind. bind looks each child
 * up by id in a fixed order and builds the binding through the private constructor only when all
 * three are found.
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

public final class LayoutShareCommonBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShareCode;

  @NonNull
  public final TextView tvShareDesc;

  private LayoutShareCommonBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivShareCode, @NonNull TextView tvShareDesc) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivShareCode = ivShareCode;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, which
    // is the view bind needs, while the parent still supplies layout params. If attachToParent is
    // true, parent must be non-null, or addView is called on null and throws.
    View root = inflater.inflate(AppResources.layout.layout_share_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static LayoutShareCommonBottomBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so at a break it holds the first missing id in this
        // order. For example, if iv_logo is found and iv_share_code is not, the exception names
        // iv_share_code and tvShareDesc is never looked up.
        missingId: {
            id = AppResources.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = AppResources.id.iv_share_code;
            ImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
            if (ivShareCode == null) {
                break missingId;
            }

            id = AppResources.id.tvShareDesc;
            TextView tvShareDesc = ViewBindings.findChildViewById(rootView,
                    id);
            if (tvShareDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's outer view is not a
            // RelativeLayout.
            return new LayoutShareCommonBottomBinding((RelativeLayout) rootView, ivLogo, ivShareCode,
                    tvShareDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
