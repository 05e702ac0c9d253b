/*
 * Gives typed, final references to the views of the activity_business_card_result layout, so
 * callers reach them without repeated lookups. Both inflate overloads load the layout and pass its
 * root to bind. bind looks up each required child by ID in a fixed order, wraps the nested ad
 * block in its own binding, and calls the private constructor only after every lookup has
 * succeeded. The first child that cannot be found stops the search and raises a
 * NullPointerException naming that ID, so no partly filled binding is ever returned. All fields
 * are set once in the constructor and never change afterwards.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

import ads.ResultAdViewBinding;

/**
 * Implementing ViewBinding lets generic code take the layout root through getRoot, which here
 * narrows the return type to RelativeLayout.
 */
public final class ActivityBusinessCardResultBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy is kept private and reached only through getRoot; bind casts
   * the view it receives to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final LinearLayout clResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSavePdf;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llReEdit;

  @NonNull
  public final LinearLayout llSavePdf;

  /**
   * navigationBar and statusBar are held only as View, because their lookups ask for no subtype;
   * callers who need more must cast them themselves.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvPathName;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvSavePdf;

  @NonNull
  public final TextView tvShare;

  /**
   * This is not a View but the nested ResultAdViewBinding built from the view_ad child, so the ad
   * block's own children are reached through this object.
   */
  @NonNull
  public final ResultAdViewBinding viewAd;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityBusinessCardResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottomMenu, @NonNull LinearLayout clResult,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSavePdf, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llReEdit, @NonNull LinearLayout llSavePdf, @NonNull View navigationBar,
      @NonNull RelativeLayout rlHeader, @NonNull View statusBar, @NonNull TextView tvPathName,
      @NonNull TextView tvSaveAlbum, @NonNull TextView tvSavePdf, @NonNull TextView tvShare,
      @NonNull ResultAdViewBinding viewAd) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.clResult = clResult;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivSavePdf = ivSavePdf;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llFavorite = llFavorite;
    this.llReEdit = llReEdit;
    this.llSavePdf = llSavePdf;
    this.navigationBar = navigationBar;
    this.rlHeader = rlHeader;
    this.statusBar = statusBar;
    this.tvPathName = tvPathName;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvSavePdf = tvSavePdf;
    this.tvShare = tvShare;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with false and attaches by hand afterwards. The parent still
    // supplies layout params, and bind gets the layout root, whereas inflating with true would
    // return the parent instead.
    View root = inflater.inflate(AppResources.layout.activity_business_card_result, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // last ID tried, and that is the one that was missing.
    missingId: {
      id = AppResources.id.cl_bottom_menu;
      // findChildViewById searches the views below rootView but not rootView itself, so each of
      // these IDs must belong to a descendant.
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = AppResources.id.cl_result;
      LinearLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = AppResources.id.iv_save_pdf;
      ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePdf == null) {
        break missingId;
      }

      id = AppResources.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = AppResources.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = AppResources.id.ll_re_edit;
      LinearLayout llReEdit = ViewBindings.findChildViewById(rootView, id);
      if (llReEdit == null) {
        break missingId;
      }

      id = AppResources.id.ll_save_pdf;
      LinearLayout llSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (llSavePdf == null) {
        break missingId;
      }

      id = AppResources.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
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

      id = AppResources.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = AppResources.id.tv_save_pdf;
      TextView tvSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePdf == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The ad block is found as a plain View and then passed to ResultAdViewBinding.bind, which
      // builds the nested binding from it.
      ResultAdViewBinding binding_viewAd = ResultAdViewBinding.bind(viewAd);

      // The cast assumes the layout root is a RelativeLayout; a root of another type would throw
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityBusinessCardResultBinding((RelativeLayout) rootView, clBottomMenu,
          clResult, ivBack, ivCollect, ivDelete, ivSavePdf, llContent, llDelete, llFavorite,
          llReEdit, llSavePdf, navigationBar, rlHeader, statusBar, tvPathName, tvSaveAlbum,
          tvSavePdf, tvShare, binding_viewAd);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the layout
    // entry instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when the inflated layout lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
