/*
 * Wraps a LinearLayout-rooted result strip holding an AppCompatImageView and a TextView, so
 * callers can reach them without repeated id lookups. inflate builds the view tree and passes its
 * root to bind. bind looks up iv_barcode then tv_content and constructs the holder only when both
 * are present. A missing child ends binding with a NullPointerException whose message is the
 * resource name of that id.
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

public final class LayoutScanCodeBottomResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarcode;

  @NonNull
  public final TextView tvContent;

  private LayoutScanCodeBottomResultBinding(@NonNull LinearLayout rootView,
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
  public static LayoutScanCodeBottomResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanCodeBottomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_scan_code_bottom_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanCodeBottomResultBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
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

      // Because the cast comes after the lookups, a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new LayoutScanCodeBottomResultBinding((LinearLayout) rootView, ivBarcode, tvContent);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so when only the
    // text view is absent the message reads "Missing required view with ID:
    // <package>:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
