/*
 * Gives typed references to the views of the activity_coupons_detail layout, including a nested
 * DetailAdViewBinding for the ad block. Both inflate overloads load the layout and pass its root
 * to bind. bind takes the root itself as the container field and looks up every other view below
 * it by ID, in field order. It builds the instance only after all lookups have succeeded;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final and
 * are set once in the private constructor.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

import ads.DetailAdViewBinding;

public final class ActivityCouponsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container and the private rootView refer to the same ConstraintLayout object, because bind
   * fills both from the root it receives.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBack;

  /**
   * Two of the text fields are BoldTextView and one image is a ShapeableImageView; their lookups
   * return these subtypes directly, without casting at the call site.
   */
  @NonNull
  public final ShapeableImageView ivCouponsIcon;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final BoldTextView tvCouponsCode;

  @NonNull
  public final BoldTextView tvCouponsTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * The ad block is held as a nested binding, not as a View, so its own children are reached
   * through this object.
   */
  @NonNull
  public final DetailAdViewBinding viewAd;

  private ActivityCouponsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivCouponsIcon, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvRecommend,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCopy,
      @NonNull BoldTextView tvCouponsCode, @NonNull BoldTextView tvCouponsTitle,
      @NonNull TextView tvRecommendTitle, @NonNull DetailAdViewBinding viewAd) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivCouponsIcon = ivCouponsIcon;
    this.ivHeader = ivHeader;
    this.llHeader = llHeader;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvCouponsCode = tvCouponsCode;
    this.tvCouponsTitle = tvCouponsTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so bind always gets the
    // layout root and never the parent.
    View root = inflater.inflate(AppResources.layout.activity_coupons_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails at this call, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // container is taken by casting rootView rather than by lookup, because findChildViewById
      // searches only below rootView and would never find the root's own ID. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.id.iv_back;
      // From here on, each lookup that returns null breaks out of the block, and id still holds
      // the ID that failed.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_coupons_icon;
      ShapeableImageView ivCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsIcon == null) {
        break missingId;
      }

      // ivHeader uses a camel-case resource ID, unlike its neighbours; the ID must match the
      // layout exactly or bind fails here.
      id = AppResources.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = AppResources.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = AppResources.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = AppResources.id.tv_coupons_code;
      BoldTextView tvCouponsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsCode == null) {
        break missingId;
      }

      id = AppResources.id.tv_coupons_title;
      BoldTextView tvCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The view found as view_ad is handed to DetailAdViewBinding.bind, which builds the nested
      // binding from it.
      DetailAdViewBinding binding_viewAd = DetailAdViewBinding.bind(viewAd);

      // rootView is cast again and passed alongside container, so the instance stores the same
      // view in two fields.
      return new ActivityCouponsDetailBinding((ConstraintLayout) rootView, container, ivBack,
          ivCouponsIcon, ivHeader, llHeader, rvRecommend, scrollView, tvCopy, tvCouponsCode,
          tvCouponsTitle, tvRecommendTitle, binding_viewAd);
    }
    // The resource name makes the error message identify the missing view by its layout entry, not
    // by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
