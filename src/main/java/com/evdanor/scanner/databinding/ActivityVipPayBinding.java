/*
 * Binds the children of the VIP pay layout, with a NestedScrollView as root, to typed public final
 * fields. These are seventeen children: image views, several RelativeLayout containers, a price
 * RecyclerView and text views from the platform and the project. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every child by id in a fixed order and stops at
 * the first one missing with a NullPointerException naming it; otherwise it builds the object
 * through the private constructor. The fields never change after that, and getRoot returns the
 * NestedScrollView root.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.BoldTextView;
import com.evdanor.scanner.ui.widget.RoundedImageView;
import com.scan.basers.ThinTextView;

public final class ActivityVipPayBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind, so the layout's root must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flRefresh;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLifetimeClose;

    /**
     * RoundedImageView is a project widget; the typed assignment in bind inserts a cast, so the
     * layout must declare iv_lifetime_member with that class or a subclass.
     */
    @NonNull
    public final RoundedImageView ivLifetimeMember;

    @NonNull
    public final ImageView ivVipBg;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlLifetimeContainer;

    @NonNull
    public final RelativeLayout rlLifetimeHeader;

    @NonNull
    public final RelativeLayout rlLifetimeMember;

    @NonNull
    public final RelativeLayout rlNoLifetimeContainer;

    @NonNull
    public final RelativeLayout rlTopContainer;

    /**
     * Only the RecyclerView widget is bound here; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvPriceList;

    /**
     * ThinTextView comes from another package; the layout must declare tv_bottom_remind with that
     * type, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final ThinTextView tvBottomRemind;

    @NonNull
    public final TextView tvConfirmPay;

    @NonNull
    public final BoldTextView tvRefresh;

    @NonNull
    public final TextView tvResumePurchase;

    /**
     * Private, so instances come only from bind, which passes the root and the seventeen children
     * in declaration order, each checked non-null.
     */
    private ActivityVipPayBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout flRefresh, @NonNull ImageView ivClose,
            @NonNull ImageView ivLifetimeClose, @NonNull RoundedImageView ivLifetimeMember,
            @NonNull ImageView ivVipBg, @NonNull LinearLayout llEmpty,
            @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlLifetimeContainer,
            @NonNull RelativeLayout rlLifetimeHeader, @NonNull RelativeLayout rlLifetimeMember,
            @NonNull RelativeLayout rlNoLifetimeContainer, @NonNull RelativeLayout rlTopContainer,
            @NonNull RecyclerView rvPriceList, @NonNull ThinTextView tvBottomRemind,
            @NonNull TextView tvConfirmPay, @NonNull BoldTextView tvRefresh,
            @NonNull TextView tvResumePurchase) {
        this.rootView = rootView;
        this.flRefresh = flRefresh;
        this.ivClose = ivClose;
        this.ivLifetimeClose = ivLifetimeClose;
        this.ivLifetimeMember = ivLifetimeMember;
        this.ivVipBg = ivVipBg;
        this.llEmpty = llEmpty;
        this.rlHeader = rlHeader;
        this.rlLifetimeContainer = rlLifetimeContainer;
        this.rlLifetimeHeader = rlLifetimeHeader;
        this.rlLifetimeMember = rlLifetimeMember;
        this.rlNoLifetimeContainer = rlNoLifetimeContainer;
        this.rlTopContainer = rlTopContainer;
        this.rvPriceList = rvPriceList;
        this.tvBottomRemind = tvBottomRemind;
        this.tvConfirmPay = tvConfirmPay;
        this.tvRefresh = tvRefresh;
        this.tvResumePurchase = tvResumePurchase;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; attaching happens in the addView
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_vip_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step records id before it searches, so after a break id holds the first missing
        // view in this order. For example, if fl_refresh and iv_close are found but
        // iv_lifetime_close is not, the exception names iv_lifetime_close, and the fourteen
        // lookups after it are skipped.
        missingId: {
            id = AppResources.id.fl_refresh;
            FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
            if (flRefresh == null) {
                break missingId;
            }

            id = AppResources.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.id.iv_lifetime_close;
            ImageView ivLifetimeClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLifetimeClose == null) {
                break missingId;
            }

            id = AppResources.id.iv_lifetime_member;
            RoundedImageView ivLifetimeMember = ViewBindings.findChildViewById(rootView, id);
            if (ivLifetimeMember == null) {
                break missingId;
            }

            id = AppResources.id.iv_vip_bg;
            ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = AppResources.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = AppResources.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = AppResources.id.rl_lifetime_container;
            RelativeLayout rlLifetimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlLifetimeContainer == null) {
                break missingId;
            }

            id = AppResources.id.rl_lifetime_header;
            RelativeLayout rlLifetimeHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlLifetimeHeader == null) {
                break missingId;
            }

            id = AppResources.id.rl_lifetime_member;
            RelativeLayout rlLifetimeMember = ViewBindings.findChildViewById(rootView, id);
            if (rlLifetimeMember == null) {
                break missingId;
            }

            id = AppResources.id.rl_no_lifetime_container;
            RelativeLayout rlNoLifetimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNoLifetimeContainer == null) {
                break missingId;
            }

            id = AppResources.id.rl_top_container;
            RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlTopContainer == null) {
                break missingId;
            }

            id = AppResources.id.rv_price_list;
            // Lookup is by id under the root; the list's contents play no part in whether the
            // binding succeeds.
            RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceList == null) {
                break missingId;
            }

            id = AppResources.id.tv_bottom_remind;
            ThinTextView tvBottomRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRemind == null) {
                break missingId;
            }

            id = AppResources.id.tv_confirm_pay;
            TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPay == null) {
                break missingId;
            }

            id = AppResources.id.tv_refresh;
            BoldTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = AppResources.id.tv_resume_purchase;
            TextView tvResumePurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvResumePurchase == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so a root of another type fails with
            // ClassCastException only after all seventeen children were found.
            return new ActivityVipPayBinding((NestedScrollView) rootView, flRefresh, ivClose,
                    ivLifetimeClose, ivLifetimeMember, ivVipBg, llEmpty, rlHeader,
                    rlLifetimeContainer, rlLifetimeHeader, rlLifetimeMember, rlNoLifetimeContainer,
                    rlTopContainer, rvPriceList, tvBottomRemind, tvConfirmPay, tvRefresh,
                    tvResumePurchase);
        }
        // Reached only through a break from the block above. getResourceName gives a name of the
        // form package:id/entry, so the message points at the layout entry, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
