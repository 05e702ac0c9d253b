/*
 * Binds the notification_button_small_anim layout: inflate creates the tree from that resource,
 * and bind pulls out the ViewFlipper child and pairs it with the FrameLayout root in a new
 * instance. Callers then read viewFlipper and getRoot rather than searching the tree themselves.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotificationButtonSmallAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private NotificationButtonSmallAnimBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationButtonSmallAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationButtonSmallAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notification_button_small_anim, parent, false);
    if (attachToParent) {
      // The root is inflated detached and added here, before bind runs. So if the flipper is
      // missing, the exception comes after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationButtonSmallAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new NotificationButtonSmallAnimBinding((FrameLayout) rootView, viewFlipper);
    }
    // Reached only through the break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
