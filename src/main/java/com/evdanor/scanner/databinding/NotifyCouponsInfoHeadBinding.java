/*
 * Holds typed references into the notify_coupons_info_head layout: the root LinearLayout and two
 * TextViews. inflate loads the layout and passes its root to bind. bind casts the root first, then
 * looks up tv_name and tv_see in that order, and builds the holder only when both are found.
 * getRoot() and the public root field return the same object.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyCouponsInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  private NotifyCouponsInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvName, @NonNull TextView tvSee) {
    this.rootView = rootView;
    // The same LinearLayout as rootView, exposed as a public field.
    this.root = root;
    this.tvName = tvName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCouponsInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCouponsInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters. The parent is
    // added to below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.notify_coupons_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCouponsInfoHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This lookup runs only after tv_name is found. If tv_see alone is missing, id ends at
      // tv_see and the message names it.
      id = AppResources.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new NotifyCouponsInfoHeadBinding((LinearLayout) rootView, root, tvName, tvSee);
    }
    // The id from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
