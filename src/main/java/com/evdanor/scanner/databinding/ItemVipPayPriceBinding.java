/*
 * Holds direct references to the root and three named children of the inflated price-item layout,
 * so callers reach them through fields instead of repeated lookups. The two inflate overloads
 * create the view tree and then hand it to bind; a caller that already has an inflated view can
 * call bind directly. bind is the only place that checks the children exist, so the constructor
 * stays private and any instance is fully populated.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.AutoResizeTextView;

public final class ItemVipPayPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final AutoResizeTextView tvDate;

  @NonNull
  public final AutoResizeTextView tvPrice;

  private ItemVipPayPriceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSelect,
      @NonNull AutoResizeTextView tvDate, @NonNull AutoResizeTextView tvPrice) {
    this.rootView = rootView;
    this.rlSelect = rlSelect;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params but returns
    // the new root itself; attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_vip_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that failed; with
    // rl_select and tv_date present but tv_price absent, the throw reports tv_price.
    missingId: {
      id = AppResources.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      AutoResizeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      AutoResizeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; another root type fails here with
      // a ClassCastException even when every child was found.
      return new ItemVipPayPriceBinding((RelativeLayout) rootView, rlSelect, tvDate, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
