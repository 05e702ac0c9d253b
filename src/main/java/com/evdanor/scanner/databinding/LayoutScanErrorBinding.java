/*
 * Binds a LinearLayout-rooted error layout to two TextViews and an ad container. bind resolves
 * tv_content, tv_scan and view_ad in that order. The ad view is not stored directly but wrapped by
 * AdContainerBinding.bind, so the viewAd field exposes that nested binding rather than a View. Any
 * missing id aborts with a NullPointerException naming it, and only a fully resolved tree yields
 * an instance.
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

import ads.AdContainerBinding;

public final class LayoutScanErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScan;

  /**
   * Holds the binding built from the view_ad child, not the child View itself.
   */
  @NonNull
  public final AdContainerBinding viewAd;

  private LayoutScanErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvScan, @NonNull AdContainerBinding viewAd) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvScan = tvScan;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(AppResources.layout.layout_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanErrorBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only after view_ad is found; anything it throws propagates unchanged, since the
      // break-and-report path here handles only failed lookups.
      AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

      return new LayoutScanErrorBinding((LinearLayout) rootView, tvContent, tvScan, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
