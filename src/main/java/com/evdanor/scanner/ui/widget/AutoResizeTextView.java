/*
 * A TextView that chooses the largest size, starting at a maximum and stepping down one dp at a
 * time, at which its current text fits a pixel width, stopping at a minimum. Sizing runs only
 * inside updateView, so text set later keeps the last chosen size until updateView is called
 * again.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private float maxTextSize;
    /**
     * Pixel width compared against the measured text bounds; it defaults to Integer.MAX_VALUE, so
     * nothing shrinks until updateView sets a limit.
     */
    private int maxWidth;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        this.minTextSize = 10.0f;
        this.maxTextSize = 15.0f;
        this.maxWidth = Integer.MAX_VALUE;
        init();
    }

    private final void init() {
    }

    // Shrinks the text one dp at a time until it fits maxWidth or reaches minTextSize.
    private final void resizeText() {
        float textSize = this.maxTextSize;
        Rect rect = new Rect();
        String text = getText().toString();
        getPaint().setTextSize(TypedValue.applyDimension(1, textSize, getResources().getDisplayMetrics()));
        getPaint().getTextBounds(text, 0, text.length(), rect);
        // Example: with max 15, min 10, maxWidth 100 and text measuring 120 px at 15 dp, the size
        // drops to 14, then 13, and so on until the width is at most 100 or the size reaches 10.
        // If min exceeds max, the loop never runs and max is used.
        while (rect.width() > this.maxWidth && textSize > this.minTextSize) {
            textSize -= 1.0f;
            getPaint().setTextSize(TypedValue.applyDimension(1, textSize, getResources().getDisplayMetrics()));
            getPaint().getTextBounds(text, 0, text.length(), rect);
        }
        // The paint was changed only for measuring, so the chosen size is applied through the view
        // in the same dp unit (1) used above.
        setTextSize(1, textSize);
        invalidate();
    }

    public void updateView(float maxTextSize, float minTextSize, int maxWidth) {
        this.minTextSize = minTextSize;
        this.maxTextSize = maxTextSize;
        this.maxWidth = maxWidth;
        resizeText();
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.minTextSize = 10.0f;
        this.maxTextSize = 15.0f;
        this.maxWidth = Integer.MAX_VALUE;
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.minTextSize = 10.0f;
        this.maxTextSize = 15.0f;
        this.maxWidth = Integer.MAX_VALUE;
        init();
    }
}
