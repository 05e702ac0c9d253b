/*
 * Binds a LinearLayout-rooted receipt share layout to 27 typed child views held in public final
 * fields: eight LinearLayouts, three AppCompatImageViews, a SwitchCompat, thirteen TextViews, a
 * CommonShareBottomView and one plain View. The inflate overloads inflate the layout resource and
 * forward its root to bind. bind looks up every child by id in a fixed sequence and, once all are
 * found, passes them to the private constructor. A missing child stops the sequence with an
 * exception naming that id, so a binding is either created complete or not created at all.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonShareBottomView;

public final class LayoutShareReceiptResultBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, handed out through getRoot. It is typed LinearLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTipResult;

  /**
   * Both this field and the two AppCompatImageView fields around it must hold views that really
   * are AppCompatImageView. A view of another class at their ids fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOnSubtotalCorrect;

  @NonNull
  public final AppCompatImageView ivOnTotalCorrect;

  @NonNull
  public final AppCompatImageView ivReceiptPreview;

  @NonNull
  public final LinearLayout layoutTipResult;

  @NonNull
  public final LinearLayout llAmountPerPerson;

  @NonNull
  public final LinearLayout llOnSubtotal;

  @NonNull
  public final LinearLayout llOnTotal;

  @NonNull
  public final LinearLayout llTipPerPerson;

  /**
   * bind's lookup casts to SwitchCompat, so the view at switchRoundTip must be a SwitchCompat or a
   * subclass; any other switch class fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchRoundTip;

  @NonNull
  public final TextView tvAmountPerPersonResult;

  @NonNull
  public final TextView tvFinalAmountResult;

  @NonNull
  public final TextView tvOnSubtotal;

  @NonNull
  public final TextView tvOnTotal;

  @NonNull
  public final TextView tvSplitCount;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTipPerPersonResult;

  @NonNull
  public final TextView tvTipPercentValue;

  @NonNull
  public final TextView tvTipResultTitle;

  @NonNull
  public final TextView tvTipTotalResult;

  @NonNull
  public final TextView tvTipWarning;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout viewData;

  /**
   * This field has a custom widget type. The layout must declare a CommonShareBottomView or a
   * subclass at viewShareBottom for bind to succeed.
   */
  @NonNull
  public final CommonShareBottomView viewShareBottom;

  @NonNull
  public final LinearLayout viewTipOperation;

  /**
   * This field is declared as plain View, so any view class at this id satisfies the lookup. All
   * other fields have narrower types that bind's assignments check.
   */
  @NonNull
  public final View viewTipPerPersonDivider;

  /**
   * The parameters are positional: thirteen share the TextView type and eight the LinearLayout
   * type. Swapping two same-typed arguments in bind's call still compiles but silently binds views
   * to the wrong fields. Keep this order, the field order and the call in bind aligned.
   */
  private LayoutShareReceiptResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTipResult, @NonNull AppCompatImageView ivOnSubtotalCorrect,
      @NonNull AppCompatImageView ivOnTotalCorrect, @NonNull AppCompatImageView ivReceiptPreview,
      @NonNull LinearLayout layoutTipResult, @NonNull LinearLayout llAmountPerPerson,
      @NonNull LinearLayout llOnSubtotal, @NonNull LinearLayout llOnTotal,
      @NonNull LinearLayout llTipPerPerson, @NonNull SwitchCompat switchRoundTip,
      @NonNull TextView tvAmountPerPersonResult, @NonNull TextView tvFinalAmountResult,
      @NonNull TextView tvOnSubtotal, @NonNull TextView tvOnTotal,
      @NonNull TextView tvSplitCount, @NonNull TextView tvSubtotal, @NonNull TextView tvTax,
      @NonNull TextView tvTipPerPersonResult, @NonNull TextView tvTipPercentValue,
      @NonNull TextView tvTipResultTitle, @NonNull TextView tvTipTotalResult,
      @NonNull TextView tvTipWarning, @NonNull TextView tvTotal,
      @NonNull LinearLayout viewData, @NonNull CommonShareBottomView viewShareBottom,
      @NonNull LinearLayout viewTipOperation, @NonNull View viewTipPerPersonDivider) {
    this.rootView = rootView;
    this.cardTipResult = cardTipResult;
    this.ivOnSubtotalCorrect = ivOnSubtotalCorrect;
    this.ivOnTotalCorrect = ivOnTotalCorrect;
    this.ivReceiptPreview = ivReceiptPreview;
    this.layoutTipResult = layoutTipResult;
    this.llAmountPerPerson = llAmountPerPerson;
    this.llOnSubtotal = llOnSubtotal;
    this.llOnTotal = llOnTotal;
    this.llTipPerPerson = llTipPerPerson;
    this.switchRoundTip = switchRoundTip;
    this.tvAmountPerPersonResult = tvAmountPerPersonResult;
    this.tvFinalAmountResult = tvFinalAmountResult;
    this.tvOnSubtotal = tvOnSubtotal;
    this.tvOnTotal = tvOnTotal;
    this.tvSplitCount = tvSplitCount;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTipPerPersonResult = tvTipPerPersonResult;
    this.tvTipPercentValue = tvTipPercentValue;
    this.tvTipResultTitle = tvTipResultTitle;
    this.tvTipTotalResult = tvTipTotalResult;
    this.tvTipWarning = tvTipWarning;
    this.tvTotal = tvTotal;
    this.viewData = viewData;
    this.viewShareBottom = viewShareBottom;
    this.viewTipOperation = viewTipOperation;
    this.viewTipPerPersonDivider = viewTipPerPersonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the inflated layout root and never the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static LayoutShareReceiptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareReceiptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root instead of the parent; the
    // parent still supplies layout params, and attaching happens through addView below when asked.
    View root = inflater.inflate(AppResources.layout.layout_share_receipt_result, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static LayoutShareReceiptResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path. Because id is
        // reassigned before each lookup, at a break it holds the first missing id in this
        // sequence. For example, if cardTipResult through ivReceiptPreview are found and
        // layoutTipResult is not, the block exits there and the remaining 22 ids are never looked
        // up.
        missingId: {
            id = AppResources.id.cardTipResult;
            // findChildViewById is generic, so its result is cast to the declared variable type at
            // this assignment. A view of an unrelated class at this id throws ClassCastException
            // here rather than taking the missing-id path.
            LinearLayout cardTipResult = ViewBindings.findChildViewById(rootView, id);
            if (cardTipResult == null) {
                break missingId;
            }

            id = AppResources.id.ivOnSubtotalCorrect;
            AppCompatImageView ivOnSubtotalCorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivOnSubtotalCorrect == null) {
                break missingId;
            }

            id = AppResources.id.ivOnTotalCorrect;
            AppCompatImageView ivOnTotalCorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivOnTotalCorrect == null) {
                break missingId;
            }

            id = AppResources.id.ivReceiptPreview;
            AppCompatImageView ivReceiptPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivReceiptPreview == null) {
                break missingId;
            }

            id = AppResources.id.layoutTipResult;
            LinearLayout layoutTipResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipResult == null) {
                break missingId;
            }

            id = AppResources.id.llAmountPerPerson;
            LinearLayout llAmountPerPerson = ViewBindings.findChildViewById(rootView, id);
            if (llAmountPerPerson == null) {
                break missingId;
            }

            id = AppResources.id.llOnSubtotal;
            LinearLayout llOnSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (llOnSubtotal == null) {
                break missingId;
            }

            id = AppResources.id.llOnTotal;
            LinearLayout llOnTotal = ViewBindings.findChildViewById(rootView, id);
            if (llOnTotal == null) {
                break missingId;
            }

            id = AppResources.id.llTipPerPerson;
            LinearLayout llTipPerPerson = ViewBindings.findChildViewById(rootView, id);
            if (llTipPerPerson == null) {
                break missingId;
            }

            // The lookup order follows the constructor's parameter order. A new child added to the
            // layout needs its own lookup, null check, field and constructor argument, placed
            // consistently in all four.
            id = AppResources.id.switchRoundTip;
            SwitchCompat switchRoundTip = ViewBindings.findChildViewById(rootView, id);
            if (switchRoundTip == null) {
                break missingId;
            }

            id = AppResources.id.tvAmountPerPersonResult;
            TextView tvAmountPerPersonResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPerPersonResult == null) {
                break missingId;
            }

            id = AppResources.id.tvFinalAmountResult;
            TextView tvFinalAmountResult = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalAmountResult == null) {
                break missingId;
            }

            id = AppResources.id.tvOnSubtotal;
            TextView tvOnSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOnSubtotal == null) {
                break missingId;
            }

            id = AppResources.id.tvOnTotal;
            TextView tvOnTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOnTotal == null) {
                break missingId;
            }

            id = AppResources.id.tvSplitCount;
            TextView tvSplitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSplitCount == null) {
                break missingId;
            }

            id = AppResources.id.tvSubtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break missingId;
            }

            id = AppResources.id.tvTax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            id = AppResources.id.tvTipPerPersonResult;
            TextView tvTipPerPersonResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTipPerPersonResult == null) {
                break missingId;
            }

            id = AppResources.id.tvTipPercentValue;
            TextView tvTipPercentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTipPercentValue == null) {
                break missingId;
            }

            id = AppResources.id.tvTipResultTitle;
            TextView tvTipResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipResultTitle == null) {
                break missingId;
            }

            id = AppResources.id.tvTipTotalResult;
            TextView tvTipTotalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTotalResult == null) {
                break missingId;
            }

            id = AppResources.id.tvTipWarning;
            TextView tvTipWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvTipWarning == null) {
                break missingId;
            }

            id = AppResources.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = AppResources.id.viewData;
            LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
            if (viewData == null) {
                break missingId;
            }

            // The result type here comes from this variable. If the layout has a different view
            // class at viewShareBottom, bind fails at this line rather than later when the footer
            // is used.
            id = AppResources.id.viewShareBottom;
            CommonShareBottomView viewShareBottom = ViewBindings.findChildViewById(rootView,
                    id);
            if (viewShareBottom == null) {
                break missingId;
            }

            id = AppResources.id.viewTipOperation;
            LinearLayout viewTipOperation = ViewBindings.findChildViewById(rootView, id);
            if (viewTipOperation == null) {
                break missingId;
            }

            // This is the last lookup; because it is typed View, it fails only when the id is
            // absent from the inflated tree.
            id = AppResources.id.viewTipPerPersonDivider;
            View viewTipPerPersonDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTipPerPersonDivider == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeed. The root cast throws ClassCastException if
            // the layout's outer view is not a LinearLayout.
            return new LayoutShareReceiptResultBinding((LinearLayout) rootView, cardTipResult,
                    ivOnSubtotalCorrect, ivOnTotalCorrect, ivReceiptPreview, layoutTipResult,
                    llAmountPerPerson, llOnSubtotal, llOnTotal, llTipPerPerson, switchRoundTip,
                    tvAmountPerPersonResult, tvFinalAmountResult, tvOnSubtotal, tvOnTotal,
                    tvSplitCount, tvSubtotal, tvTax, tvTipPerPersonResult, tvTipPercentValue,
                    tvTipResultTitle, tvTipTotalResult, tvTipWarning, tvTotal, viewData,
                    viewShareBottom, viewTipOperation, viewTipPerPersonDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
