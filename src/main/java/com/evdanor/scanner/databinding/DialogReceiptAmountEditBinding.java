/*
 * Binds the receipt amount editing dialog: a title, an amount display, close and delete icons, a
 * done text, and a keypad of ten digit keys plus a dot key. inflate builds the LinearLayout root
 * and hands it to bind. bind resolves all sixteen child ids one by one before calling the private
 * constructor. All lookups share one id variable, so when a view is missing the exception names
 * exactly that id and no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogReceiptAmountEditBinding implements ViewBinding {
  /**
   * LinearLayout root; bind casts to this type, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * The display and key fields are typed TextView; this class only exposes them and sets no text
   * or listeners.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDone;

  /**
   * Digit keys tvKey0 through tvKey9 are separate fields rather than an array, each bound to its
   * own id in bind.
   */
  @NonNull
  public final TextView tvKey0;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  @NonNull
  public final TextView tvKey4;

  @NonNull
  public final TextView tvKey5;

  @NonNull
  public final TextView tvKey6;

  @NonNull
  public final TextView tvKey7;

  @NonNull
  public final TextView tvKey8;

  @NonNull
  public final TextView tvKey9;

  /**
   * The dot key is kept apart from the digit keys and is looked up right after tvKey9.
   */
  @NonNull
  public final TextView tvKeyDot;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private. All seventeen arguments, the root included, are non-null by the time bind calls this.
   */
  private DialogReceiptAmountEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull TextView tvAmount, @NonNull TextView tvDone, @NonNull TextView tvKey0,
      @NonNull TextView tvKey1, @NonNull TextView tvKey2, @NonNull TextView tvKey3,
      @NonNull TextView tvKey4, @NonNull TextView tvKey5, @NonNull TextView tvKey6,
      @NonNull TextView tvKey7, @NonNull TextView tvKey8, @NonNull TextView tvKey9,
      @NonNull TextView tvKeyDot, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.tvAmount = tvAmount;
    this.tvDone = tvDone;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
    this.tvKeyDot = tvKeyDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptAmountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptAmountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the manual addView keeps attaching under this
    // method's control and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_receipt_amount_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptAmountEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, which keeps id equal to the failed lookup when break
    // leaves the block. For example, if tvKey5 is absent, keys 0 to 4 were already found and the
    // error names tvKey5.
    missingId: {
      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = AppResources.id.tvKey0;
      TextView tvKey0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey0 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey3;
      TextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey4;
      TextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey5;
      TextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey6;
      TextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey7;
      TextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey8;
      TextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = AppResources.id.tvKey9;
      TextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      id = AppResources.id.tvKeyDot;
      TextView tvKeyDot = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyDot == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new DialogReceiptAmountEditBinding((LinearLayout) rootView, ivClose, ivDelete,
          tvAmount, tvDone, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8,
          tvKey9, tvKeyDot, tvTitle);
    }
    // The id is turned into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
