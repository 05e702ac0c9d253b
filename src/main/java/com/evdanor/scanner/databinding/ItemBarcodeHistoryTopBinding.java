/*
 * Binds item_barcode_history_top, a ConstraintLayout root with one ImageView, v_top, in the same
 * shape as the bottom item's binding. inflate produces the root and passes it to bind. bind looks
 * up v_top and fails with NullPointerException naming its id if it is not there.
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

public final class ItemBarcodeHistoryTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vTop;

  private ItemBarcodeHistoryTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vTop) {
    this.rootView = rootView;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeHistoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the root instead of parent, which
    // bind needs. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.item_barcode_history_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeHistoryTopBinding bind(@NonNull View rootView) {
    // The id is held in a local so the same value serves both the lookup and the error message.
    int id = AppResources.id.v_top;
    ImageView vTop = ViewBindings.findChildViewById(rootView, id);
    if (vTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new ItemBarcodeHistoryTopBinding((ConstraintLayout) rootView, vTop);
  }
}
