/*
 * Binds the item_currency_info_tab layout: a ConstraintLayout root, kept privately for getRoot and
 * exposed publicly as clRoot, plus a currency image and three text views. Either inflate overload
 * creates the tree and passes it to bind. bind casts the root first, then resolves the four
 * children by id in declaration order, and builds the binding only when every lookup succeeds.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemCurrencyInfoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, made public so callers can use the root without going through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCurrencyImg;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvIssuerCountry;

  @NonNull
  public final TextView tvIssuerTime;

  private ItemCurrencyInfoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCurrencyImg,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvIssuerCountry,
      @NonNull TextView tvIssuerTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCurrencyImg = ivCurrencyImg;
    this.tvCurrencyName = tvCurrencyName;
    this.tvIssuerCountry = tvIssuerCountry;
    this.tvIssuerTime = tvIssuerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater only for layout params, since attachToRoot is false.
    // Attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_currency_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyInfoTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.iv_currency_img;
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      id = AppResources.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = AppResources.id.tv_issuer_country;
      TextView tvIssuerCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuerCountry == null) {
        break missingId;
      }

      id = AppResources.id.tv_issuer_time;
      TextView tvIssuerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuerTime == null) {
        break missingId;
      }

      return new ItemCurrencyInfoTabBinding((ConstraintLayout) rootView, clRoot, ivCurrencyImg,
          tvCurrencyName, tvIssuerCountry, tvIssuerTime);
    }
    // getResourceName yields the package:id/entry form. If only tv_issuer_time is missing, the
    // message ends with the id/tv_issuer_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
