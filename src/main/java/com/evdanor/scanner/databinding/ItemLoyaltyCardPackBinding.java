/*
 * Wraps the inflated pack-item layout in an object that holds typed references to its
 * designPreview and tvName views, so callers avoid repeated view lookups. Both inflate overloads
 * end in bind, and bind can also take a root that was inflated elsewhere.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView;

public final class ItemLoyaltyCardPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoyaltyCardDesignPreviewView designPreview;

  @NonNull
  public final TextView tvName;

  private ItemLoyaltyCardPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyCardDesignPreviewView designPreview, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.designPreview = designPreview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and
    // attaching is left to the check below. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(com.evdanor.scanner.R.layout.item_loyalty_card_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCardPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before the lookup, so a break leaves id naming the
    // first view that is absent. If both views are missing, the error names design_preview,
    // because that lookup runs first.
    missingId: {
      id = com.evdanor.scanner.R.id.design_preview;
      LoyaltyCardDesignPreviewView designPreview = ViewBindings.findChildViewById(rootView, id);
      if (designPreview == null) {
        break missingId;
      }

      id = com.evdanor.scanner.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws a ClassCastException after
      // both lookups have succeeded.
      return new ItemLoyaltyCardPackBinding((ConstraintLayout) rootView, designPreview, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
