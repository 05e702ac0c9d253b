/*
 * Provides typed handles for the notification_scan_anim layout, a FrameLayout root holding a
 * ViewFlipper. Control runs from either inflate overload into bind, where the one required child
 * is verified. The resulting object only keeps both references.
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

public final class NotificationScanAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private NotificationScanAnimBinding(@NonNull FrameLayout rootView,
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
  public static NotificationScanAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationScanAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notification_scan_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationScanAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.view_flipper;
      // findChildViewById searches below rootView. A null result means the layout has no view with
      // this id, which sends control to the throw after the block.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new NotificationScanAnimBinding((FrameLayout) rootView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
