/*
 * Binds the view tree of the fragment_scan layout, keeping a typed, non-null reference to each of
 * its nineteen required children. inflate builds the tree and passes its root to bind; bind can
 * also be called directly on an existing tree. bind finds the children by id one after another and
 * calls the private constructor only when all nineteen are present, which then fills the public
 * final fields. If any is absent, bind throws a NullPointerException naming the first missing id,
 * and no binding is returned.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.ViewfinderView;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * The root handed to bind, held as ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by bind, non-null for the whole life
   * of the instance and never reassigned.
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
  public final ImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivScanning;

  @NonNull
  public final ImageView ivSop;

  /**
   * A plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlTopOptContainer;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final ViewfinderView viewFinder;

  /**
   * Refers to the stub, so bind has to run before the stub is inflated and removed from the tree.
   */
  @NonNull
  public final ViewStub viewPermissionGuide;

  /**
   * Also a plain View; bind checks only that a view with this id exists.
   */
  @NonNull
  public final View viewSuccessBg;

  /**
   * Reachable only through bind, which guarantees every argument is non-null; values are stored in
   * field order without further checks.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDecreaseZoom, @NonNull ImageView ivFile,
      @NonNull ImageView ivFlash, @NonNull AppCompatImageView ivIncreaseZoom,
      @NonNull ImageView ivPlaceholder, @NonNull AppCompatImageView ivScanning,
      @NonNull ImageView ivSop, @NonNull View navigationBar, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlBottomContainer, @NonNull RelativeLayout rlTopOptContainer,
      @NonNull SeekBar seekBarZoom, @NonNull AppCompatTextView tvTip,
      @NonNull ViewfinderView viewFinder, @NonNull ViewStub viewPermissionGuide,
      @NonNull View viewSuccessBg) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivDecreaseZoom = ivDecreaseZoom;
    this.ivFile = ivFile;
    this.ivFlash = ivFlash;
    this.ivIncreaseZoom = ivIncreaseZoom;
    this.ivPlaceholder = ivPlaceholder;
    this.ivScanning = ivScanning;
    this.ivSop = ivSop;
    this.navigationBar = navigationBar;
    this.previewView = previewView;
    this.rlBottomContainer = rlBottomContainer;
    this.rlTopOptContainer = rlTopOptContainer;
    this.seekBarZoom = seekBarZoom;
    this.tvTip = tvTip;
    this.viewFinder = viewFinder;
    this.viewPermissionGuide = viewPermissionGuide;
    this.viewSuccessBg = viewSuccessBg;
  }

  /**
   * Always returns the same root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root have no parent to produce
    // layout params from and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when parent is given, so the parent only supplies layout
    // params and the call returns the layout's own root instead of parent.
    View root = inflater.inflate(AppResources.layout.fragment_scan, parent, false);
    // Attachment happens here through addView; passing true with a null parent is not supported,
    // since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding over root, never over parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all nineteen ids, each on a view
   * of the declared type; a mismatched type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block early and falls through to the throw, where id still holds the
    // lookup that returned null.
    missingId: {
      // Order matters only for error reporting: with iv_placeholder and tv_tip both missing, the
      // message names iv_placeholder because it is checked first.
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

      id = AppResources.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = AppResources.id.iv_scanning;
      AppCompatImageView ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = AppResources.id.iv_sop;
      ImageView ivSop = ViewBindings.findChildViewById(rootView, id);
      if (ivSop == null) {
        break missingId;
      }

      // The only camel-case id here; the layout must spell it exactly navigationBar.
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

      id = AppResources.id.rl_top_opt_container;
      RelativeLayout rlTopOptContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopOptContainer == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar_zoom;
      SeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = AppResources.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = AppResources.id.view_finder;
      ViewfinderView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = AppResources.id.view_permission_guide;
      ViewStub viewPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionGuide == null) {
        break missingId;
      }

      // Final lookup; passing it means every required view exists.
      id = AppResources.id.view_success_bg;
      View viewSuccessBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessBg == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed; a root of another layout type
      // throws ClassCastException here.
      return new FragmentScanBinding((ConstraintLayout) rootView, bannerAd, ivCamera, ivClose,
          ivDecreaseZoom, ivFile, ivFlash, ivIncreaseZoom, ivPlaceholder, ivScanning, ivSop,
          navigationBar, previewView, rlBottomContainer, rlTopOptContainer, seekBarZoom, tvTip,
          viewFinder, viewPermissionGuide, viewSuccessBg);
    }
    // getResourceName returns package:type/entry, so with view_success_bg missing the message ends
    // in ":id/view_success_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than a checked exception, so
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
