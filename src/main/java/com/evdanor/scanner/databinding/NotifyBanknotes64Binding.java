/*
 * Binds the notify_banknotes_64 layout, giving typed access to its LinearLayout root (as getRoot
 * and as root), the iv_cover ImageView and the TextViews tv_issuer, tv_name, tv_see and tv_year.
 * inflate creates the tree and hands it to bind. bind looks up the five children in a fixed order
 * and builds the instance only if each is found. The first absent child stops the search and
 * becomes the subject of a NullPointerException.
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

public final class NotifyBanknotes64Binding implements ViewBinding {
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
  public final TextView tvSee;

  @NonNull
  public final TextView tvYear;

  private NotifyBanknotes64Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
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
  public static NotifyBanknotes64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBanknotes64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_banknotes_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBanknotes64Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the child that was
      // missing. For example, with tv_name and tv_year both absent, the search stops at tv_name
      // and the message names it.
      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is cast only after the cover is found, so a missing iv_cover is reported before a
      // non-LinearLayout root would raise ClassCastException.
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

      // Reached only when every lookup returned non-null, so all six references stored here are
      // non-null as annotated.
      return new NotifyBanknotes64Binding((LinearLayout) rootView, ivCover, root, tvIssuer, tvName,
          tvSee, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
