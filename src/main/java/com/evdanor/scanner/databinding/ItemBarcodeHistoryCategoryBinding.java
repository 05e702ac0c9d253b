/*
 * Binds item_barcode_history_category, a LinearLayout root with one TextView, tv_category. Callers
 * inflate it with or without a parent, or bind a view they already have. Every path ends in a
 * single lookup that throws NullPointerException naming tv_category when it is absent.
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

public final class ItemBarcodeHistoryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  private ItemBarcodeHistoryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeHistoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params.
    // The caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeHistoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, and only when
    // asked.
    View root = inflater.inflate(AppResources.layout.item_barcode_history_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeHistoryCategoryBinding bind(@NonNull View rootView) {
    int id = AppResources.id.tv_category;
    TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
    if (tvCategory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only with a non-null tv_category. The cast requires a LinearLayout root.
    return new ItemBarcodeHistoryCategoryBinding((LinearLayout) rootView, tvCategory);
  }
}
