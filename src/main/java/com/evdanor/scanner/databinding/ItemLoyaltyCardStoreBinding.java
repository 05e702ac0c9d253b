/*
 * Gives typed access to the store-item layout's designPreview and tvStoreName views. Callers get
 * an instance from an inflate overload, which hands the new root to bind, or by calling bind on a
 * root they inflated themselves. Any required view that cannot be found makes bind fail at once
 * instead of leaving a null field.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView;

public final class ItemLoyaltyCardStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoyaltyCardDesignPreviewView designPreview;

  @NonNull
  public final AppCompatTextView tvStoreName;

  private ItemLoyaltyCardStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyCardDesignPreviewView designPreview,
      @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.designPreview = designPreview;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate itself never attaches the view. Attaching
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_loyalty_card_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this labeled block with id still set to that view's id. For
    // example, if tv_store_name is absent, the exception message ends with the full resource name
    // of tv_store_name.
    missingId: {
      id = com.evdanor.scanner.R.id.design_preview;
      LoyaltyCardDesignPreviewView designPreview = ViewBindings.findChildViewById(rootView, id);
      if (designPreview == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLoyaltyCardStoreBinding((ConstraintLayout) rootView, designPreview,
          tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
