/*
 * Binds the PDF scan result layout to typed fields so callers reach its header icons, path label,
 * PDF view, ad slot and bottom bar without doing their own ID lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required child in a fixed
 * order and builds the instance only when every one is found. The first absent child raises a
 * NullPointerException that names that ID.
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
import com.evdanor.scanner.ui.widget.PdfRendererView;
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView;

import ads.ViewAdBinding;

public final class ActivityScanPdfResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvPathName;

  /**
   * Holds the binding built from the view with the view_ad ID, not the view itself.
   */
  @NonNull
  public final ViewAdBinding viewAd;

  @NonNull
  public final ScanResultCommonBottomView viewBottomContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityScanPdfResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShare, @NonNull View navigationBar,
      @NonNull PdfRendererView pdfView, @NonNull RelativeLayout rlHeader, @NonNull View statusBar,
      @NonNull TextView tvPathName, @NonNull ViewAdBinding viewAd,
      @NonNull ScanResultCommonBottomView viewBottomContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.navigationBar = navigationBar;
    this.pdfView = pdfView;
    this.rlHeader = rlHeader;
    this.statusBar = statusBar;
    this.tvPathName = tvPathName;
    this.viewAd = viewAd;
    this.viewBottomContainer = viewBottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPdfResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPdfResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done in the next step; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_scan_pdf_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPdfResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // This is a labeled block. Each failed lookup breaks out with id still holding the missing ID,
    // so the code after the block can name it. Reaching the return inside means all ten lookups
    // succeeded.
    missingId: {
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = AppResources.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_path_name;
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Bound right after the null check so ViewAdBinding.bind never receives null; the
      // constructor stores this result, not viewAd.
      ViewAdBinding binding_viewAd = ViewAdBinding.bind(viewAd);

      id = AppResources.id.view_bottom_container;
      ScanResultCommonBottomView viewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomContainer == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a root of any other type throws
      // ClassCastException, even after all lookups pass.
      return new ActivityScanPdfResultBinding((RelativeLayout) rootView, ivBack, ivDelete, ivShare,
          navigationBar, pdfView, rlHeader, statusBar, tvPathName, binding_viewAd,
          viewBottomContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // tv_path_name is reported by that name and not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
