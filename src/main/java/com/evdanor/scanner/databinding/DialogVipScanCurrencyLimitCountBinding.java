/*
 * Binds the dialog_vip_scan_currency_limit_count layout, whose root is a ConstraintLayout, to four
 * typed fields: one image view, two BoldTextView fields and one plain TextView. The inflate
 * overloads create the tree and pass it to bind. bind looks up each id and creates the binding
 * through the private constructor only when every one is found; otherwise it throws, naming the
 * first absent id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogVipScanCurrencyLimitCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Typed as the app's BoldTextView; the lookup in bind casts to that type, so the views with ids
   * tv_first_content and tv_submit must be of that class.
   */
  @NonNull
  public final BoldTextView tvFirstContent;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final BoldTextView tvSubmit;

  private DialogVipScanCurrencyLimitCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull BoldTextView tvFirstContent,
      @NonNull TextView tvSecondContent, @NonNull BoldTextView tvSubmit) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvFirstContent = tvFirstContent;
    this.tvSecondContent = tvSecondContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipScanCurrencyLimitCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipScanCurrencyLimitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the inflater returns the
    // new root, and the manual attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_vip_scan_currency_limit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipScanCurrencyLimitCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as iv_top, tv_first_content, tv_second_content, tv_submit; the first null
      // leaves the block with id still set to that view's id.
      id = AppResources.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.id.tv_first_content;
      BoldTextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_submit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogVipScanCurrencyLimitCountBinding((ConstraintLayout) rootView, ivTop,
          tvFirstContent, tvSecondContent, tvSubmit);
    }
    // For example, with tv_second_content absent, the first two lookups succeed, id keeps
    // tv_second_content's value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
