/*
 * Binds the notify_currency_64 layout, which holds an image and four text views under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks the children in a
 * fixed order: image, issuer, name, see, then year. Only when all are present does it build the
 * object whose public final fields callers use; otherwise it throws naming the first missing id.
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

import com.evdanor.scanner.R;

public final class NotifyCurrency64Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrencyImg;

  /**
   * The same LinearLayout as rootView, exposed publicly; bind takes it by casting rather than by
   * id.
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

  private NotifyCurrency64Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrencyImg,
      @NonNull LinearLayout root, @NonNull TextView tvIssuer, @NonNull TextView tvName,
      @NonNull TextView tvSee, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCurrencyImg = ivCurrencyImg;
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
  public static NotifyCurrency64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCurrency64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so it only borrows parent's layout params; a true attachToParent
    // then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.notify_currency_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCurrency64Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.iv_currency_img;
      ImageView ivCurrencyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyImg == null) {
        break missingId;
      }

      // The root is reused, not searched for, so it is never reported missing; a non-LinearLayout
      // root fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      // Because the checks run in order, a missing tv_name means tv_see and tv_year are never
      // searched and the error names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new NotifyCurrency64Binding((LinearLayout) rootView, ivCurrencyImg, root, tvIssuer,
          tvName, tvSee, tvYear);
    }
    // getResourceName expands the failing id to its full name, such as one ending in id/tv_year
    // when only the year view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
