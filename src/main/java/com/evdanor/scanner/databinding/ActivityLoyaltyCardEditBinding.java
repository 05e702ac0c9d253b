/*
 * Binds the loyalty card edit layout to typed references for its sixteen required child views.
 * inflate produces the view tree and passes its root to bind, which finds each view by resource id
 * in a fixed order. bind then builds the binding through the private constructor with the root
 * cast to ConstraintLayout. A missing view stops bind at that id and raises an error naming it, so
 * no partly filled binding is ever returned. getRoot gives the tree to show, and the public final
 * fields give direct access to its children.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardStoreSearchOverlayView;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView;

/**
 * All fields are final and set only by the constructor that bind calls, so one instance always
 * refers to one inflated tree.
 */
public final class ActivityLoyaltyCardEditBinding implements ViewBinding {
  /**
   * The layout root is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel case of their ids, and several ids use underscores (bottom_bar,
   * btn_save, et_card_name, scroll_content, view_color_dot and others), so search the layout by id
   * rather than by field name.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BoldTextView btnSave;

  @NonNull
  public final LoyaltyCardDesignPreviewView designPreview;

  @NonNull
  public final AppCompatEditText etCardName;

  @NonNull
  public final AppCompatEditText etCardNumber;

  @NonNull
  public final FrameLayout flyColorDot;

  @NonNull
  public final LinearLayout rowCardColor;

  @NonNull
  public final LinearLayout rowCustomLogo;

  @NonNull
  public final AppCompatTextView rowDeleteCard;

  @NonNull
  public final LinearLayout rowSearchLogo;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LoyaltyCardStoreSearchOverlayView storeSearchOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSearchLogoLabel;

  @NonNull
  public final ShapeableImageView viewColorDot;

  /**
   * Private, so every instance passes through bind's null checks first; the body only stores the
   * sixteen references.
   */
  private ActivityLoyaltyCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull BoldTextView btnSave,
      @NonNull LoyaltyCardDesignPreviewView designPreview, @NonNull AppCompatEditText etCardName,
      @NonNull AppCompatEditText etCardNumber, @NonNull FrameLayout flyColorDot,
      @NonNull LinearLayout rowCardColor, @NonNull LinearLayout rowCustomLogo,
      @NonNull AppCompatTextView rowDeleteCard, @NonNull LinearLayout rowSearchLogo,
      @NonNull NestedScrollView scrollContent, @NonNull Space space,
      @NonNull LoyaltyCardStoreSearchOverlayView storeSearchOverlay, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSearchLogoLabel, @NonNull ShapeableImageView viewColorDot) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnSave = btnSave;
    this.designPreview = designPreview;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.flyColorDot = flyColorDot;
    this.rowCardColor = rowCardColor;
    this.rowCustomLogo = rowCustomLogo;
    this.rowDeleteCard = rowDeleteCard;
    this.rowSearchLogo = rowSearchLogo;
    this.scrollContent = scrollContent;
    this.space = space;
    this.storeSearchOverlay = storeSearchOverlay;
    this.toolbar = toolbar;
    this.tvSearchLogoLabel = tvSearchLogoLabel;
    this.viewColorDot = viewColorDot;
  }

  /**
   * This is the same view bind received, typed as the ConstraintLayout that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without parent-derived layout params, as no container is given.
   */
  @NonNull
  public static ActivityLoyaltyCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent; parent is otherwise used only
   * to compute layout params.
   */
  @NonNull
  public static ActivityLoyaltyCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent, giving bind
    // the view it must search.
    View root = inflater.inflate(AppResources.layout.activity_loyalty_card_edit, parent, false);
    if (attachToParent) {
      // Adding after inflation matches attachToRoot true, but keeps root as the value handed to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top ConstraintLayout of this layout; any other root type makes the final
   * cast throw ClassCastException.
   */
  @NonNull
  public static ActivityLoyaltyCardEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the first missing view's id in it and skips
    // every later lookup. Example: with bottom_bar and btn_save present but designPreview absent,
    // the thrown message names designPreview.
    missingId: {
      id = AppResources.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.btn_save;
      // The generic lookup casts to the declared type, so a view of another class under btn_save
      // throws ClassCastException, not the missing-view error.
      BoldTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.designPreview;
      LoyaltyCardDesignPreviewView designPreview = ViewBindings.findChildViewById(rootView, id);
      if (designPreview == null) {
        break missingId;
      }

      id = AppResources.id.et_card_name;
      AppCompatEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = AppResources.id.et_card_number;
      AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = AppResources.id.flyColorDot;
      FrameLayout flyColorDot = ViewBindings.findChildViewById(rootView, id);
      if (flyColorDot == null) {
        break missingId;
      }

      id = AppResources.id.row_card_color;
      LinearLayout rowCardColor = ViewBindings.findChildViewById(rootView, id);
      if (rowCardColor == null) {
        break missingId;
      }

      id = AppResources.id.row_custom_logo;
      LinearLayout rowCustomLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCustomLogo == null) {
        break missingId;
      }

      id = AppResources.id.row_delete_card;
      AppCompatTextView rowDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (rowDeleteCard == null) {
        break missingId;
      }

      id = AppResources.id.row_search_logo;
      LinearLayout rowSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchLogo == null) {
        break missingId;
      }

      id = AppResources.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = AppResources.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = AppResources.id.store_search_overlay;
      LoyaltyCardStoreSearchOverlayView storeSearchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchOverlay == null) {
        break missingId;
      }

      // The toolbar id is shared with the other loyalty card layouts; each binding finds its own
      // toolbar only because it searches its own root.
      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_logo_label;
      AppCompatTextView tvSearchLogoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLogoLabel == null) {
        break missingId;
      }

      id = AppResources.id.view_color_dot;
      ShapeableImageView viewColorDot = ViewBindings.findChildViewById(rootView, id);
      if (viewColorDot == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new ActivityLoyaltyCardEditBinding((ConstraintLayout) rootView, bottomBar, btnSave,
          designPreview, etCardName, etCardNumber, flyColorDot, rowCardColor, rowCustomLogo,
          rowDeleteCard, rowSearchLogo, scrollContent, space, storeSearchOverlay, toolbar,
          tvSearchLogoLabel, viewColorDot);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes from inflate, since inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
