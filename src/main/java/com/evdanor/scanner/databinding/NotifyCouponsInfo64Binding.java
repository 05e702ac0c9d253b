/*
 * Holds typed references into the notify_coupons_info_64 layout: an ImageView, two TextViews and
 * the root LinearLayout. inflate loads the layout and passes its root to bind. bind looks up
 * iv_currency_img, tv_name and tv_see in that order and returns a holder only if all three
 * resolve. Otherwise it throws with the name of the first id that was not found. The public root
 * field and getRoot() return the same view.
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

public final class NotifyCouponsInfo64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrencyImg;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  private NotifyCouponsInfo64Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrencyImg, @NonNull LinearLayout root, @NonNull TextView tvName,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.ivCurrencyImg = ivCurrencyImg;
    this.root = root;
    this.tvName = tvName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCouponsInfo64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCouponsInfo64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.notify_coupons_info_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCouponsInfo64Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AppResources.id.iv_currency_img;
      // The lookup result is assigned to ImageView, so a view with this id of another type fails
      // with ClassCastException rather than reaching the missing-view error.
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a missing iv_currency_img is reported ahead of any
      // cast failure.
      LinearLayout root = (LinearLayout) rootView;

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If iv_currency_img and tv_name are found but tv_see is not, id stays at tv_see and the
      // exception below names it.
      id = AppResources.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new NotifyCouponsInfo64Binding((LinearLayout) rootView, ivCurrencyImg, root, tvName,
          tvSee);
    }
    // id always holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
