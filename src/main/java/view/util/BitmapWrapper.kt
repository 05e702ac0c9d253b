/*
 * Wraps a Bitmap as a LoadedImage. Equality and hashCode delegate to the bitmap, so wrappers of
 * equal bitmaps are interchangeable as map keys.
 */
package view.util

import android.graphics.Bitmap

internal class BitmapWrapper(private val bitmap: Bitmap) : LoadedImage {

    fun getBitmap(): Bitmap {
        return bitmap;
    }

    override fun equals(other: Any?): Boolean {
        return other is BitmapWrapper && this.bitmap == other.bitmap;
    }

    override fun hashCode(): Int {
        return bitmap.hashCode();
    }

    override fun toString(): String {
        return "Bitmap(value=$bitmap)";
    }

}
