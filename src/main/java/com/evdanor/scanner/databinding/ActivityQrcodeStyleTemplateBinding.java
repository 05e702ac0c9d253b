/*
 * Binds the activity_qrcode_style_template layout, whose root is a RelativeLayout, to nine typed,
 * non-null fields. These are a back icon, a scan-failure icon and its container, a bottom confirm
 * row and its text, a header, a list, and status and navigation bar views. inflate creates the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order. It either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not find, so no binding is ever partly filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;

public final class ActivityQrcodeStyleTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanFail;

  @NonNull
  public final LinearLayout llBottomConfirm;

  @NonNull
  public final LinearLayout llFailContainer;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvConfirm;

  private ActivityQrcodeStyleTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivScanFail,
      @NonNull LinearLayout llBottomConfirm, @NonNull LinearLayout llFailContainer,
      @NonNull View navigationBar, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvList, @NonNull View statusBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScanFail = ivScanFail;
    this.llBottomConfirm = llBottomConfirm;
    this.llFailContainer = llFailContainer;
    this.navigationBar = navigationBar;
    this.rlHeader = rlHeader;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached, so the root carries no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeStyleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_qrcode_style_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeStyleTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // with both iv_back and tv_confirm absent, the message names iv_back alone.
      id = AppResources.id.iv_back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // that has this id but is a different class throws ClassCastException instead of producing
      // the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_scan_fail;
      ImageView ivScanFail = ViewBindings.findChildViewById(rootView, id);
      if (ivScanFail == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_confirm;
      LinearLayout llBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llBottomConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ll_fail_container;
      LinearLayout llFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFailContainer == null) {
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

      id = AppResources.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = AppResources.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityQrcodeStyleTemplateBinding((RelativeLayout) rootView, ivBack, ivScanFail,
          llBottomConfirm, llFailContainer, navigationBar, rlHeader, rvList, statusBar, tvConfirm);
    }
    // Turns the numeric id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
