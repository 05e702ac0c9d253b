/*
 * Binds the seven children of the version update layout, two image views and five text views, to
 * public final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view by id in a fixed order and throws on the first one missing; otherwise it builds
 * the object through the private constructor, and getRoot then returns the ConstraintLayout root.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;

public final class ActivityVersionUpdateBinding implements ViewBinding {

    /**
     * Cast from the view given to bind, so that view must be a ConstraintLayout, or construction
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivTop;

    /**
     * Assigning the lookup result to BoldTextView adds a checked cast, so tv_close, tv_ok and
     * tv_title must be declared with that class in the layout.
     */
    @NonNull
    public final BoldTextView tvClose;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final BoldTextView tvOk;

    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private ActivityVersionUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivTop,
            @NonNull BoldTextView tvClose, @NonNull AppCompatTextView tvContent,
            @NonNull BoldTextView tvOk, @NonNull BoldTextView tvTitle,
            @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivTop = ivTop;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params and never attaches; the explicit
        // addView does that. parent must not be null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_version_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each search, so after a break it names the first view missing in this
        // order. For example, if iv_logo and iv_top exist but tv_close does not, the message names
        // tv_close and the remaining views are not searched.
        missingId: {
            id = AppResources.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = AppResources.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = AppResources.id.tv_close;
            BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = AppResources.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = AppResources.id.tv_ok;
            BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_version;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The root itself is not looked up; this cast is what checks its type.
            return new ActivityVersionUpdateBinding((ConstraintLayout) rootView, ivLogo, ivTop,
                    tvClose, tvContent, tvOk, tvTitle, tvVersion);
        }
        // Reached only from a break; converts the numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
