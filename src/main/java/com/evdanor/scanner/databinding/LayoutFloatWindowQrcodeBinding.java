/*
 * Holds the root and the ivQRCode image view of the float-window QR code layout. inflate builds
 * the view tree from the layout resource, then hands the root to bind, which finds ivQRCode among
 * the root's descendants. A missing view ends in a NullPointerException carrying the resource
 * name, never in a binding with a null field.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

/**
 * The constructor is private, so bind is the single way to get an instance.
 */
public final class LayoutFloatWindowQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQRCode;

  private LayoutFloatWindowQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQRCode) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added to parent afterwards, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(AppResources.layout.layout_float_window_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = AppResources.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      return new LayoutFloatWindowQrcodeBinding((ConstraintLayout) rootView, ivQRCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
