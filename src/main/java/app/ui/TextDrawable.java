/*
 * Drawable that paints one line of text, measured by a LabelPainter built from the same
 * LabelStyle, centred in its bounds and shifted by the style's offsets. Calls to setAlpha and
 * setColorFilter have no effect.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.ui.style.LabelStyle;

public final class TextDrawable extends Drawable {
	public final LabelStyle config;
	public final LabelPainter labelPainter;
	public final RectF bounds;

	public TextDrawable(LabelStyle config) {
		this.config = config;
		this.labelPainter = new LabelPainter(config);
		this.bounds = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		// Copied on every draw so the centre follows the current bounds.
		this.bounds.set(getBounds());
		float cx = this.bounds.centerX();
		float cy = this.bounds.centerY();
		LabelPainter painter = this.labelPainter;
		String text = painter.text;
		if (text != null) {
			// x is the text's left edge and y its baseline, hence centre minus half width and
			// centre plus half height; e.g. centre (50, 30), halves 20 and 8, offsets (2, -1) give
			// (32, 37).
			canvas.drawText(text,
			                (cx - painter.halfWidth) + painter.config.offsetX,
			                cy + painter.halfHeight + painter.config.offsetY,
			                painter.paint);
		}
	}

	@Override
	public int getOpacity() {
		// Only the text pixels are painted, so the rest stays transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getIntrinsicWidth() {
		// Width comes from the measured text width.
		// For example, text width 40 with offsetX -6 gives 46.
		float width = this.labelPainter.halfWidth * 2 + Math.abs(this.config.offsetX);
		return (int) width;
	}

	@Override
	public int getIntrinsicHeight() {
		// Uses the style's height, not a measured one; e.g. height 24 with offsetY -4 gives 28,
		// and any fraction is truncated.
		float height = this.config.height + Math.abs(this.config.offsetY);
		return (int) height;
	}
}
