/*
 * Binds the tip percent dialog: a custom entry field, a close icon, three preset options, a save
 * text and a title. Both inflate overloads end in bind. bind searches the LinearLayout root for
 * seven required ids in order and returns the instance only if each one is found. A missing view
 * raises NullPointerException naming that id.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogReceiptTipPercentBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCustom;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Three preset views, each bound to its own id. This class attaches no value to them, only the
   * view reference.
   */
  @NonNull
  public final TextView tvPreset18;

  @NonNull
  public final TextView tvPreset20;

  @NonNull
  public final TextView tvPreset22;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, and reached only from bind after all seven children are known to be non-null.
   */
  private DialogReceiptTipPercentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCustom, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvPreset18, @NonNull TextView tvPreset20, @NonNull TextView tvPreset22,
      @NonNull TextView tvSave, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.ivClose = ivClose;
    this.tvPreset18 = tvPreset18;
    this.tvPreset20 = tvPreset20;
    this.tvPreset22 = tvPreset22;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptTipPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptTipPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step, so
    // attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(AppResources.layout.dialog_receipt_tip_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptTipPercentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is etCustom, ivClose, tvPreset18, tvPreset20, tvPreset22, tvSave, tvTitle; when
    // several are absent, the first in this order is reported.
    missingId: {
      id = AppResources.id.etCustom;
      AppCompatEditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tvPreset18;
      TextView tvPreset18 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset18 == null) {
        break missingId;
      }

      id = AppResources.id.tvPreset20;
      TextView tvPreset20 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset20 == null) {
        break missingId;
      }

      id = AppResources.id.tvPreset22;
      TextView tvPreset22 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset22 == null) {
        break missingId;
      }

      id = AppResources.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the layout's root uses another type.
      return new DialogReceiptTipPercentBinding((LinearLayout) rootView, etCustom, ivClose,
          tvPreset18, tvPreset20, tvPreset22, tvSave, tvTitle);
    }
    // Example: a layout lacking tvSave leaves id at the tvSave id, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
