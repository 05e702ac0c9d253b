/*
 * Computes the highlighted pager indicator's rectangle from the style in owner, the current page
 * offset, the spacing between items and an optional item width. The constructor fixes the item
 * shape once. setProgress, setSpacing and setItemWidth store the state that computeBounds reads
 * later, and the getters read size, length and span straight from the style. computeBounds reuses
 * one RectF, so each call overwrites the previously returned rectangle. mode chooses how the
 * rectangle's edges follow the offset: 0 slides it, and any other value stretches it toward the
 * next item and then shrinks it.
 */
package ui.pager;

import app.util.DivViewUtils;

import android.graphics.RectF;

import indicator.IndicatorStyle;
import indicator.PaddedStyle;
import indicator.PlainStyle;
import indicator.SizedShape;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

import shape.ShapeStyle;

public final class IndicatorLayoutImpl implements IndicatorLayout {
    public final IndicatorStyle owner;
    public final RectF bounds = new RectF();
    public final DivViewUtils shape;
    /**
     * Fixed at construction; computeBounds and the other methods branch on whether it equals 0.
     */
    public final int mode;
    public float spacing;
    /**
     * Zero means unset, in which case computeBounds uses the active style's item width.
     */
    public float itemWidth;
    /**
     * Latest position passed to setProgress; it is scaled by spacing to move the rectangle's
     * edges.
     */
    public float offset;

    public IndicatorLayoutImpl(IndicatorStyle viewPagerImpl, int i) {
        this.mode = i;
        switch (i) {
            case 1: {
                this.owner = viewPagerImpl;
                ShapeStyle style = viewPagerImpl.itemStyle;
                DivViewUtils itemShape;
                if (style instanceof PlainStyle) {
                    itemShape = ((PlainStyle) style).shape;
                } else {
                    // Only PlainStyle and PaddedStyle are handled, and any other item style throws
                    // NoWhenBranchMatchedException.
                    if (!(style instanceof PaddedStyle)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PaddedStyle padded = (PaddedStyle) style;
                    SizedShape sized = padded.shape;
                    float span = padded.span;
                    // The shape's width and height are each increased by span; for example a 10 by
                    // 6 shape with span 2 passes 12 and 8.
                    itemShape = SizedShape.copyWithSize(sized, sized.width + span, sized.height + span, 4);
                }
                this.shape = itemShape;
                return;
            }
            default: {
                this.owner = viewPagerImpl;
                ShapeStyle style = viewPagerImpl.itemStyle;
                DivViewUtils itemShape;
                if (style instanceof PlainStyle) {
                    itemShape = ((PlainStyle) style).shape;
                } else {
                    if (!(style instanceof PaddedStyle)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PaddedStyle padded = (PaddedStyle) style;
                    SizedShape sized = padded.shape;
                    float span = padded.span;
                    itemShape = SizedShape.copyWithSize(sized, sized.width + span, sized.height + span, 4);
                }
                this.shape = itemShape;
                return;
            }
        }
    }

    @Override // ui.pager.IndicatorLayout
    public DivViewUtils getShape(int i) {
        switch (this.mode) {
            case 0:
                return this.shape;
            default:
                return this.shape;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public int getLength(int i) {
        switch (this.mode) {
            case 0:
                ShapeStyle style = this.owner.itemStyle;
                if (style instanceof PaddedStyle) {
                    return ((PaddedStyle) style).length;
                }
                return 0;
            default:
                ShapeStyle style2 = this.owner.itemStyle;
                if (style2 instanceof PaddedStyle) {
                    return ((PaddedStyle) style2).length;
                }
                return 0;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public void setProgress(float position, int index) {
        switch (this.mode) {
            case 0:
                this.offset = position;
                return;
            default:
                this.offset = position;
                return;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public void setSpacing(float spacing) {
        switch (this.mode) {
            case 0:
                this.spacing = spacing;
                return;
            default:
                this.spacing = spacing;
                return;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public RectF computeBounds(float x, float y, float measureSize, boolean reverse) {
        switch (this.mode) {
            // Slide mode. With x=50, spacing=20 and width 10 going forward, offset 0 gives 45..55,
            // 0.5 gives 55..65 and 1 gives 65..75, because both edges move by offset times
            // spacing. The right edge is capped at x plus spacing, and the left edge is held at no
            // less than its offset-0 position. Reverse mirrors this leftward, so 0.5 gives 35..45.
            case 0:
                float itemWidth = this.itemWidth;
                IndicatorStyle style = this.owner;
                // An itemWidth of exactly 0 falls back to the active style's width; the height
                // always comes from the active style.
                if (itemWidth == 0.0f) {
                    itemWidth = style.activeStyle.getItemSize().getWidth();
                }
                RectF rect = this.bounds;
                if (reverse) {
                    float spacing = this.spacing;
                    float start = x - RangesKt.coerceAtMost(this.offset * spacing, spacing);
                    float halfWidth = itemWidth / 2.0f;
                    rect.left = start - halfWidth;
                    rect.right = (x - RangesKt.coerceAtLeast(this.spacing * this.offset, 0.0f)) + halfWidth;
                } else {
                    float start = x + RangesKt.coerceAtLeast(this.spacing * this.offset, 0.0f);
                    float halfWidth = itemWidth / 2.0f;
                    rect.left = start - halfWidth;
                    rect.right = x + RangesKt.coerceAtMost(this.offset * this.spacing, this.spacing) + halfWidth;
                }
                rect.top = y - (style.activeStyle.getItemSize().getHeight() / 2.0f);
                rect.bottom = (style.activeStyle.getItemSize().getHeight() / 2.0f) + y;
                float left = rect.left;
                // The rectangle is shifted right so the left edge is not below 0, for example left
                // -3 moves by 3. The right-edge check runs last, so when the rectangle is wider
                // than measureSize that shift decides its final position.
                if (left < 0.0f) {
                    rect.offset(-left, 0.0f);
                }
                float right = rect.right;
                if (right > measureSize) {
                    rect.offset(-(right - measureSize), 0.0f);
                }
                return rect;
            // Stretch mode, which doubles the offset's effect. With x=50, spacing=20 and width 10
            // going forward, offset 0 gives 45..55, 0.25 gives 45..65 and 0.5 gives 45..75, as the
            // right edge covers the whole spacing. Then 0.75 gives 55..75 and 1 gives 65..75, as
            // the left edge catches up. Reverse mirrors this, with the left edge leading.
            default:
                float itemWidth2 = this.itemWidth;
                IndicatorStyle style2 = this.owner;
                if (itemWidth2 == 0.0f) {
                    itemWidth2 = style2.activeStyle.getItemSize().getWidth();
                }
                RectF rect2 = this.bounds;
                rect2.top = y - (style2.activeStyle.getItemSize().getHeight() / 2.0f);
                float spacing2 = this.spacing;
                if (reverse) {
                    float end = x - RangesKt.coerceAtLeast((this.offset - 0.5f) * spacing2 * 2.0f, 0.0f);
                    float halfWidth = itemWidth2 / 2.0f;
                    rect2.right = end + halfWidth;
                    rect2.left = (x - RangesKt.coerceAtMost(this.offset * spacing2 * 2.0f, spacing2)) - halfWidth;
                } else {
                    float end = x + RangesKt.coerceAtMost(this.offset * spacing2 * 2.0f, spacing2);
                    float halfWidth = itemWidth2 / 2.0f;
                    rect2.right = end + halfWidth;
                    rect2.left = (RangesKt.coerceAtLeast((this.offset - 0.5f) * this.spacing * 2.0f, 0.0f) + x) - halfWidth;
                }
                rect2.bottom = (style2.activeStyle.getItemSize().getHeight() / 2.0f) + y;
                float left2 = rect2.left;
                // This uses the same clamping as the slide branch: the left edge is moved to 0
                // first, and the right-edge shift is applied last.
                if (left2 < 0.0f) {
                    rect2.offset(-left2, 0.0f);
                }
                float right2 = rect2.right;
                if (right2 > measureSize) {
                    rect2.offset(-(right2 - measureSize), 0.0f);
                }
                return rect2;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public void setItemWidth(float itemWidth) {
        switch (this.mode) {
            case 0:
                this.itemWidth = itemWidth;
                return;
            default:
                this.itemWidth = itemWidth;
                return;
        }
    }

    @Override // ui.pager.IndicatorLayout
    public int getSize(int i) {
        switch (this.mode) {
            case 0:
                return this.owner.itemStyle.getSize();
            default:
                return this.owner.itemStyle.getSize();
        }
    }

    @Override // ui.pager.IndicatorLayout
    public float getSpan(int i) {
        switch (this.mode) {
            case 0:
                ShapeStyle style = this.owner.itemStyle;
                if (style instanceof PaddedStyle) {
                    return ((PaddedStyle) style).span;
                }
                return 0.0f;
            default:
                ShapeStyle style2 = this.owner.itemStyle;
                if (style2 instanceof PaddedStyle) {
                    return ((PaddedStyle) style2).span;
                }
                return 0.0f;
        }
    }
}
