/*
 * Gives typed access to the item_barcode_history layout: an icon, a lock container, and date,
 * format and text views. The LinearLayout root is exposed twice, through getRoot and as rootCode.
 * bind looks up five children by id in a fixed order and throws on the first one missing. Both
 * inflate overloads end there.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ItemBarcodeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llLock;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootCode;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final AppCompatTextView textViewFormat;

  @NonNull
  public final TextView textViewText;

  /**
   * Takes rootView and rootCode separately, even though bind passes the same view for both.
   */
  private ItemBarcodeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llLock,
      @NonNull LinearLayout rootCode, @NonNull TextView textViewDate,
      @NonNull AppCompatTextView textViewFormat, @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llLock = llLock;
    this.rootCode = rootCode;
    this.textViewDate = textViewDate;
    this.textViewFormat = textViewFormat;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs. When the
    // caller asks for attaching, addView below does it, so parent must not be null then.
    View root = inflater.inflate(AppResources.layout.item_barcode_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      // rootCode is the root itself, so it is taken by cast rather than searched for. This step
      // sets no id because it cannot break out. A root that is not a LinearLayout throws
      // ClassCastException here, before the date lookup.
      LinearLayout rootCode = (LinearLayout) rootView;

      id = AppResources.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = AppResources.id.text_view_format;
      AppCompatTextView textViewFormat = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormat == null) {
        break missingId;
      }

      id = AppResources.id.text_view_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed.
      return new ItemBarcodeHistoryBinding((LinearLayout) rootView, ivIcon, llLock, rootCode,
          textViewDate, textViewFormat, textViewText);
    }
    // Names the first missing view in the order iv_icon, ll_lock, text_view_date,
    // text_view_format, text_view_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
