/*
 * Builds a typed holder for a preview layout whose root is a FrameLayout with four
 * ShapeableImageView children and one BoldTextView child. Both inflate overloads load the layout
 * and pass the result to bind. bind finds each child by resource ID and hands them to the private
 * constructor. An object therefore exists only once all five child views have been found, and
 * getRoot returns the same FrameLayout that bind received.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ViewLoyaltyCardDesignPreviewBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView ivDesignBlurBg;

    @NonNull
    public final ShapeableImageView ivDesignBlurBgBlack;

    @NonNull
    public final ShapeableImageView ivDesignImage;

    @NonNull
    public final ShapeableImageView ivDesignImageBg;

    @NonNull
    public final BoldTextView tvDesignName;

    @NonNull
    private final FrameLayout rootView;

    private ViewLoyaltyCardDesignPreviewBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView iv_design_blur_bg, @NonNull ShapeableImageView iv_design_blur_bg_black, @NonNull ShapeableImageView iv_design_image, @NonNull ShapeableImageView iv_design_image_bg, @NonNull BoldTextView tv_design_name) {
        this.rootView = rootView;
        this.ivDesignBlurBg = iv_design_blur_bg;
        this.ivDesignBlurBgBlack = iv_design_blur_bg_black;
        this.ivDesignImage = iv_design_image;
        this.ivDesignImageBg = iv_design_image_bg;
        this.tvDesignName = tv_design_name;
    }

    @NonNull
    public static ViewLoyaltyCardDesignPreviewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always holds the ID of the check in progress.
        // If a lookup returns null, the error names that exact view. The order of the checks
        // decides which missing view is reported when several are absent.
        int id = AppResources.id.iv_design_blur_bg;
        ShapeableImageView iv_design_blur_bg = ViewBindings.findChildViewById(rootView, id);
        if (iv_design_blur_bg != null) {
            id = AppResources.id.iv_design_blur_bg_black;
            ShapeableImageView iv_design_blur_bg_black = ViewBindings.findChildViewById(rootView, id);
            if (iv_design_blur_bg_black != null) {
                id = AppResources.id.iv_design_image;
                ShapeableImageView iv_design_image = ViewBindings.findChildViewById(rootView, id);
                if (iv_design_image != null) {
                    id = AppResources.id.iv_design_image_bg;
                    ShapeableImageView iv_design_image_bg = ViewBindings.findChildViewById(rootView, id);
                    if (iv_design_image_bg != null) {
                        id = AppResources.id.tv_design_name;
                        BoldTextView tv_design_name = ViewBindings.findChildViewById(rootView, id);
                        if (tv_design_name != null) {
                            // The root itself is cast here, after every child has been found. A
                            // root that is not a FrameLayout fails with ClassCastException rather
                            // than the missing-view error.
                            return new ViewLoyaltyCardDesignPreviewBinding((FrameLayout) rootView, iv_design_blur_bg, iv_design_blur_bg_black, iv_design_image, iv_design_image_bg, tv_design_name);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the stored id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLoyaltyCardDesignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes from the layout resource are not
        // applied, because LayoutInflater has no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoyaltyCardDesignPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops inflate from attaching the view itself; attaching is done by addView below
        // instead. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View rootView = inflater.inflate(AppResources.layout.view_loyalty_card_design_preview, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
