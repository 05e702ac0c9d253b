/*
 * Binds the children of the transparent scan loading-or-fail layout to typed public final fields,
 * so callers get them without their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind; bind can also be called directly on a root that is already inflated.
 * bind finds each required child by id in a fixed order, wraps the ad area in its own binding, and
 * builds the object through the private constructor. Once built, the fields never change, and
 * getRoot returns the same RelativeLayout that rlContainer points at.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.scanner.AppResources;

import ads.AdContainerBinding;

public final class ActivityTransparentScanLoadingOrFailBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivScanFail;

    @NonNull
    public final LinearLayout llResetScan;

    @NonNull
    public final LinearLayout llScanBanknotes;

    @NonNull
    public final LinearLayout llScanCoin;

    @NonNull
    public final LinearLayout llScanFail;

    @NonNull
    public final LinearLayout llScanFoods;

    @NonNull
    public final LottieAnimationView lottieScanBanknotes;

    @NonNull
    public final LottieAnimationView lottieScanCoin;

    @NonNull
    public final LottieAnimationView lottieScanFoods;

    /**
     * Not looked up by id: bind assigns the root itself here, so rlContainer and getRoot() are the
     * same object.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvResetScan;

    /**
     * Holds a nested binding built from the view with id view_ad, not the raw view, so the ad
     * area's own views are reached through this field.
     */
    @NonNull
    public final AdContainerBinding viewAd;

    /**
     * Private, so instances come only from bind, after every lookup there has returned a non-null
     * view.
     */
    private ActivityTransparentScanLoadingOrFailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivScanFail,
            @NonNull LinearLayout llResetScan, @NonNull LinearLayout llScanBanknotes,
            @NonNull LinearLayout llScanCoin, @NonNull LinearLayout llScanFail,
            @NonNull LinearLayout llScanFoods, @NonNull LottieAnimationView lottieScanBanknotes,
            @NonNull LottieAnimationView lottieScanCoin,
            @NonNull LottieAnimationView lottieScanFoods,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvResetScan,
            @NonNull AdContainerBinding viewAd) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivScanFail = ivScanFail;
        this.llResetScan = llResetScan;
        this.llScanBanknotes = llScanBanknotes;
        this.llScanCoin = llScanCoin;
        this.llScanFail = llScanFail;
        this.llScanFoods = llScanFoods;
        this.lottieScanBanknotes = lottieScanBanknotes;
        this.lottieScanCoin = lottieScanCoin;
        this.lottieScanFoods = lottieScanFoods;
        this.rlContainer = rlContainer;
        this.tvResetScan = tvResetScan;
        this.viewAd = viewAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentScanLoadingOrFailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentScanLoadingOrFailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build the root's layout params from it, but never
        // attaches here; attaching is done by the addView below. When attachToParent is true,
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(AppResources.layout.activity_transparent_scan_loading_or_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentScanLoadingOrFailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before it searches, so a break leaves id holding the first id, in this
        // order, that was not found, and later views are never searched.
        // ViewBindings.findChildViewById searches below rootView, not rootView itself.
        missingId: {
            id = AppResources.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.id.iv_scan_fail;
            ImageView ivScanFail = ViewBindings.findChildViewById(rootView, id);
            if (ivScanFail == null) {
                break missingId;
            }

            id = AppResources.id.ll_reset_scan;
            LinearLayout llResetScan = ViewBindings.findChildViewById(rootView, id);
            if (llResetScan == null) {
                break missingId;
            }

            id = AppResources.id.ll_scan_banknotes;
            LinearLayout llScanBanknotes = ViewBindings.findChildViewById(rootView, id);
            if (llScanBanknotes == null) {
                break missingId;
            }

            id = AppResources.id.ll_scan_coin;
            LinearLayout llScanCoin = ViewBindings.findChildViewById(rootView, id);
            if (llScanCoin == null) {
                break missingId;
            }

            id = AppResources.id.ll_scan_fail;
            LinearLayout llScanFail = ViewBindings.findChildViewById(rootView, id);
            if (llScanFail == null) {
                break missingId;
            }

            id = AppResources.id.ll_scan_foods;
            LinearLayout llScanFoods = ViewBindings.findChildViewById(rootView, id);
            if (llScanFoods == null) {
                break missingId;
            }

            id = AppResources.id.lottie_scan_banknotes;
            LottieAnimationView lottieScanBanknotes = ViewBindings.findChildViewById(rootView, id);
            if (lottieScanBanknotes == null) {
                break missingId;
            }

            id = AppResources.id.lottie_scan_coin;
            LottieAnimationView lottieScanCoin = ViewBindings.findChildViewById(rootView, id);
            if (lottieScanCoin == null) {
                break missingId;
            }

            id = AppResources.id.lottie_scan_foods;
            LottieAnimationView lottieScanFoods = ViewBindings.findChildViewById(rootView, id);
            if (lottieScanFoods == null) {
                break missingId;
            }

            // No lookup here: the root doubles as the container, and this cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = AppResources.id.tv_reset_scan;
            TextView tvResetScan = ViewBindings.findChildViewById(rootView, id);
            if (tvResetScan == null) {
                break missingId;
            }

            id = AppResources.id.view_ad;
            View viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            // Called only after view_ad has been found; any lookups inside that view are done by
            // AdContainerBinding.
            AdContainerBinding binding_viewAd = AdContainerBinding.bind(viewAd);

            return new ActivityTransparentScanLoadingOrFailBinding((RelativeLayout) rootView,
                    ivClose, ivScanFail, llResetScan, llScanBanknotes, llScanCoin, llScanFail,
                    llScanFoods, lottieScanBanknotes, lottieScanCoin, lottieScanFoods, rlContainer,
                    tvResetScan, binding_viewAd);
        }
        // Reached only through a break. getResourceName turns the int id into a name of the form
        // package:type/entry, so a missing tv_reset_scan gives a message ending in
        // id/tv_reset_scan instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
