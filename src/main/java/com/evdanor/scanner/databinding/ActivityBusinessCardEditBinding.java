/*
 * Gives the business card edit screen typed access to its eleven child views. Either inflate loads
 * the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each view by ID under that root. It calls the private constructor only
 * when every view is present, so a built instance never holds a null view. The fields are final
 * and set once, and getRoot returns the root as a ConstraintLayout.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.IndicatorView;

/**
 * Holds typed references to the views of the business card edit layout, found once in bind.
 * Every field is required: bind throws instead of leaving any of them null.
 */
public final class ActivityBusinessCardEditBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final IndicatorView bottomBar;
  @NonNull
  public final FrameLayout flViewpager;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivRecovery;
  @NonNull
  public final ImageView ivRevoke;
  /**
   * Typed as plain View, so any view class under this ID binds, while the typed fields make bind
   * throw ClassCastException if the view found under their ID has another class.
   */
  @NonNull
  public final View navigationBar;
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvSave;
  @NonNull
  public final FrameLayout viewBanner;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBusinessCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView bottomBar,
      @NonNull FrameLayout flViewpager,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivRecovery,
      @NonNull ImageView ivRevoke,
      @NonNull View navigationBar,
      @NonNull View statusBar,
      @NonNull TextView tvEdit,
      @NonNull TextView tvSave,
      @NonNull FrameLayout viewBanner,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flViewpager = flViewpager;
    this.ivClose = ivClose;
    this.ivRecovery = ivRecovery;
    this.ivRevoke = ivRevoke;
    this.navigationBar = navigationBar;
    this.statusBar = statusBar;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
    this.viewBanner = viewBanner;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that bind received, cast once when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against a container and
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params for it without attaching, and the next
    // step attaches only when asked, so both paths end in the same bind.
    View root = inflater.inflate(AppResources.layout.activity_business_card_edit, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one missing, so only that one ID is
   * reported even when several are absent. rootView must be a ConstraintLayout, or the cast in the
   * return throws a ClassCastException.
   */
  @NonNull
  public static ActivityBusinessCardEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // Every break leaves id holding the ID of the view that was not found, and the code after the
    // block reports that ID.
    missingId: {
      id = AppResources.id.bottom_bar;
      IndicatorView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.flViewpager;
      FrameLayout flViewpager = ViewBindings.findChildViewById(rootView, id);
      if (flViewpager == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_recovery;
      ImageView ivRecovery = ViewBindings.findChildViewById(rootView, id);
      if (ivRecovery == null) {
        break missingId;
      }

      id = AppResources.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = AppResources.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = AppResources.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = AppResources.id.view_banner;
      FrameLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBusinessCardEditBinding((ConstraintLayout) rootView, bottomBar,
          flViewpager, ivClose, ivRecovery, ivRevoke, navigationBar, statusBar, tvEdit, tvSave,
          viewBanner, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
