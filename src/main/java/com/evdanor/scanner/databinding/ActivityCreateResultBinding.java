/*
 * Binds the activity_create_result layout to typed, final references so callers reach its image,
 * layout, scroll, text and toolbar children without id lookups. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and pass the root to bind. bind looks up every
 * required child by id in a fixed order, stops at the first absent one and throws a
 * NullPointerException that names it. The view_ad child is also passed to
 * BarcodeWriteTaskBinding.bind, and the nested binding it returns is stored next to the views. The
 * private constructor only assembles these already checked results.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CombineImageView;

import ads.BarcodeWriteTaskBinding;

/**
 * Each field is assigned once in the constructor and never looked up again, so views later removed
 * or replaced in the hierarchy are still the ones referenced here.
 */
public final class ActivityCreateResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarcode;

  @NonNull
  public final ImageView ivCodeStyle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final ImageView ivResetCamera;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBarcodeContent;

  @NonNull
  public final LinearLayout llBottomOpt;

  @NonNull
  public final LinearLayout llBottomQrcode;

  @NonNull
  public final LinearLayout llQrcodeContent;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final CombineImageView overlayQrcodeContent;

  @NonNull
  public final RelativeLayout rlCodeStyle;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlResetCamera;

  @NonNull
  public final NestedScrollView scrollBarcodeContent;

  @NonNull
  public final HorizontalScrollView scrollLlBottomBarcode;

  @NonNull
  public final NestedScrollView scrollQrcodeContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSaveIntoAlbum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Not a view but a binding object built from the view_ad child by BarcodeWriteTaskBinding.bind.
   */
  @NonNull
  public final BarcodeWriteTaskBinding viewAd;

  private ActivityCreateResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBarcode, @NonNull ImageView ivCodeStyle,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDelete,
      @NonNull AppCompatImageView ivItemIcon, @NonNull ImageView ivResetCamera,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llBarcodeContent,
      @NonNull LinearLayout llBottomOpt, @NonNull LinearLayout llBottomQrcode,
      @NonNull LinearLayout llQrcodeContent, @NonNull View navigationBar,
      @NonNull CombineImageView overlayQrcodeContent, @NonNull RelativeLayout rlCodeStyle,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlResetCamera, @NonNull NestedScrollView scrollBarcodeContent,
      @NonNull HorizontalScrollView scrollLlBottomBarcode,
      @NonNull NestedScrollView scrollQrcodeContent, @NonNull View statusBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvSaveIntoAlbum, @NonNull TextView tvShare,
      @NonNull AppCompatTextView tvTitle, @NonNull BarcodeWriteTaskBinding viewAd) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivCodeStyle = ivCodeStyle;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivItemIcon = ivItemIcon;
    this.ivResetCamera = ivResetCamera;
    this.llAction = llAction;
    this.llBarcodeContent = llBarcodeContent;
    this.llBottomOpt = llBottomOpt;
    this.llBottomQrcode = llBottomQrcode;
    this.llQrcodeContent = llQrcodeContent;
    this.navigationBar = navigationBar;
    this.overlayQrcodeContent = overlayQrcodeContent;
    this.rlCodeStyle = rlCodeStyle;
    this.rlCollect = rlCollect;
    this.rlDelete = rlDelete;
    this.rlResetCamera = rlResetCamera;
    this.scrollBarcodeContent = scrollBarcodeContent;
    this.scrollLlBottomBarcode = scrollLlBottomBarcode;
    this.scrollQrcodeContent = scrollQrcodeContent;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvSaveIntoAlbum = tvSaveIntoAlbum;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so attaching getRoot() shows the very
    // views the fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only supplies layout params, and the
    // explicit addView below does the attaching, so parent must be non-null when attachToParent is
    // true or addView fails with NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is only detected once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateResultBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the constructor
    // call and falls through to the throw, with id left at the id that failed.
    missingId: {
      id = AppResources.id.iv_barcode;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the id is absent. Its result is cast to the declared type on
      // assignment, so a child of the wrong class throws ClassCastException here instead of the
      // missing-view error.
      AppCompatImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = AppResources.id.iv_code_style;
      ImageView ivCodeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeStyle == null) {
        break missingId;
      }

      id = AppResources.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = AppResources.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_reset_camera;
      ImageView ivResetCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivResetCamera == null) {
        break missingId;
      }

      id = AppResources.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = AppResources.id.ll_barcode_content;
      LinearLayout llBarcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llBarcodeContent == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_opt;
      LinearLayout llBottomOpt = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOpt == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_qrcode;
      LinearLayout llBottomQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llBottomQrcode == null) {
        break missingId;
      }

      id = AppResources.id.ll_qrcode_content;
      LinearLayout llQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeContent == null) {
        break missingId;
      }

      id = AppResources.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = AppResources.id.overlay_qrcode_content;
      // The same rule applies with the app's CombineImageView: the element with id
      // overlay_qrcode_content must be of that class or a subclass.
      CombineImageView overlayQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayQrcodeContent == null) {
        break missingId;
      }

      id = AppResources.id.rl_code_style;
      RelativeLayout rlCodeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeStyle == null) {
        break missingId;
      }

      id = AppResources.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = AppResources.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = AppResources.id.rl_reset_camera;
      RelativeLayout rlResetCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlResetCamera == null) {
        break missingId;
      }

      id = AppResources.id.scroll_barcode_content;
      NestedScrollView scrollBarcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarcodeContent == null) {
        break missingId;
      }

      id = AppResources.id.scroll_ll_bottom_barcode;
      HorizontalScrollView scrollLlBottomBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scrollLlBottomBarcode == null) {
        break missingId;
      }

      id = AppResources.id.scroll_qrcode_content;
      NestedScrollView scrollQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollQrcodeContent == null) {
        break missingId;
      }

      // statusBar, like navigationBar, is looked up as a plain View, so any view class carrying
      // this id satisfies the lookup.
      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_save_into_album;
      TextView tvSaveIntoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveIntoAlbum == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // Fetched as a plain View because only its presence is checked at this level; its contents
      // are handled by the nested bind call below.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only once view_ad exists. Any exception thrown inside BarcodeWriteTaskBinding.bind
      // propagates unchanged rather than as the missing-view message.
      BarcodeWriteTaskBinding viewAd1 = BarcodeWriteTaskBinding.bind(viewAd);

      // The root cast comes last, so a root that is not a RelativeLayout shows up as a
      // ClassCastException only after every child lookup and the nested bind have succeeded.
      return new ActivityCreateResultBinding((RelativeLayout) rootView, ivBarcode, ivCodeStyle,
          ivCollect, ivDelete, ivItemIcon, ivResetCamera, llAction, llBarcodeContent, llBottomOpt,
          llBottomQrcode, llQrcodeContent, navigationBar, overlayQrcodeContent, rlCodeStyle,
          rlCollect, rlDelete, rlResetCamera, scrollBarcodeContent, scrollLlBottomBarcode,
          scrollQrcodeContent, statusBar, toolbar, tvContent, tvDate, tvSaveIntoAlbum, tvShare,
          tvTitle, viewAd1);
    }
    // Example: if tv_share is absent but all earlier ids were found, id equals the tv_share id and
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
