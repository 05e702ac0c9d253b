/*
 * Holds typed references to the notify_coins_64 layout: a cover image plus issuer, name, "see" and
 * year text views, under a LinearLayout root. Inflating goes through the three-argument inflate,
 * which hands the new root to bind. bind resolves the five required children in a fixed order and
 * builds the holder through the private constructor only after all of them are found. If one is
 * absent, bind throws a NullPointerException naming that view's resource, and no holder is
 * returned.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyCoins64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Refers to the same LinearLayout as rootView, so there is no second view to keep in sync.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvYear;

  private NotifyCoins64Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout root, @NonNull TextView tvIssuer, @NonNull TextView tvName,
      @NonNull TextView tvSee, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvIssuer = tvIssuer;
    this.tvName = tvName;
    this.tvSee = tvSee;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCoins64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the root take its layout params from parent without
   * being added. The explicit addView runs only for attachToParent true, where a null parent would
   * throw.
   */
  @NonNull
  public static NotifyCoins64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_coins_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCoins64Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from any check leaves id pointing at the view that
    // was not found.
    missingId: {
      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast sits after the iv_cover check, so a wrong root type with a missing cover reports
      // the missing cover, not a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = AppResources.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new NotifyCoins64Binding((LinearLayout) rootView, ivCover, root, tvIssuer, tvName,
          tvSee, tvYear);
    }
    // Converts the last id tried into its resource name, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
