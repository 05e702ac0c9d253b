/*
 * Holds a direct reference to each of the twenty ID'd child views of the fragment_scan_coin
 * layout, plus its ConstraintLayout root, so callers skip repeated lookups. An instance comes from
 * either inflate overload, which inflates the layout and passes the root to bind, or from calling
 * bind on a root that is already inflated. bind resolves each child ID in a fixed order and builds
 * the object only when every lookup succeeds. Otherwise it throws, naming the first ID it could
 * not find. All references are final and set once, at bind time.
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
import com.evdanor.scanner.ui.widget.CircleFrameView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class FragmentScanCoinBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, kept with its narrowed ConstraintLayout type and exposed
   * only through getRoot.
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
  public final CircleFrameView viewCircleFrame;

  /**
   * This field keeps pointing at the stub itself. Inflating a ViewStub replaces it in the
   * hierarchy, so this field does not refer to the inflated content afterwards.
   */
  @NonNull
  public final ViewStub viewPermissionGuide;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores references and does no validation of its own.
   */
  private FragmentScanCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDecreaseZoom, @NonNull ImageView ivFile, @NonNull ImageView ivFlash,
      @NonNull AppCompatImageView ivIncreaseZoom, @NonNull ImageView ivSop,
      @NonNull ImageView ivTakePicture, @NonNull View navigationBar, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlBottomContainer, @NonNull RelativeLayout rlImages,
      @NonNull RelativeLayout rlTopOptContainer, @NonNull RecyclerView rvSelectImgs,
      @NonNull SeekBar seekBarZoom, @NonNull TextView tvRecognitionSelectImgRemind,
      @NonNull TextView tvSelectImgCount, @NonNull CircleFrameView viewCircleFrame,
      @NonNull ViewStub viewPermissionGuide) {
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
    this.viewCircleFrame = viewCircleFrame;
    this.viewPermissionGuide = viewPermissionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false so LayoutInflater can build layout params for the
    // parent's type without adding the view. The manual addView below keeps the value returned
    // here as the inflated layout rather than the parent.
    View root = inflater.inflate(AppResources.layout.fragment_scan_coin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCoinBinding bind(@NonNull View rootView) {
    // Each lookup assigns this variable first. On a failed lookup it therefore still holds the ID
    // that was not found, for the error message after the block.
    int id;
    // The labeled block is the single exit for every missing view. Any break skips the constructor
    // and falls through to the exception, while the success path returns from inside the block.
    missingId: {
      id = AppResources.id.banner_ad;
      // findChildViewById searches below rootView, and its generic result is assigned to the
      // declared type. A view with this ID of an unrelated class would therefore fail here with
      // ClassCastException rather than being treated as missing.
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

      id = AppResources.id.view_circle_frame;
      CircleFrameView viewCircleFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleFrame == null) {
        break missingId;
      }

      id = AppResources.id.view_permission_guide;
      ViewStub viewPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionGuide == null) {
        break missingId;
      }

      // The root itself is cast, so bind also requires the passed view to be a ConstraintLayout.
      // Any other root type fails with ClassCastException instead of the missing-ID exception.
      return new FragmentScanCoinBinding((ConstraintLayout) rootView, bannerAd, ivCamera, ivClose,
          ivDecreaseZoom, ivFile, ivFlash, ivIncreaseZoom, ivSop, ivTakePicture, navigationBar,
          previewView, rlBottomContainer, rlImages, rlTopOptContainer, rvSelectImgs, seekBarZoom,
          tvRecognitionSelectImgRemind, tvSelectImgCount, viewCircleFrame, viewPermissionGuide);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if the
    // iv_close lookup broke out, id still holds that ID and the name ends in id/iv_close, so the
    // message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When reached through inflate with attachToParent true, the root has already been added to
    // the parent before bind runs, so it stays attached even though this exception escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
