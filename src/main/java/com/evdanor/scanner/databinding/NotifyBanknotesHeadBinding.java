/*
 * Provides typed references for the notify_banknotes_head layout: the LinearLayout root, exposed
 * as getRoot and as root, the iv_cover ImageView and the TextViews tv_issuer, tv_name and tv_year.
 * Control runs from inflate into bind, which checks the four children one after another. bind
 * returns a new instance only when all four exist.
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

public final class NotifyBanknotesHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYear;

  private NotifyBanknotesHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout root, @NonNull TextView tvIssuer, @NonNull TextView tvName,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvIssuer = tvIssuer;
    this.tvName = tvName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBanknotesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBanknotesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_banknotes_head, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing, the exception is thrown with the root
      // already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBanknotesHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order iv_cover, tv_issuer, tv_name, tv_year, and id is updated before
      // each. After a break, id names the first missing child, for example tv_issuer when the
      // cover is present but the issuer is not.
      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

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

      id = AppResources.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new NotifyBanknotesHeadBinding((LinearLayout) rootView, ivCover, root, tvIssuer,
          tvName, tvYear);
    }
    // getResourceName maps the stored id to its package:type/entry name, which is appended to the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
