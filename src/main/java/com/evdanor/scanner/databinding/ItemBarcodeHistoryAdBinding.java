/*
 * Binds the item_barcode_history_ad layout, whose LinearLayout root holds an ad container view.
 * The container is not exposed as a raw view but as an AdContainerBinding built from it, so
 * callers reach its children through that nested binding. Both inflate overloads end in bind,
 * which fails if layout_ad_container is absent.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class ItemBarcodeHistoryAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by AdContainerBinding.bind on the view found under layout_ad_container, not by a lookup
   * of this class's own.
   */
  @NonNull
  public final AdContainerBinding layoutAdContainer;

  private ItemBarcodeHistoryAdBinding(@NonNull LinearLayout rootView,
      @NonNull AdContainerBinding layoutAdContainer) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeHistoryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeHistoryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root rather than the parent comes back for bind.
    // Attaching, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_barcode_history_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeHistoryAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.layout_ad_container;
      View layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }
      // Reached only once the container view was found, so AdContainerBinding.bind is never handed
      // null.
      AdContainerBinding binding_layoutAdContainer = AdContainerBinding.bind(layoutAdContainer);

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemBarcodeHistoryAdBinding((LinearLayout) rootView, binding_layoutAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
