package com.evdanor.scanner.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Bitmap helpers shared by the scan screens, the share cards and the notifications: view
 * snapshots, camera-frame conversion, rotate/crop/scale, blur, compression, and saving to a
 * file, the gallery or the share cache.
 */
object BitmapUtils {

    // ---------------- view snapshots ----------------

    /** Draws a laid-out view at its current size (null when it has no size yet). */
    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Draws a laid-out view at its current size over [bgColor]. */
    @JvmStatic
    @JvmOverloads
    fun viewToBitmap(view: View, bgColor: Int = Color.WHITE): Bitmap =
        viewToBitmap(view, view.height, bgColor)

    /** Draws the top [height] px of a laid-out view over [bgColor]. */
    @JvmStatic
    fun viewToBitmap(view: View, height: Int, bgColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(max(view.width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(bgColor)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Lays out a view that is not on screen (an inflated share card) at exactly [width] x [height]
     * and draws it.
     */
    @JvmStatic
    fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        val w = max(width, 1)
        val h = max(height, 1)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(
            w, h,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    // ---------------- camera frames ----------------

    /** Decodes a captured frame (JPEG in the first plane) to a bitmap, unrotated. */
    @JvmStatic
    fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
        return try {
            val buffer = image.planes[0].buffer
            buffer.rewind()
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degrees: Int): Bitmap? {
        if (bitmap == null) return null
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Maps a rectangle given in [previewView] coordinates onto the frame. The preview shows the
     * frame centred and scaled to fill the view (PreviewView's default FILL_CENTER).
     */
    private fun cropByPreview(bitmap: Bitmap, previewView: PreviewView, left: Float, top: Float, width: Float, height: Float): Bitmap? {
        val vw = previewView.width.toFloat()
        val vh = previewView.height.toFloat()
        if (vw <= 0f || vh <= 0f) return bitmap
        val scale = max(vw / bitmap.width, vh / bitmap.height)
        val offsetX = (vw - bitmap.width * scale) / 2f
        val offsetY = (vh - bitmap.height * scale) / 2f
        val x = ((left - offsetX) / scale).roundToInt().coerceIn(0, bitmap.width - 1)
        val y = ((top - offsetY) / scale).roundToInt().coerceIn(0, bitmap.height - 1)
        val w = (width / scale).roundToInt().coerceIn(1, bitmap.width - x)
        val h = (height / scale).roundToInt().coerceIn(1, bitmap.height - y)
        return Bitmap.createBitmap(bitmap, x, y, w, h)
    }

    /** The square around the coin finder's circle ([radius] px around [centerX],[centerY] in the preview). */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap?, previewView: PreviewView, radius: Int, centerX: Float, centerY: Float): Bitmap? {
        if (bitmap == null) return null
        return cropByPreview(bitmap, previewView, centerX - radius, centerY - radius, radius * 2f, radius * 2f)
    }

    /** The banknote finder's inner rectangle ([width] x [height] at [top],[left] in the preview). */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap?, previewView: PreviewView, width: Float, height: Float, top: Float, left: Float): Bitmap? {
        if (bitmap == null) return null
        return cropByPreview(bitmap, previewView, left, top, width, height)
    }

    // ---------------- drawing ----------------

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, max(width, 1), max(height, 1), true)

    /** Scales [bitmap] to [width] x [height] and rounds its corners by [rx]/[ry]. */
    @JvmStatic
    fun createScaledRoundedBitmap(bitmap: Bitmap, width: Int, height: Int, rx: Int, ry: Int): Bitmap {
        val scaled = scaleBitmap(bitmap, width, height)
        val out = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = android.graphics.BitmapShader(scaled, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, scaled.width.toFloat(), scaled.height.toFloat()), rx.toFloat(), ry.toFloat(), paint)
        return out
    }

    /** Puts [bitmap] on a [color] background, with [padding] px of background on every side. */
    @JvmStatic
    @JvmOverloads
    fun addBackgroundColorToBitmap(bitmap: Bitmap, color: Int, padding: Int = 0): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width + padding * 2, bitmap.height + padding * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(color)
        canvas.drawBitmap(bitmap, padding.toFloat(), padding.toFloat(), null)
        return out
    }

    /**
     * Draws [foreground] (a barcode) onto [background] (a style template) inside the square the four
     * sorted corner [points] (template pixels) mark.
     */
    @JvmStatic
    fun combineBitmaps(background: Bitmap, foreground: Bitmap, points: List<Pair<Float, Float>>): Bitmap {
        val out = background.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        if (points.isEmpty()) {
            canvas.drawBitmap(foreground, 0f, 0f, null)
            return out
        }
        val left = points.minOf { it.first }
        val top = points.minOf { it.second }
        val right = points.maxOf { it.first }
        val bottom = points.maxOf { it.second }
        canvas.drawBitmap(foreground, null, RectF(left, top, right, bottom), Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /** Stacks the pages one under another, as wide as the widest; null for an empty list. */
    @JvmStatic
    fun combineBitmapsVertically(bitmaps: List<Bitmap>): Bitmap? {
        if (bitmaps.isEmpty()) return null
        val width = bitmaps.maxOf { it.width }
        val height = bitmaps.sumOf { it.height }
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        var y = 0f
        for (b in bitmaps) {
            canvas.drawBitmap(b, (width - b.width) / 2f, y, null)
            y += b.height
        }
        return out
    }

    // ---------------- blur ----------------

    /** Blurs a copy of [bitmap]; [radius] is in pixels (up to 25 like the platform blur). */
    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap =
        boxBlur(bitmap, radius.roundToInt().coerceIn(1, 25))

    @JvmStatic
    fun applyGaussianBlur(context: Context, bitmap: Bitmap?, radius: Float): Bitmap? =
        bitmap?.let { blurBitmap(context, it, radius) }

    /** Three passes of a box blur, which come close to a gaussian one. */
    private fun boxBlur(src: Bitmap, radius: Int): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            blurPass(pixels, tmp, w, h, radius, true)
            blurPass(tmp, pixels, w, h, radius, false)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun blurPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            var a = 0; var red = 0; var g = 0; var b = 0
            fun idx(i: Int): Int {
                val c = i.coerceIn(0, len - 1)
                return if (horizontal) line * w + c else c * w + line
            }
            for (i in -r..r) {
                val p = src[idx(i)]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                dst[idx(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                val out = src[idx(i - r)]
                val inp = src[idx(i + r + 1)]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inp and 0xff) - (out and 0xff)
            }
        }
    }

    // ---------------- files ----------------

    @JvmStatic
    fun getBitmapRegionDecoder(context: Context, uri: Uri?): BitmapRegionDecoder? {
        if (uri == null) return null
        return try {
            context.contentResolver.openInputStream(uri)?.use {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) BitmapRegionDecoder.newInstance(it)
                else @Suppress("DEPRECATION") BitmapRegionDecoder.newInstance(it, false)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** True when the image at [path] is wider than [maxWidth] or higher than [maxHeight]. */
    @JvmStatic
    fun isImageResolutionGreaterThan(path: String, maxWidth: Int, maxHeight: Int): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > maxWidth || options.outHeight > maxHeight
    }

    /**
     * Writes a copy of the image at [path] scaled down to fit [maxWidth] x [maxHeight] beside it and
     * returns the copy's path (null on failure).
     */
    @JvmStatic
    fun compressImage(path: String, maxWidth: Int, maxHeight: Int): String? {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            var sample = 1
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2
            val decode = BitmapFactory.Options()
            decode.inSampleSize = sample
            val bitmap = BitmapFactory.decodeFile(path, decode) ?: return null
            val ratio = min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            val scaled = if (ratio < 1f) scaleBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt()) else bitmap
            val parent = File(path).parentFile
            val out = File(parent, "compress_${System.currentTimeMillis()}.jpeg")
            if (saveBitmapToFile(scaled, out.absolutePath, 90)) out.absolutePath else null
        } catch (e: Exception) {
            null
        }
    }

    /** Saves [bitmap] as JPEG at [quality]; true when written. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, path: String, quality: Int): Boolean {
        if (bitmap == null) return false
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } catch (e: Exception) {
            false
        }
    }

    /** Saves [bitmap] as JPEG at the highest quality that keeps the file within [limitMb] MB. */
    @JvmStatic
    fun saveBitmapToFileLimitRange(bitmap: Bitmap?, path: String, limitMb: Float): Boolean {
        if (bitmap == null) return false
        val limit = (limitMb * 1024 * 1024).toLong()
        var quality = 100
        var bytes: ByteArray
        do {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            bytes = stream.toByteArray()
            quality -= 10
        } while (bytes.size > limit && quality >= 10)
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { it.write(bytes) }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Adds [bitmap] to the gallery (Pictures) as "[name].png"; returns its Uri or null. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String): Uri? {
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            uri
        } catch (e: Exception) {
            null
        }
    }

    /** Writes [bitmap] as PNG under cache/images and returns its FileProvider Uri for sharing. */
    @JvmStatic
    fun saveImageToCache(context: Context, bitmap: Bitmap): Uri {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
