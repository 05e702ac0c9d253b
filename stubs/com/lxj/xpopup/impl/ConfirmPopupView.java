// Stand-in for com.lxj.xpopup.impl.ConfirmPopupView (XPopup 2.x, not served): a centred card with a
// title, a message and Cancel / Confirm buttons, built in code. The app sets its texts and listener
// through the one-letter fields it uses (C title, D content, E cancel text, F confirm text,
// v confirm listener) or through the setters; null button texts fall back to the system's
// "Cancel" / "OK". Either button closes the popup; Confirm then calls v.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {

    /** Title; hidden when empty. */
    public CharSequence C;
    /** Message. */
    public CharSequence D;
    /** Cancel button text. */
    public CharSequence E;
    /** Confirm button text. */
    public CharSequence F;
    /** Called after Confirm closes the popup. */
    public OnConfirmListener v;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        F = text;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        E = text;
        return this;
    }

    @Override
    protected View createContentView() {
        Context ctx = getContext();
        float dp = ctx.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);
        int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.8f);
        root.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(ctx);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF222222);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(titleView);

        contentView = new TextView(ctx);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(0xFF555555);
        contentView.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancelView = button(ctx, dp, 0xFF666666);
        confirmView = button(ctx, dp, 0xFF1E6FFF);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons);

        cancelView.setOnClickListener(view -> dismiss());
        confirmView.setOnClickListener(view -> {
            final OnConfirmListener listener = v;
            dismissWith(listener == null ? null : listener::onConfirm);
        });
        return root;
    }

    private static TextView button(Context ctx, float dp, int color) {
        TextView b = new TextView(ctx);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setTextColor(color);
        b.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        b.setClickable(true);
        return b;
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        if (titleView == null) {
            return;
        }
        titleView.setText(C);
        titleView.setVisibility(TextUtils.isEmpty(C) ? GONE : VISIBLE);
        contentView.setText(D);
        contentView.setVisibility(TextUtils.isEmpty(D) ? GONE : VISIBLE);
        cancelView.setText(TextUtils.isEmpty(E) ? getContext().getString(android.R.string.cancel) : E);
        confirmView.setText(TextUtils.isEmpty(F) ? getContext().getString(android.R.string.ok) : F);
    }
}
