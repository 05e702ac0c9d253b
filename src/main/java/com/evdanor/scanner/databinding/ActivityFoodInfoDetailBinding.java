/*
 * Binds the views of the activity_food_info_detail layout to typed public fields, so calling code
 * can reach them without its own id lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind, and bind can also be called on a tree that is already
 * inflated. bind looks up the required views by id in a fixed order and throws at the first one it
 * cannot find. When all are present, it passes them to the private constructor, so a returned
 * instance never has a missing field. The ad area is exposed as a nested AdViewBinding rather than
 * as a plain view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.FoodInfoView;
import com.evdanor.scanner.ui.widget.LoadingView;

import ads.AdViewBinding;

public final class ActivityFoodInfoDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after every lookup succeeds, so a
   * root of another type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several image fields use AppCompat or Material subclasses. The local type in bind must match
   * the class the layout actually creates, because the generic result of findChildViewById is cast
   * on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivFoodBg;

  @NonNull
  public final ShapeableImageView ivFoodImg;

  @NonNull
  public final AppCompatImageView ivGrade;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivProcessGrade;

  @NonNull
  public final ImageView ivShare;

  /**
   * Container layouts are required just like leaf views, so removing any of their ids from the
   * layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final LinearLayout llFoodProcessing;

  @NonNull
  public final ConstraintLayout llNutritionalScore;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlImgFood;

  /**
   * bind looks up the text fields in the same order they are declared here, which decides which id
   * the exception reports when several are missing.
   */
  @NonNull
  public final TextView tvDatasourceDesc;

  @NonNull
  public final TextView tvDatasourceLabel;

  @NonNull
  public final TextView tvElementDesc;

  @NonNull
  public final TextView tvElementLabel;

  @NonNull
  public final TextView tvFoodProcessingDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNutritionalDesc;

  @NonNull
  public final TextView tvNutritionalGrade;

  @NonNull
  public final TextView tvNutritionalScore;

  @NonNull
  public final TextView tvQualityDesc;

  @NonNull
  public final TextView tvQualityLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the binding of the included ad layout, not a view. It is built from the view found under
   * view_ad, and the views inside that include are reached through this object.
   */
  @NonNull
  public final AdViewBinding viewAd;

  /**
   * These use the app's own widget types, and bind hands back whichever instance the layout
   * created for their ids.
   */
  @NonNull
  public final FoodInfoView viewFoodRecommend;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * The constructor is private, so bind is the only source of instances, and bind passes a
   * non-null argument for every parameter.
   */
  private ActivityFoodInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivFoodBg,
      @NonNull ShapeableImageView ivFoodImg, @NonNull AppCompatImageView ivGrade,
      @NonNull ImageView ivHeader, @NonNull AppCompatImageView ivProcessGrade,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout llContentContainer,
      @NonNull LinearLayout llFoodProcessing, @NonNull ConstraintLayout llNutritionalScore,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlImgFood,
      @NonNull TextView tvDatasourceDesc, @NonNull TextView tvDatasourceLabel,
      @NonNull TextView tvElementDesc, @NonNull TextView tvElementLabel,
      @NonNull TextView tvFoodProcessingDesc, @NonNull TextView tvName,
      @NonNull TextView tvNutritionalDesc, @NonNull TextView tvNutritionalGrade,
      @NonNull TextView tvNutritionalScore, @NonNull TextView tvQualityDesc,
      @NonNull TextView tvQualityLabel, @NonNull TextView tvTitle, @NonNull AdViewBinding viewAd,
      @NonNull FoodInfoView viewFoodRecommend, @NonNull LoadingView viewLoading,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFoodBg = ivFoodBg;
    this.ivFoodImg = ivFoodImg;
    this.ivGrade = ivGrade;
    this.ivHeader = ivHeader;
    this.ivProcessGrade = ivProcessGrade;
    this.ivShare = ivShare;
    this.llContentContainer = llContentContainer;
    this.llFoodProcessing = llFoodProcessing;
    this.llNutritionalScore = llNutritionalScore;
    this.rlHeader = rlHeader;
    this.rlImgFood = rlImgFood;
    this.tvDatasourceDesc = tvDatasourceDesc;
    this.tvDatasourceLabel = tvDatasourceLabel;
    this.tvElementDesc = tvElementDesc;
    this.tvElementLabel = tvElementLabel;
    this.tvFoodProcessingDesc = tvFoodProcessingDesc;
    this.tvName = tvName;
    this.tvNutritionalDesc = tvNutritionalDesc;
    this.tvNutritionalGrade = tvNutritionalGrade;
    this.tvNutritionalScore = tvNutritionalScore;
    this.tvQualityDesc = tvQualityDesc;
    this.tvQualityLabel = tvQualityLabel;
    this.tvTitle = tvTitle;
    this.viewAd = viewAd;
    this.viewFoodRecommend = viewFoodRecommend;
    this.viewLoading = viewLoading;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout's layout_ attributes on the root view, so the
   * root gets no layout params until something adds it to a parent.
   */
  @NonNull
  public static ActivityFoodInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it, but attach is
    // always false. With true, inflate would return the parent instead of the layout root, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(AppResources.layout.activity_food_info_detail, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, and they search from the layout root, so views
    // belonging to the parent are never matched.
    return bind(root);
  }

  @NonNull
  public static ActivityFoodInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id behind. For
    // example, if iv_back is present and iv_food_bg is absent, id holds iv_food_bg when the block
    // exits, and the later lookups are skipped.
    missingId: {
      id = AppResources.id.iv_back;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root would never be found here.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_food_bg;
      ShapeableImageView ivFoodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_food_img;
      ShapeableImageView ivFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImg == null) {
        break missingId;
      }

      id = AppResources.id.iv_grade;
      AppCompatImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = AppResources.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = AppResources.id.iv_process_grade;
      AppCompatImageView ivProcessGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessGrade == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = AppResources.id.ll_food_processing;
      LinearLayout llFoodProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llFoodProcessing == null) {
        break missingId;
      }

      id = AppResources.id.ll_nutritional_score;
      ConstraintLayout llNutritionalScore = ViewBindings.findChildViewById(rootView, id);
      if (llNutritionalScore == null) {
        break missingId;
      }

      id = AppResources.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = AppResources.id.rl_img_food;
      RelativeLayout rlImgFood = ViewBindings.findChildViewById(rootView, id);
      if (rlImgFood == null) {
        break missingId;
      }

      id = AppResources.id.tv_datasource_desc;
      TextView tvDatasourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDatasourceDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_datasource_label;
      TextView tvDatasourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDatasourceLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_element_desc;
      TextView tvElementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvElementDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_element_label;
      TextView tvElementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvElementLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_food_processing_desc;
      TextView tvFoodProcessingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodProcessingDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_nutritional_desc;
      TextView tvNutritionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_nutritional_grade;
      TextView tvNutritionalGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalGrade == null) {
        break missingId;
      }

      id = AppResources.id.tv_nutritional_score;
      TextView tvNutritionalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalScore == null) {
        break missingId;
      }

      id = AppResources.id.tv_quality_desc;
      TextView tvQualityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_quality_label;
      TextView tvQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // The ad view is fetched as a plain View because it is then handed to AdViewBinding.bind,
      // which builds the nested binding from it.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      AdViewBinding binding_viewAd = AdViewBinding.bind(viewAd);

      id = AppResources.id.view_food_recommend;
      FoodInfoView viewFoodRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewFoodRecommend == null) {
        break missingId;
      }

      id = AppResources.id.viewLoading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // This return is reached only if no break fired, so every argument has passed its null
      // check.
      return new ActivityFoodInfoDetailBinding((ConstraintLayout) rootView, ivBack, ivFoodBg,
          ivFoodImg, ivGrade, ivHeader, ivProcessGrade, ivShare, llContentContainer,
          llFoodProcessing, llNutritionalScore, rlHeader, rlImgFood, tvDatasourceDesc,
          tvDatasourceLabel, tvElementDesc, tvElementLabel, tvFoodProcessingDesc, tvName,
          tvNutritionalDesc, tvNutritionalGrade, tvNutritionalScore, tvQualityDesc, tvQualityLabel,
          tvTitle, binding_viewAd, viewFoodRecommend, viewLoading, viewScroll);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the layout id instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees that callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
