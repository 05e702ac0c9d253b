/*
 * Saves scan results for the result activities: bitmaps into the gallery, and bitmaps or a file
 * path as PDF, each on Dispatchers.IO in lifecycleScope behind a loading popup that is dismissed
 * on the main thread. Each save records its source in a field, so onRequestPermissionsResult can
 * repeat the last save when request code 70 (album) or 80 (PDF) comes back fully granted.
 */
package com.evdanor.scanner.ui.result

import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.PdfSaveUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：所有扫描结果页面的基类
 */
abstract class BaseScanResultActivity : BaseResultActivity() {
    /**
     * 最近保存的图片，相册权限授予后重新保存
     */
    private var mSaveBitmap: Bitmap? = null
    /**
     * Each savePdf overload sets its own field and nulls the other, so at most one of these holds
     * a source after a save call.
     */
    private var mPdfBitmap: List<Bitmap>? = null
    private var mPdfPath: String? = null

    override fun observe() {}

    /**
     * A retry needs a non-empty grantResults with every entry granted; a denial leaves the stored
     * sources as they are.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 70：保存图片到相册的权限请求
        if (requestCode == 70 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 如果申请权限成功，保存操作
            val allGranted = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                if (null != mSaveBitmap) {
                    saveImgIntoAlbum(mSaveBitmap!!) // 保存图片进相册
                }
            }
        }

        // 80：保存PDF的权限请求
        if (requestCode == 80 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 如果申请权限成功，保存操作
            val allGranted = grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                if (mPdfBitmap != null) {
                    savePdf(mPdfBitmap!!)
                }

                // Only the most recent source is set, since each save clears the other field.
                if (mPdfPath != null && mPdfPath!!.isNotEmpty()) {
                    savePdf(mPdfPath)
                }
            }
        }
    }

    fun saveImgIntoAlbum(vararg bitmaps: Bitmap) {
        val popupInfo = XPopup.Builder(this)
            .asLoading()
        popupInfo.show()
        // After the loop mSaveBitmap holds the last bitmap passed, so a retry after a granted code
        // 70 saves only that one.
        lifecycleScope.launch(Dispatchers.IO) {
            // Names join "QR_Code", the current milliseconds and the index, e.g.
            // "QR_Code<millis>_1" for the second bitmap, so bitmaps saved in the same millisecond
            // still differ.
            bitmaps.forEachIndexed { index, bitmap ->
                BitmapUtils.saveBitmapToGallery(this@BaseScanResultActivity, bitmap, "QR_Code" + NetTime.getTimeMillis() + "_${index}")
                mSaveBitmap = bitmap
            }
            withContext(Dispatchers.Main) {
                popupInfo.dismiss()
                ToastUtils.showShort(R.string.activity_save_barcode_as_image_file_name_saved)
            }
        }
    }

    /**
     * A null bitmap is ignored; otherwise it goes to the list overload as a one-element list.
     */
    fun savePdf(bitmap: Bitmap?) {
        if (bitmap == null) return
        val bitmaps = mutableListOf<Bitmap>()
        bitmaps.add(bitmap)
        savePdf(bitmaps)
    }

    fun savePdf(bitmaps: List<Bitmap>?) {
        // A null list returns before the fields change, so the earlier source stays available for
        // a retry.
        if (bitmaps == null) return
        this.mPdfBitmap = bitmaps
        mPdfPath = null
        val runnable = Runnable {
            val popupInfo = XPopup.Builder(this)
                .asLoading()
            popupInfo.show()
            lifecycleScope.launch(Dispatchers.IO) {
                // Reads the parameter, so a later call made before this coroutine runs does not
                // change which list is saved.
                val requestPermission = PdfSaveUtil.requestPermission(this@BaseScanResultActivity, bitmaps)
                withContext(Dispatchers.Main) {
                    popupInfo.dismiss()
                    // When requestPermission returns false the popup is only dismissed and no
                    // toast is shown.
                    if (requestPermission) {
                        ToastUtils.showShort(getString(R.string.toast_pdf_save_success))
                    }
                }
            }
        }
        // run() executes the block at once on the calling thread; nothing is posted or delayed.
        runnable.run()
    }

    fun savePdf(path: String?) {
        // A null or empty path returns before the fields change.
        if (path.isNullOrEmpty()) {
            return
        }
        mPdfPath = path
        mPdfBitmap = null
        val runnable = Runnable {
            val popupInfo = XPopup.Builder(this)
                .asLoading()
            popupInfo.show()
            lifecycleScope.launch(Dispatchers.IO) {
                val requestPermission = PdfSaveUtil.requestPermission(this@BaseScanResultActivity, path)
                withContext(Dispatchers.Main) {
                    popupInfo.dismiss()
                    if (requestPermission) {
                        ToastUtils.showShort(getString(R.string.toast_pdf_save_success))
                    }
                }
            }
        }
        runnable.run()
    }
}
