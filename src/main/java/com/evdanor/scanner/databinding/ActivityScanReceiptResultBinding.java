/*
 * Binds the activity_scan_receipt_result layout to typed fields, so callers reach its views
 * without looking each one up again. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child by id in a fixed order and passes them
 * all to the private constructor. The resulting object holds only final references, and getRoot
 * returns the root view. If any required view is absent, bind throws a NullPointerException naming
 * the first missing id, instead of returning a partly filled object.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.BarcodeWriteTaskBinding;

/**
 * An instance can only be made through bind, because the constructor is private. bind supplies a
 * view that was actually found for every public field, so none of them is null once an instance
 * exists.
 */
public final class ActivityScanReceiptResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, and getRoot returns it to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardTipResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivOnSubtotalCorrect;

  @NonNull
  public final AppCompatImageView ivOnTotalCorrect;

  @NonNull
  public final AppCompatImageView ivReceiptPreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSubtotalEdit;

  @NonNull
  public final AppCompatImageView ivTaxEdit;

  @NonNull
  public final AppCompatImageView ivTipPercentEdit;

  @NonNull
  public final AppCompatImageView ivTotalEdit;

  @NonNull
  public final LinearLayout layoutTipResult;

  @NonNull
  public final LinearLayout llAmountPerPerson;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llOnSubtotal;

  @NonNull
  public final LinearLayout llOnTotal;

  @NonNull
  public final LinearLayout llSubtotal;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTipPerPerson;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ProgressBar progressLoading;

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
  public final TextView tvRetry;

  /**
   * Typed as AppCompatEditText, so unlike the other tv fields it holds editable text.
   */
  @NonNull
  public final AppCompatEditText tvSplitCount;

  /**
   * Typed as an AppCompatImageView despite the tv prefix. The same goes for tvSplitIncrease, so
   * neither has setText.
   */
  @NonNull
  public final AppCompatImageView tvSplitDecrease;

  @NonNull
  public final AppCompatImageView tvSplitIncrease;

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

  /**
   * Holds the result of BarcodeWriteTaskBinding.bind on the view_ad view, not that view itself.
   */
  @NonNull
  public final BarcodeWriteTaskBinding viewAd;

  @NonNull
  public final LinearLayout viewData;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final LinearLayout viewTipOperation;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTipPerPersonDivider;

  /**
   * Only bind calls this. The argument order must match the call at the end of bind. Many
   * arguments share a type, so swapping two of the same type would still compile but would wire
   * the wrong views to the fields.
   */
  private ActivityScanReceiptResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardTipResult, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull AppCompatImageView ivOnSubtotalCorrect,
      @NonNull AppCompatImageView ivOnTotalCorrect, @NonNull AppCompatImageView ivReceiptPreview,
      @NonNull ImageView ivShare, @NonNull AppCompatImageView ivSubtotalEdit,
      @NonNull AppCompatImageView ivTaxEdit, @NonNull AppCompatImageView ivTipPercentEdit,
      @NonNull AppCompatImageView ivTotalEdit, @NonNull LinearLayout layoutTipResult,
      @NonNull LinearLayout llAmountPerPerson, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llOnSubtotal,
      @NonNull LinearLayout llOnTotal, @NonNull LinearLayout llSubtotal, @NonNull LinearLayout llTax,
      @NonNull LinearLayout llTipPerPerson, @NonNull LinearLayout llTotal,
      @NonNull ProgressBar progressLoading, @NonNull SwitchCompat switchRoundTip,
      @NonNull TextView tvAmountPerPersonResult, @NonNull TextView tvFinalAmountResult,
      @NonNull TextView tvOnSubtotal, @NonNull TextView tvOnTotal, @NonNull TextView tvRetry,
      @NonNull AppCompatEditText tvSplitCount, @NonNull AppCompatImageView tvSplitDecrease,
      @NonNull AppCompatImageView tvSplitIncrease, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTax, @NonNull TextView tvTipPerPersonResult,
      @NonNull TextView tvTipPercentValue, @NonNull TextView tvTipResultTitle,
      @NonNull TextView tvTipTotalResult, @NonNull TextView tvTipWarning, @NonNull TextView tvTotal,
      @NonNull BarcodeWriteTaskBinding viewAd, @NonNull LinearLayout viewData,
      @NonNull NestedScrollView viewScroll, @NonNull LinearLayout viewTipOperation,
      @NonNull View viewTipPerPersonDivider) {
    // Only stores references. No view state is read or changed while the binding is built.
    this.rootView = rootView;
    this.cardTipResult = cardTipResult;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivOnSubtotalCorrect = ivOnSubtotalCorrect;
    this.ivOnTotalCorrect = ivOnTotalCorrect;
    this.ivReceiptPreview = ivReceiptPreview;
    this.ivShare = ivShare;
    this.ivSubtotalEdit = ivSubtotalEdit;
    this.ivTaxEdit = ivTaxEdit;
    this.ivTipPercentEdit = ivTipPercentEdit;
    this.ivTotalEdit = ivTotalEdit;
    this.layoutTipResult = layoutTipResult;
    this.llAmountPerPerson = llAmountPerPerson;
    this.llFail = llFail;
    this.llLoading = llLoading;
    this.llOnSubtotal = llOnSubtotal;
    this.llOnTotal = llOnTotal;
    this.llSubtotal = llSubtotal;
    this.llTax = llTax;
    this.llTipPerPerson = llTipPerPerson;
    this.llTotal = llTotal;
    this.progressLoading = progressLoading;
    this.switchRoundTip = switchRoundTip;
    this.tvAmountPerPersonResult = tvAmountPerPersonResult;
    this.tvFinalAmountResult = tvFinalAmountResult;
    this.tvOnSubtotal = tvOnSubtotal;
    this.tvOnTotal = tvOnTotal;
    this.tvRetry = tvRetry;
    this.tvSplitCount = tvSplitCount;
    this.tvSplitDecrease = tvSplitDecrease;
    this.tvSplitIncrease = tvSplitIncrease;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTipPerPersonResult = tvTipPerPersonResult;
    this.tvTipPercentValue = tvTipPercentValue;
    this.tvTipResultTitle = tvTipResultTitle;
    this.tvTipTotalResult = tvTipTotalResult;
    this.tvTipWarning = tvTipWarning;
    this.tvTotal = tvTotal;
    this.viewAd = viewAd;
    this.viewData = viewData;
    this.viewScroll = viewScroll;
    this.viewTipOperation = viewTipOperation;
    this.viewTipPerPersonDivider = viewTipPerPersonDivider;
  }

  /**
   * Returns the same root object that bind received, not a copy, so changes made through it show
   * on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityScanReceiptResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. With a
   * null parent, only false is valid.
   */
  @NonNull
  public static ActivityScanReceiptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets LayoutInflater build the root's layout
    // params for the parent's type without adding the root yet. Attaching is done separately
    // below, based on the flag.
    View root = inflater.inflate(AppResources.layout.activity_scan_receipt_result, parent, false);
    // The root is added before bind runs, so if bind then throws, parent already contains the new
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id looked up below. Otherwise the
   * missing-view check or the cast at the end throws.
   */
  @NonNull
  public static ActivityScanReceiptResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block is left either by the return at its end or by a break at the first null
    // lookup. Only a break reaches the throw after the block, with id still holding the id that
    // failed. For example, if ivBack is present but ivDelete is not, lookups stop at ivDelete and
    // the message names it. No later id is checked.
    missingId: {
      id = AppResources.id.cardTipResult;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so a view that exists but has a different class
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout cardTipResult = ViewBindings.findChildViewById(rootView, id);
      if (cardTipResult == null) {
        break missingId;
      }

      // Each lookup below follows the same pattern: set id first, then search, then break on null.
      // That order makes the failing id the one reported.
      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = AppResources.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ivSubtotalEdit;
      AppCompatImageView ivSubtotalEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtotalEdit == null) {
        break missingId;
      }

      id = AppResources.id.ivTaxEdit;
      AppCompatImageView ivTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxEdit == null) {
        break missingId;
      }

      id = AppResources.id.ivTipPercentEdit;
      AppCompatImageView ivTipPercentEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPercentEdit == null) {
        break missingId;
      }

      id = AppResources.id.ivTotalEdit;
      AppCompatImageView ivTotalEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalEdit == null) {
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

      // The layout id is ll_fail with underscores, while the field is llFail. ll_tax, ll_total,
      // progress_loading and view_ad split the same way, so searching the layout requires the
      // underscored names.
      id = AppResources.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = AppResources.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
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

      id = AppResources.id.llSubtotal;
      LinearLayout llSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (llSubtotal == null) {
        break missingId;
      }

      id = AppResources.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = AppResources.id.llTipPerPerson;
      LinearLayout llTipPerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llTipPerPerson == null) {
        break missingId;
      }

      id = AppResources.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // Found as a SwitchCompat. If the layout declares a different widget under this id, the
      // typed assignment fails with ClassCastException.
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

      id = AppResources.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = AppResources.id.tvSplitCount;
      // Must be an AppCompatEditText in the layout, because the local variable and the field both
      // have that type.
      AppCompatEditText tvSplitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitCount == null) {
        break missingId;
      }

      id = AppResources.id.tvSplitDecrease;
      AppCompatImageView tvSplitDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitDecrease == null) {
        break missingId;
      }

      id = AppResources.id.tvSplitIncrease;
      AppCompatImageView tvSplitIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitIncrease == null) {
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

      // Looked up as a plain View. The field keeps the object returned by BarcodeWriteTaskBinding.bind,
      // not this view.
      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Called as soon as the view is found, before the remaining lookups. If a later lookup
      // fails, this result is discarded along with the views already found.
      BarcodeWriteTaskBinding binding_viewAd = BarcodeWriteTaskBinding.bind(viewAd);

      id = AppResources.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = AppResources.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = AppResources.id.viewTipOperation;
      LinearLayout viewTipOperation = ViewBindings.findChildViewById(rootView, id);
      if (viewTipOperation == null) {
        break missingId;
      }

      id = AppResources.id.viewTipPerPersonDivider;
      // Last required lookup. Passing it means every constructor argument is non-null.
      View viewTipPerPersonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTipPerPersonDivider == null) {
        break missingId;
      }

      // The only place an instance is created. The cast assumes the layout's root element is a
      // ConstraintLayout; any other root class throws ClassCastException even when every child id
      // was found.
      return new ActivityScanReceiptResultBinding((ConstraintLayout) rootView, cardTipResult,
          ivBack, ivDelete, ivOnSubtotalCorrect, ivOnTotalCorrect, ivReceiptPreview, ivShare,
          ivSubtotalEdit, ivTaxEdit, ivTipPercentEdit, ivTotalEdit, layoutTipResult,
          llAmountPerPerson, llFail, llLoading, llOnSubtotal, llOnTotal, llSubtotal, llTax,
          llTipPerPerson, llTotal, progressLoading, switchRoundTip, tvAmountPerPersonResult,
          tvFinalAmountResult, tvOnSubtotal, tvOnTotal, tvRetry, tvSplitCount, tvSplitDecrease,
          tvSplitIncrease, tvSubtotal, tvTax, tvTipPerPersonResult, tvTipPercentValue,
          tvTipResultTitle, tvTipTotalResult, tvTipWarning, tvTotal, binding_viewAd, viewData,
          viewScroll, viewTipOperation, viewTipPerPersonDivider);
    }
    // id is definitely assigned here, because every break follows an assignment to it.
    // getResourceName turns the number into a package:type/entry string, for example one ending in
    // id/ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and that resource name, giving a message such as one ending in
    // id/ll_fail. The layout name never appears in the message, only the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
