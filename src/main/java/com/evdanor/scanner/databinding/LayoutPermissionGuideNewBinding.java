/*
 * Binds layout_permission_guide_new, a RelativeLayout root, to two required children: an ImageView
 * under iv_permission_guide_close and a TextView under tv_open. inflate creates the tree and hands
 * it to bind. bind checks the children in that order and throws a NullPointerException naming the
 * first one missing. The holder only stores references; handling clicks on either child is left to
 * the caller.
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

public final class LayoutPermissionGuideNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPermissionGuideClose;

  @NonNull
  public final TextView tvOpen;

  private LayoutPermissionGuideNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPermissionGuideClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivPermissionGuideClose = ivPermissionGuideClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, while attachToRoot false keeps
    // it detached. The explicit addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_permission_guide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionGuideNewBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // A break leaves the block with id pointing at the child that was not found. If both are
    // missing, iv_permission_guide_close is reported, because it is tried first.
    missingId: {
      id = AppResources.id.iv_permission_guide_close;
      ImageView ivPermissionGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionGuideClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_open;
      // The result is cast to TextView on assignment. A view under tv_open of an unrelated type
      // throws ClassCastException.
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout.
      return new LayoutPermissionGuideNewBinding((RelativeLayout) rootView,
          ivPermissionGuideClose, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
