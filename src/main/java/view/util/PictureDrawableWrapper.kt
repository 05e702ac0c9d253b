/*
 * Wraps a PictureDrawable as a LoadedImage. equals and hashCode delegate to the drawable, so two
 * wrappers of the same drawable compare equal and hash alike.
 */
package view.util

import android.graphics.drawable.PictureDrawable

internal class PictureDrawableWrapper(private val pictureDrawable: PictureDrawable) : LoadedImage {

    fun getPictureDrawable(): PictureDrawable {
        return pictureDrawable;
    }

    override fun equals(other: Any?): Boolean {
        return other is PictureDrawableWrapper && this.pictureDrawable == other.pictureDrawable
    }

    override fun hashCode(): Int {
        return this.pictureDrawable.hashCode();
    }

    override fun toString(): String {
        return "PictureDrawable(value=$pictureDrawable)";
    }

}
