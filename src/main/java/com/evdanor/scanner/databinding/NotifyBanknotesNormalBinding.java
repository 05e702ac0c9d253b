/*
 * Wraps the notify_banknotes_normal layout so callers reach its background image, cover image,
 * name text and "see" text as typed fields instead of repeated id lookups. Both inflate overloads
 * build the view tree from that layout resource and pass it to bind. bind can also be called
 * directly on a view that is already inflated. bind looks up every required child by id and only
 * then calls the private constructor, so an instance exists only when all four children were
 * found.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class NotifyBanknotesNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same object as rootView, cast in bind, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  private NotifyBanknotesNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCover, @NonNull RelativeLayout root, @NonNull TextView tvName,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBanknotesNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent so the root gets layout params from it, but false keeps the
   * inflater from attaching. Attaching happens through addView only when attachToParent is true,
   * and that case needs a non-null parent.
   */
  @NonNull
  public static NotifyBanknotesNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.notify_banknotes_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBanknotesNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id holds the
    // first missing view in check order.
    missingId: {
      id = AppResources.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, before the text
      // views are checked.
      RelativeLayout root = (RelativeLayout) rootView;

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

      return new NotifyBanknotesNormalBinding((RelativeLayout) rootView, ivBg, ivCover, root,
          tvName, tvSee);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
