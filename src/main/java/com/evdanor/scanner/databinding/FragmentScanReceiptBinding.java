/*
 * Gives typed access to the root ConstraintLayout and sixteen child views of the
 * fragment_scan_receipt layout, among them a CameraX PreviewView, a zoom SeekBar, an
 * InsetViewfinderView and a ViewStub. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * looks up every child by resource id and builds the instance through the private constructor.
 * Each reference is final, so an instance keeps pointing at the views it found when it was bound.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.InsetViewfinderView;

/**
 * Instances come only from bind, so every public field is non-null once an instance is returned.
 */
public final class FragmentScanReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root is typed as ConstraintLayout. bind casts
   * the root to that type, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final InsetViewfinderView viewFinder;

  /**
   * Holds the stub itself. Once the stub is inflated it is swapped out of the hierarchy, and this
   * reference no longer points at the view shown on screen.
   */
  @NonNull
  public final ViewStub viewPermissionGuide;

  private FragmentScanReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDecreaseZoom, @NonNull ImageView ivFile,
      @NonNull ImageView ivFlash, @NonNull AppCompatImageView ivIncreaseZoom,
      @NonNull ImageView ivSop, @NonNull ImageView ivTakePicture, @NonNull View navigationBar,
      @NonNull PreviewView previewView, @NonNull RelativeLayout rlBottomContainer,
      @NonNull RelativeLayout rlTopOptContainer, @NonNull SeekBar seekBarZoom,
      @NonNull InsetViewfinderView viewFinder, @NonNull ViewStub viewPermissionGuide) {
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
    this.rlTopOptContainer = rlTopOptContainer;
    this.seekBarZoom = seekBarZoom;
    this.viewFinder = viewFinder;
    this.viewPermissionGuide = viewPermissionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot resolve the root's layout_ attributes against one,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. That way the root gets layout params generated
    // by the parent, while inflate still returns the root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_scan_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each search so that a break still holds the failing id. For example, if
    // both iv_flash and seek_bar_zoom are absent, iv_flash is reported because it is checked
    // first.
    missingId: {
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

      id = AppResources.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = AppResources.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = AppResources.id.rlBottomContainer;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.rlTopOptContainer;
      RelativeLayout rlTopOptContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopOptContainer == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar_zoom;
      SeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = AppResources.id.viewFinder;
      InsetViewfinderView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = AppResources.id.view_permission_guide;
      ViewStub viewPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionGuide == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing view is reported before a
      // wrong root type.
      return new FragmentScanReceiptBinding((ConstraintLayout) rootView, bannerAd, ivCamera,
          ivClose, ivDecreaseZoom, ivFile, ivFlash, ivIncreaseZoom, ivSop, ivTakePicture,
          navigationBar, previewView, rlBottomContainer, rlTopOptContainer, seekBarZoom, viewFinder,
          viewPermissionGuide);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in resources instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
