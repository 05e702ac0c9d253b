/*
 * Runs the gallery-scan screen. onCreate picks the image source, and onImagePicked loads the image
 * off the main thread, shows it in the crop view and decodes it once. OK decodes the crop again
 * through the same decode path. Any decoded code goes to onBarcodeResult, which the handled flag
 * lets through only once; it saves the code on the IO dispatcher and opens the result screen. The
 * companion functions take the activity as a parameter and reach its private state.
 */
package com.evdanor.scanner.ui.file

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ExperimentalGetImage
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.isseiaoki.simplecropview.CropImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanFromFileBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.save
import com.evdanor.scanner.scan.analysis.ZXAnalysisNew
import com.evdanor.scanner.ui.result.ScanResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scans a code from a gallery image: the picker opens at once (or the image shared to the app is
 * used), the image is decoded as shown, and OK decodes the cropped/rotated area again. A found code
 * is saved to the scan history and opens the scan result.
 */
@ExperimentalGetImage
class ScanFromFileActivity : BaseActivity() {

    private lateinit var binding: ActivityScanFromFileBinding

    /**
     * Created on first use, which is the first decode.
     */
    private val analysis by lazy { ZXAnalysisNew(this) }

    /**
     * A missing extra defaults to "entranceQrCode". The value becomes the saved scan's scanType
     * and is also passed to the result screen.
     */
    private val fromType: String by lazy { intent?.getStringExtra(EXTRA_FROM_TYPE) ?: "entranceQrCode" }

    /**
     * Holds the last loaded image. It is the fallback when cropping fails and the image shown with
     * the result. It stays null until loading succeeds, so OK does nothing before then.
     */
    private var bitmap: Bitmap? = null

    /**
     * Set on the first found code, so a second decode, such as an OK tap while saving, cannot save
     * twice or open a second result.
     */
    private var handled = false

    /** A cancelled picker closes the screen. */
    private val launcherAlbum = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onImagePicked(this, uri) else finish()
    }

    override fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanFromFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_scan_from_file)
        binding.toolbar.setOnMenuItemClickListener { handleMenuItemClick(binding, this, it) }
        binding.tvOk.setOnClickListener { onViewClick(this, it) }
        val shared = sharedImage()
        if (shared != null) onImagePicked(this, shared) else launcherAlbum.launch("image/*")
    }

    private fun sharedImage(): Uri? {
        val intent = intent ?: return null
        // Only intents whose MIME type starts with "image/" count. ACTION_SEND carries the uri in
        // EXTRA_STREAM, and ACTION_VIEW carries it in its data.
        if (!(intent.type ?: "").startsWith("image/")) return null
        return when (intent.action) {
            Intent.ACTION_SEND -> intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
    }

    /** Reads the image at most [MAX_SIDE] pixels on its longer side. */
    private fun loadBitmap(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until the longer side fits: for 5000x3000 the side reads 5000, then
        // 2500, then 1250 at sample 4. If no size could be read, the loop never runs and the
        // sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // The stream is opened a second time because the bounds pass consumed the first one.
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun decode(image: Bitmap) {
        // A null result means no code was found in this image. It only shows a toast, so the user
        // can crop or rotate and press OK.
        analysis.analysisResult(image) { barcode ->
            if (barcode == null) {
                ToastUtils.showShort(R.string.scan_barcode_dialog_too_blurry)
            } else {
                onBarcodeResult(this, barcode)
            }
        }
    }

    companion object {
        const val EXTRA_FROM_TYPE = "extra_from_type"
        private const val MAX_SIDE = 2048

        fun start(context: Context, fromType: String) {
            context.startActivity(Intent(context, ScanFromFileActivity::class.java).putExtra(EXTRA_FROM_TYPE, fromType))
        }

        @JvmStatic
        fun onImagePicked(activity: ScanFromFileActivity, uri: Uri) {
            // Loading runs on IO, and any exception counts as no image.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val image = try {
                    activity.loadBitmap(uri)
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) {
                    // An unreadable image closes the screen instead of leaving an empty crop view.
                    if (image == null) {
                        activity.finish()
                        return@withContext
                    }
                    activity.bitmap = image
                    activity.binding.ivCropView.setImageBitmap(image)
                    activity.decode(image)
                }
            }
        }

        /** OK: decodes the cropped area, or the whole image when no crop can be made. */
        @JvmStatic
        fun onViewClick(activity: ScanFromFileActivity, view: android.view.View) {
            val whole = activity.bitmap ?: return
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val cropped = try {
                    // blockingGet waits for the crop, which is why this runs on IO. A failed crop
                    // falls back to the whole image.
                    activity.binding.ivCropView.cropAsSingle().blockingGet()
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) { activity.decode(cropped ?: whole) }
            }
        }

        @JvmStatic
        fun handleMenuItemClick(binding: ActivityScanFromFileBinding, activity: ScanFromFileActivity, item: android.view.MenuItem): Boolean {
            when (item.itemId) {
                R.id.item_rotate_left -> binding.ivCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)
                R.id.item_rotate_right -> binding.ivCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
                // Picking another image goes through the same launcher, so cancelling there also
                // finishes the screen.
                R.id.item_change_image -> activity.launcherAlbum.launch("image/*")
            }
            return true
        }

        /** Saves the code as a scan (reusing an equal row), then opens its result. */
        @JvmStatic
        fun onBarcodeResult(activity: ScanFromFileActivity, result: Barcode) {
            if (activity.handled) return
            activity.handled = true
            activity.lifecycleScope.launch(Dispatchers.IO) {
                result.scanType = activity.fromType
                val dao = DataDatabase.getInstance().barcodeDao()
                val id = dao.save(result, true)
                // The row is read back by the returned id, so the result screen gets the stored
                // copy. If nothing is found, the in-memory code is used.
                val barcode = dao.find(id).firstOrNull() ?: result
                withContext(Dispatchers.Main) {
                    // finish is passed as the callback of ScanResultActivity.start instead of
                    // being called here.
                    ScanResultActivity.start(activity, barcode, activity.bitmap, activity.fromType, false) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
