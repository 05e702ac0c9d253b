/*
 * Binds the news details layout, giving typed access to twenty child views, among them two
 * RecyclerViews, a NestedScrollView and three ViewStubs. bind looks up each child by id in the
 * same order as the fields and stops at the first missing one, throwing a NullPointerException
 * named after it, so a partially bound object is never returned. The inflate overloads only create
 * the tree from the news details layout and hand it to bind, optionally attaching it to a parent
 * afterwards.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.scan.basers.ThinTextView;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final FrameLayout flMedia;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final ShapeableImageView ivVoice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final AppCompatTextView tvParse;

  /**
   * tvSource and tvTime are declared as ThinTextView and tvTitle as BoldTextView, so the layout
   * must use those exact view classes under these ids.
   */
  @NonNull
  public final ThinTextView tvSource;

  @NonNull
  public final ThinTextView tvTime;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * The three stub fields hold the ViewStub objects found at bind time. Once a stub is inflated it
   * removes itself from the hierarchy, so the field keeps pointing at the detached stub rather
   * than at the view that replaced it.
   */
  @NonNull
  public final ViewStub vsImage;

  @NonNull
  public final ViewStub vsVideo;

  @NonNull
  public final ViewStub vsVoice;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null before calling it.
   */
  private ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull FrameLayout flMedia,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivSource, @NonNull ShapeableImageView ivVoice,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvRecommend, @NonNull AppCompatTextView tvMediaUrl,
      @NonNull AppCompatTextView tvParse, @NonNull ThinTextView tvSource,
      @NonNull ThinTextView tvTime, @NonNull BoldTextView tvTitle,
      @NonNull AppCompatTextView tvViewAll, @NonNull View viewLine,
      @NonNull NestedScrollView viewScroll, @NonNull ViewStub vsImage, @NonNull ViewStub vsVideo,
      @NonNull ViewStub vsVoice) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flMedia = flMedia;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivSource = ivSource;
    this.ivVoice = ivVoice;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.rvRecommend = rvRecommend;
    this.tvMediaUrl = tvMediaUrl;
    this.tvParse = tvParse;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.viewLine = viewLine;
    this.viewScroll = viewScroll;
    this.vsImage = vsImage;
    this.vsVideo = vsVideo;
    this.vsVoice = vsVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached with no parent-derived layout parameters; the caller attaches
    // getRoot(), for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_news_details, parent, false);
    // parent is dereferenced only here, so passing null is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the reported id is the first absent one in this
      // order. For example, if both iv_cover and tv_time are missing, the message names iv_cover,
      // because tv_time is never searched.
      id = AppResources.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = AppResources.id.fl_media;
      FrameLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_source;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = AppResources.id.iv_voice;
      ShapeableImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = AppResources.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = AppResources.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = AppResources.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = AppResources.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = AppResources.id.tv_parse;
      AppCompatTextView tvParse = ViewBindings.findChildViewById(rootView, id);
      if (tvParse == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast happens at this assignment. A layout
      // that declares a different view class under tv_source fails here with ClassCastException,
      // not with the NullPointerException below.
      id = AppResources.id.tv_source;
      ThinTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The stubs are searched after every other child, so a missing stub is reported only when
      // the other seventeen views were all found. Because an inflated stub leaves the tree, bind
      // must run before any of them is inflated.
      id = AppResources.id.vs_image;
      ViewStub vsImage = ViewBindings.findChildViewById(rootView, id);
      if (vsImage == null) {
        break missingId;
      }

      id = AppResources.id.vs_video;
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      id = AppResources.id.vs_voice;
      ViewStub vsVoice = ViewBindings.findChildViewById(rootView, id);
      if (vsVoice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails with ClassCastException here,
      // even after all twenty lookups succeed.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, bannerAd, flMedia, ivBack,
          ivCover, ivSource, ivVoice, llTitle, rvContent, rvRecommend, tvMediaUrl, tvParse,
          tvSource, tvTime, tvTitle, tvViewAll, viewLine, viewScroll, vsImage, vsVideo, vsVoice);
    }
    // getResourceName maps the last assigned id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
