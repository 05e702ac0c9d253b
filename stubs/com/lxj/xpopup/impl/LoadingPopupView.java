// Stand-in for com.lxj.xpopup.impl.LoadingPopupView (XPopup 2.x, not served): a centred dark card
// with a spinner and an optional title, built in code. The app drives it through the one-letter
// members it uses: v the style, C the title (hidden when empty), a() to apply them to the view
// (safe before or after show), B a flag every caller sets to true before addInnerContent; the
// stand-in has no use for it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    public enum Style {
        Spinner
    }

    public Style v = Style.Spinner;
    public boolean B;
    public CharSequence C;

    private ProgressBar progressView;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        Context ctx = getContext();
        float dp = ctx.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (100 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);

        progressView = new ProgressBar(ctx);
        progressView.setIndeterminate(true);
        root.addView(progressView, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));

        titleView = new TextView(ctx);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, (int) (12 * dp), 0, 0);
        root.addView(titleView);
        return root;
    }

    /** Applies the style and title to the view. */
    public void a() {
        if (titleView == null) {
            return;
        }
        progressView.setVisibility(v == Style.Spinner ? VISIBLE : GONE);
        titleView.setText(C);
        titleView.setVisibility(TextUtils.isEmpty(C) ? GONE : VISIBLE);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        a();
    }
}
