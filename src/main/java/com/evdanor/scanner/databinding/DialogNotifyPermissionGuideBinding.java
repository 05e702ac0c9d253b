/*
 * Holds direct references to the views of the notification-permission guide dialog layout: a close
 * icon, a top image, an enable text and three content lines. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * root to bind. bind checks that each of the six required child ids exists and only then builds
 * the instance with final fields. If any id is missing, construction stops with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class DialogNotifyPermissionGuideBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed FrameLayout because bind casts the passed view to that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final TextView tvEnableNow;

    @NonNull
    public final BoldTextView tvNotifyFirstContent;

    @NonNull
    public final BoldTextView tvNotifySecondContent;

    @NonNull
    public final TextView tvNotifyThirdContent;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private DialogNotifyPermissionGuideBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
            @NonNull TextView tvEnableNow, @NonNull BoldTextView tvNotifyFirstContent,
            @NonNull BoldTextView tvNotifySecondContent, @NonNull TextView tvNotifyThirdContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTopBg = ivTopBg;
        this.tvEnableNow = tvEnableNow;
        this.tvNotifyFirstContent = tvNotifyFirstContent;
        this.tvNotifySecondContent = tvNotifySecondContent;
        this.tvNotifyThirdContent = tvNotifyThirdContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotifyPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotifyPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always refused here and done manually below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.dialog_notify_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotifyPermissionGuideBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup first stores its id, so after a break, id still holds the
        // first view that was not found and the code after the block can report it.
        missingId: {
            id = AppResources.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = AppResources.id.tv_enable_now;
            TextView tvEnableNow = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableNow == null) {
                break missingId;
            }

            id = AppResources.id.tv_notify_first_content;
            BoldTextView tvNotifyFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyFirstContent == null) {
                break missingId;
            }

            id = AppResources.id.tv_notify_second_content;
            BoldTextView tvNotifySecondContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifySecondContent == null) {
                break missingId;
            }

            id = AppResources.id.tv_notify_third_content;
            TextView tvNotifyThirdContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyThirdContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even when all
            // six children were found.
            return new DialogNotifyPermissionGuideBinding((FrameLayout) rootView, ivClose, ivTopBg,
                    tvEnableNow, tvNotifyFirstContent, tvNotifySecondContent, tvNotifyThirdContent);
        }
        // Example: if iv_close is found but iv_top_bg is not, id holds the iv_top_bg id and the
        // message ends with its full resource name, of the form package:id/iv_top_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
