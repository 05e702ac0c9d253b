/*
 * Gives typed access to the layout_scan_result_content layout, whose LinearLayout root holds an
 * AppCompatImageView and a TextView found by id. The inflate overloads pass through to bind, which
 * returns an instance only when both children exist and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class LayoutScanResultContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarcode;

  @NonNull
  public final TextView tvContent;

  private LayoutScanResultContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBarcode, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is done below so that root
    // stays the inflated view.
    View root = inflater.inflate(AppResources.layout.layout_scan_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanResultContentBinding bind(@NonNull View rootView) {
    int id;
    // iv_barcode is checked first, so if both views are absent the message names iv_barcode.
    missingId: {
      id = AppResources.id.iv_barcode;
      AppCompatImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new LayoutScanResultContentBinding((LinearLayout) rootView, ivBarcode, tvContent);
    }
    // Reached only through a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
