/*
 * Binds the item_barcode_history_bottom layout, whose ConstraintLayout root holds one ImageView,
 * v_bottom. With a single child to find, bind checks it directly and throws at once instead of
 * using a labeled block. Both inflate overloads end in bind.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemBarcodeHistoryBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vBottom;

  private ItemBarcodeHistoryBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vBottom) {
    this.rootView = rootView;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeHistoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeHistoryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it. When attaching is requested,
    // addView follows and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_barcode_history_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeHistoryBottomBinding bind(@NonNull View rootView) {
    // If v_bottom is absent, the exception message carries the resource name of this id, looked up
    // through the root's Resources.
    int id = AppResources.id.v_bottom;
    ImageView vBottom = ViewBindings.findChildViewById(rootView, id);
    if (vBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new ItemBarcodeHistoryBottomBinding((ConstraintLayout) rootView, vBottom);
  }
}
