/*
 * Draws a QR code onto a remote template image so that it fills a quadrilateral given by four
 * corner strings in the style template. `updateView` parses the corners, orders them by angle
 * around their centroid, and derives the code's pixel size from the side length when the corners
 * form a square. It then loads the template image with Glide and merges it with the code through
 * `BitmapUtils.combineBitmaps`. If the image fails to load, `showDefaultView` shows the plain code
 * instead. `bitmap` exposes the last merged result.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.network.entity.resp.QrcodeStyleTemplate
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.utils.BitmapUtils
import kotlin.math.atan2
import kotlin.math.sqrt

class CombineImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr) {

    /**
     * Set only when a template image loads and is merged. It stays null after `showDefaultView`
     * and after any failed or skipped `updateView`.
     */
    private var mCombineBitmap: Bitmap? = null

    val bitmap: Bitmap?
        get() = mCombineBitmap

    /**
     * Calculate the side length of the square if the points form a square.
     */
    private fun calculateSquareSideLength(points: List<Pair<Float, Float>>): Float? =
        if (isSquare(points)) distance(points[0], points[1]) else null

    /**
     * Calculate the Euclidean distance between two points.
     */
    private fun distance(p1: Pair<Float, Float>, p2: Pair<Float, Float>): Float =
        sqrt((p1.first - p2.first) * (p1.first - p2.first) + (p1.second - p2.second) * (p1.second - p2.second))

    /**
     * Check if the points form a square.
     */
    private fun isSquare(points: List<Pair<Float, Float>>): Boolean {
        if (points.size != 4) return false // Must be exactly four points.

        // Calculate the distances between all pairs of points.
        val distances = mutableListOf<Float>()
        // Four points give six pairwise distances. After sorting, the four smallest are the sides
        // and the two largest are the diagonals.
        for (i in points.indices) {
            for (j in i + 1 until points.size) {
                distances.add(distance(points[i], points[j]))
            }
        }

        distances.sort()
        // Each length is truncated with `toInt` before comparing. For corners
        // (0,0),(100,0),(100,100),(0,100) the sides are 100, the diagonals are 141.42 and side
        // times sqrt(2) is 141.42, so all three checks compare equal integers.
        return distances[0].toInt() == distances[1].toInt() && distances[1].toInt() == distances[2].toInt() && distances[2].toInt() == distances[3].toInt()   // The four sides are equal
                 && distances[4].toInt() == distances[5].toInt()   // The two diagonals are equal
                 && distances[4].toInt() ==  (distances[0] * sqrt(2.0).toFloat()).toInt() // Diagonal == side * sqrt(2)
    }

    /**
     * Clean and convert a String to a Pair<Float, Float>.
     */
    private fun parseCoordinates(param: String?): Pair<Float, Float>? = if (param == null) null else try {
        // The second number becomes the first pair element, so "10,20" yields (20f, 10f). Any
        // input that does not split into exactly two numeric parts yields null.
        val arr = param.trim().split(",")
        if (arr.size == 2) {
            Pair(arr[1].toFloat(), arr[0].toFloat())
        } else null
    } catch (ignored: Exception) {
        null
    }

    /**
     * Sort the points in a clockwise or counterclockwise order.
     */
    private fun sortPoints(points: List<Pair<Float, Float>>): List<Pair<Float, Float>> {
        if (points.size != 4) {
            throw IllegalArgumentException("Points list must contain exactly 4 points")
        }

        // Calculate the centroid of the points
        val centroidX = points.map { it.first }.average().toFloat()
        val centroidY = points.map { it.second }.average().toFloat()

        // Points are ordered by ascending angle from the centroid, so neighbours in the result are
        // neighbours on the outline. With centroid (50,50), the corners
        // (0,0),(100,0),(100,100),(0,100) get angles -3π/4, -π/4, π/4 and 3π/4, and stay in that
        // order.
        return points.sortedWith { a, b ->
            val angleA = atan2(a.second - centroidY, a.first - centroidX)
            val angleB = atan2(b.second - centroidY, b.first - centroidX)
            compareValues(angleA, angleB)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun showDefaultView(barcode: Barcode) {
        val bitmap = BarcodeImageProduct.productBitmap(barcode, 2000, 2000, 2)
        setRadius(0f)
        setImageBitmap(bitmap)
    }

    fun updateView(qrcodeStyleTemplate: QrcodeStyleTemplate, barcode: Barcode) {
        try {
            val pairList = mutableListOf<Pair<Float, Float>>()
            // Parse the coordinates.
            val p1 = parseCoordinates(qrcodeStyleTemplate.coordinateOne)
            val p2 = parseCoordinates(qrcodeStyleTemplate.coordinateTwo)
            val p3 = parseCoordinates(qrcodeStyleTemplate.coordinateThree)
            val p4 = parseCoordinates(qrcodeStyleTemplate.coordinateFour)
            // If any coordinate fails to parse, the list stays empty, the size check below fails,
            // and the view is left as it was.
            if (p1 != null && p2 != null && p3 != null && p4 != null) {
                pairList.add(p1)
                pairList.add(p2)
                pairList.add(p3)
                pairList.add(p4)
                sortPoints(pairList).let { pairList.clear(); pairList.addAll(it) }
            }
            if (pairList.size == 4) {
                val sideLength = calculateSquareSideLength(pairList)
                // A non-square quadrilateral falls back to a 200-pixel code.
                val size = if (sideLength != null) sideLength.toInt() else 200
                // Generate the barcode
                val color = Color.parseColor(qrcodeStyleTemplate.color.trim())
                val foregroundBitmap = BarcodeImageProduct.productBitmap(barcode, size, size, 0, color, 0)

                Glide.with(this).asBitmap().load(qrcodeStyleTemplate.imgUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // `pairList` is captured by this callback, so it carries the sorted
                        // corners into the merge.
                        mCombineBitmap = BitmapUtils.combineBitmaps(resource, foregroundBitmap, pairList)
                        setImageBitmap(mCombineBitmap)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A failed template load replaces the view content with the standalone
                        // code.
                        showDefaultView(barcode)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        } catch (e: Exception) {
        }
    }

}
