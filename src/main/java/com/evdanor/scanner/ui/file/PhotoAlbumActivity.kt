/*
 * Lets the user pick or receive an image, shows it in a crop view, and returns the path of a saved
 * JPEG as the activity result. An image comes either from an incoming share or view intent or from
 * the content picker, and showImage loads it into the crop view on an IO thread before running a
 * first crop. Each crop result replaces mBitmap; the OK button saves it, or, with the ignoreCrop
 * extra, the crop that follows loading is saved and returned at once. Finger lifts on the crop
 * frame re-run the crop so mBitmap follows the frame. Load and touch streams live in disposable,
 * the current crop in scanDisposable, and both are cleared in onDestroy.
 */
package com.evdanor.scanner.ui.file

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.isseiaoki.simplecropview.CropImageView
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanFromFileBinding
import com.evdanor.scanner.extender.AndroidScheduler
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.EdgeToEdge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import viewclick.onClick as clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoAlbumActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key; when true, every crop result is saved and returned without waiting for
         * the OK button.
         */
        const val IGNORE_CROP = "ignoreCrop"
    }

    private lateinit var binding: ActivityScanFromFileBinding
    private var imageUri : Uri? = null

    /**
     * Latest cropped image, overwritten by each crop; read by the OK handler and recycled in
     * onDestroy unless saving was started.
     */
    var mBitmap : Bitmap? = null

    /**
     * Set before any save begins, so the save-and-finish path runs at most once per OK press and
     * onDestroy knows not to recycle a bitmap the save may still be writing.
     */
    private var mClickOk = false

    private var mIgnoreCrop = false

    private val disposable = CompositeDisposable()
    private val scanDisposable = CompositeDisposable()

    /**
     * A null URI means the picker was dismissed without a choice, so the screen closes instead of
     * staying empty.
     */
    private val mLauncherAlbum = registerForActivityResult(ActivityResultContracts.GetContent()){ uri ->
        if (uri != null) {
            showImage(uri)
        } else {
            finish()
        }
    }

    /**
     * Returns true only when launched with ACTION_SEND or ACTION_VIEW and an image MIME type; a
     * missing type is treated as an empty string, so it never matches.
     */
    private fun checkShowOutIntent():Boolean{
        var uri : Uri? = null
        if (intent != null) {
            if (intent.action == Intent.ACTION_SEND && (intent.type ?: "").startsWith("image/")) {
                uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            }
            if (intent.action == Intent.ACTION_VIEW && (intent.type ?: "").startsWith("image/")) {
                uri = intent.data
            }
        }
        if(uri == null){
            return false
        }

        showImage(uri)
        return true
    }

    /**
     * Only SecurityException is handled: read storage permission is requested, and on grant the
     * last stored imageUri is loaded again, on denial the screen closes; other errors are ignored.
     */
    private fun dealError(error : Throwable) {
        if(error is SecurityException){
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback{
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        imageUri?.let {
                            showImage(it)
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        super.onDenied(permissions, never)
                        finish()
                    }
                })
        }

    }

    override fun observe() {

    }

    private fun showImage(result: Uri) {
        try {
            // The decoder result is unused; any exception from this probe, like any from the rest
            // of the block, reaches the catch and closes the activity before loading.
            BitmapUtils.getBitmapRegionDecoder(CTX.appContext, result)
            // Stored before loading so the permission retry in dealError can reuse the same URI.
            imageUri = result
            // Decoding runs on IO, then the first crop runs on the main thread once the image is
            // in the view.
            binding.ivCropView.load(imageUri).executeAsCompletable().subscribeOn(
                Schedulers.io()).observeOn(AndroidScheduler.mainThread()).subscribe({ scanCroppedImage() }){
                dealError(it)
            }.let {
                disposable.add(it)
            }
        }catch (e:Exception){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanFromFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.mIgnoreCrop = intent.getBooleanExtra(IGNORE_CROP,false)

        ScanApp.setFilterToForegroundSplash(true)


        EdgeToEdge.fitNavigationBarsMargin(binding.tvOk, 20)
        EdgeToEdge.statusBarsByHeight(binding.statusBar)

        binding.toolbar.navigationIcon = (R.drawable.svg_icon_line_arrow_left_small).resToDrawableTintColor(R.color.i1.resToColor())
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_rotate_left -> {
                    binding.ivCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)
                }
                R.id.item_rotate_right -> {
                    binding.ivCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
                }
                R.id.item_change_image -> {
                    mLauncherAlbum.launch("image/*")
                }
            }
            true
        }
        binding.tvOk.clicks{
            if (mClickOk) {
                return@clicks
            }
            mClickOk = true
            // When no crop has finished yet, a snapshot of the crop view is used instead.
            if (mBitmap == null) {
                mBitmap = BitmapUtils.viewToBitmap(binding.ivCropView)
            }
            if (mBitmap != null) {
                val bitmap = mBitmap!!
                lifecycleScope.launch(Dispatchers.IO) {
                    // File name is the current time in milliseconds, placed in the app's private
                    // files directory.
                    val imgPath = "${this@PhotoAlbumActivity.filesDir.absolutePath}${File.separator}${System.currentTimeMillis()}.jpeg"
                    BitmapUtils.saveBitmapToFileLimitRange(bitmap, imgPath, 1.0f)
                    withContext(Dispatchers.Main) {
                        val intent = Intent()
                        intent.putExtra("result", imgPath)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
        // crop again once the finger is lifted from the crop frame
        binding.ivCropView.touches().filter {
            it.action == MotionEvent.ACTION_UP
        }.debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidScheduler.mainThread())
            .subscribe{
                scanCroppedImage()
            }.let {
                disposable.add(it)
            }

        // The picker opens only when no image came with the launching intent.
        if(!checkShowOutIntent()) {
            mLauncherAlbum.launch("image/*")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ScanApp.setFilterToForegroundSplash(false)
        scanDisposable.clear()
        // Skipped after OK because the IO coroutine may still be writing this bitmap.
        if (!mClickOk) mBitmap?.recycle()
        mBitmap = null
        disposable.clear()
    }

    /**
     * Receives each crop result; in ignore-crop mode it also marks OK as taken and saves at
     * quality 80.
     */
    private fun scanCroppedImage(cropped: Bitmap) {
        this.mBitmap = cropped
        if (mIgnoreCrop) {
            mClickOk = true
            lifecycleScope.launch(Dispatchers.IO) {
                val imgPath = "${this@PhotoAlbumActivity.filesDir.absolutePath}${File.separator}${System.currentTimeMillis()}.jpeg"
                BitmapUtils.saveBitmapToFile(cropped, imgPath, 80)
                withContext(Dispatchers.Main) {
                    val intent = Intent()
                    intent.putExtra("result", imgPath)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
    private fun scanCroppedImage() {
        // Drops any crop still in flight so an older result cannot overwrite mBitmap after a newer
        // frame change.
        scanDisposable.clear()
        try {
            binding.ivCropView.cropAsSingle() .subscribeOn(Schedulers.io()).observeOn(AndroidScheduler.mainThread()).subscribe(Consumer {
                scanCroppedImage(it)
            }, Consumer { }).apply { scanDisposable.add(this) }
        } catch (e : Exception){

        }
    }
}
