/*
 * Wraps the view tree inflated from the fragment_scan_banknotes layout and holds a typed, non-null
 * reference to each of its twenty required child views. Callers either call inflate, which builds
 * the tree and hands its root to bind, or call bind on a tree they already have. bind looks up
 * each child by id in a fixed order, and only when every lookup succeeds does it pass them all to
 * the private constructor, which stores them in public final fields. The first missing id stops
 * the lookups with a NullPointerException naming that id, so no partly filled instance can exist.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.ViewfinderView;

public final class FragmentScanBanknotesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a descendant of rootView that bind found by id, so none is
   * null once an instance exists, and none is ever reassigned.
   */
  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDecreaseZoom;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivIncreaseZoom;

  @NonNull
  public final ImageView ivSop;

  @NonNull
  public final ImageView ivTakePicture;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlTopOptContainer;

  @NonNull
  public final RecyclerView rvSelectImgs;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final TextView tvRecognitionSelectImgRemind;

  @NonNull
  public final TextView tvSelectImgCount;

  @NonNull
  public final ViewfinderView viewFinder;

  /**
   * Holds the stub itself, so bind must run while the stub is still in the tree, before it is
   * inflated and replaces itself.
   */
  @NonNull
  public final ViewStub viewPermissionGuide;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null;
   * arguments arrive in field order and are stored without further checks.
   */
  private FragmentScanBanknotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDecreaseZoom, @NonNull ImageView ivFile,
      @NonNull ImageView ivFlash, @NonNull AppCompatImageView ivIncreaseZoom,
      @NonNull ImageView ivSop, @NonNull ImageView ivTakePicture, @NonNull View navigationBar,
      @NonNull PreviewView previewView, @NonNull RelativeLayout rlBottomContainer,
      @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlTopOptContainer,
      @NonNull RecyclerView rvSelectImgs, @NonNull SeekBar seekBarZoom,
      @NonNull TextView tvRecognitionSelectImgRemind, @NonNull TextView tvSelectImgCount,
      @NonNull ViewfinderView viewFinder, @NonNull ViewStub viewPermissionGuide) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivDecreaseZoom = ivDecreaseZoom;
    this.ivFile = ivFile;
    this.ivFlash = ivFlash;
    this.ivIncreaseZoom = ivIncreaseZoom;
    this.ivSop = ivSop;
    this.ivTakePicture = ivTakePicture;
    this.navigationBar = navigationBar;
    this.previewView = previewView;
    this.rlBottomContainer = rlBottomContainer;
    this.rlImages = rlImages;
    this.rlTopOptContainer = rlTopOptContainer;
    this.rvSelectImgs = rvSelectImgs;
    this.seekBarZoom = seekBarZoom;
    this.tvRecognitionSelectImgRemind = tvRecognitionSelectImgRemind;
    this.tvSelectImgCount = tvSelectImgCount;
    this.viewFinder = viewFinder;
    this.viewPermissionGuide = viewPermissionGuide;
  }

  /**
   * Returns the same root on every call; this is the top view of the inflated layout that hosting
   * code attaches or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBanknotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so any layout_ attributes on the layout's
    // root get no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBanknotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent still
    // supplies layout params for the root, but the returned view is the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_scan_banknotes, parent, false);
    // Attaching is done here with addView instead, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root, not parent, whether or not root was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants carry all twenty ids, each
   * on a view of the declared type; a wrong type throws ClassCastException at that assignment, a
   * missing id throws NullPointerException below.
   */
  @NonNull
  public static FragmentScanBanknotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: a break skips the remaining lookups and the return, landing on the throw
    // after the block with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with iv_close and iv_file both absent, the message names iv_close.
      id = AppResources.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = AppResources.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_decrease_zoom;
      AppCompatImageView ivDecreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseZoom == null) {
        break missingId;
      }

      id = AppResources.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = AppResources.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = AppResources.id.iv_increase_zoom;
      AppCompatImageView ivIncreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseZoom == null) {
        break missingId;
      }

      id = AppResources.id.iv_sop;
      ImageView ivSop = ViewBindings.findChildViewById(rootView, id);
      if (ivSop == null) {
        break missingId;
      }

      id = AppResources.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it, so the layout must use exactly
      // navigationBar.
      id = AppResources.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = AppResources.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = AppResources.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.rl_images;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = AppResources.id.rl_top_opt_container;
      RelativeLayout rlTopOptContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopOptContainer == null) {
        break missingId;
      }

      id = AppResources.id.rv_select_imgs;
      RecyclerView rvSelectImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectImgs == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar_zoom;
      SeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = AppResources.id.tv_recognition_select_img_remind;
      TextView tvRecognitionSelectImgRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionSelectImgRemind == null) {
        break missingId;
      }

      id = AppResources.id.tv_select_img_count;
      TextView tvSelectImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImgCount == null) {
        break missingId;
      }

      id = AppResources.id.view_finder;
      ViewfinderView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty views were found.
      id = AppResources.id.view_permission_guide;
      ViewStub viewPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionGuide == null) {
        break missingId;
      }

      // The cast of the root comes only after every child lookup succeeded, and throws
      // ClassCastException if the root is another layout type.
      return new FragmentScanBanknotesBinding((ConstraintLayout) rootView, bannerAd, ivCamera,
          ivClose, ivDecreaseZoom, ivFile, ivFlash, ivIncreaseZoom, ivSop, ivTakePicture,
          navigationBar, previewView, rlBottomContainer, rlImages, rlTopOptContainer, rvSelectImgs,
          seekBarZoom, tvRecognitionSelectImgRemind, tvSelectImgCount, viewFinder,
          viewPermissionGuide);
    }
    // getResourceName gives the full package:type/entry form, so with iv_camera missing the
    // message ends in the app's package followed by ":id/iv_camera".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to survive a failed bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
