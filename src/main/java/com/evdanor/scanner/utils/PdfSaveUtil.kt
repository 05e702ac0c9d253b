/*
 * Turns a list of bitmaps into an A4 PDF, copies an existing PDF into the shared Documents/QR_Code
 * folder, and renders a PDF back into bitmaps. The two public requestPermission overloads are the
 * entry points. From Android 10 they write straight through MediaStore. Below that they proceed
 * only when both storage permissions are granted; otherwise they ask for them and return false,
 * and the caller must call again after the grant. Images flow requestPermission → savePdf →
 * saveImagesAsPdf, while an existing PDF flows requestPermission → copyPdfToExternalStorage.
 */
package com.evdanor.scanner.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.evdanor.scanner.CTX

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("StaticFieldLeak")
object PdfSaveUtil {

    const val REQUEST_CODE_SAVE_PDF = 0x50
    /**
     * Both requestPermission overloads set this to the calling Activity, and it holds that
     * Activity statically until the next call replaces it.
     */
    private var mContext: Activity? = null

    /**
     * 将指定路径下的PDF文件导出到外部存储
     * @param pdfFilePath PDF文件路径
     * @return 导出是否成功
     */
    private fun copyPdfToExternalStorage(pdfFilePath: String): Boolean {
        val pdfFile = File(pdfFilePath)
        val context = CTX.getAppContext()

        // A missing source returns false before any folder or MediaStore row is created.
        if (!pdfFile.exists()) {
            return false
        }

        try {
            // Below API 29 the file is written directly into the public Documents directory, which
            // relies on the storage permission checked by the caller; from API 29 a MediaStore row
            // is inserted instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The name is the current epoch milliseconds plus ".pdf", so two exports in the
                // same millisecond target the same file.
                val exportFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "QR_Code/${System.currentTimeMillis()}.pdf"
                )

                // 确保导出目录存在
                exportFile.parentFile?.let { parent ->
                    if (!parent.exists()) {
                        // The mkdirs result is ignored; if the folder cannot be made, opening the
                        // output stream throws an IOException and the method returns false.
                        parent.mkdirs()
                    }
                }

                try {
                    pdfFile.inputStream().use { input ->
                        exportFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }
            }else{
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "QR_Code")
                }
                // 请求保存路径
                val contentResolver = context.contentResolver
                // A null insert means no entry was created, and the export reports false.
                val uri = contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                ) ?: return false

                // If the resolver hands back no stream, the elvis branch returns false.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    try {
                        pdfFile.inputStream().use { input ->
                            input.copyTo(outputStream)
                        }
                        return true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return false
                    }
                } ?: return false
            }
        } catch (e: Exception) {
            // Any other exception, for example a SecurityException from the resolver, is turned
            // into false.
            return false
        }
        return true
    }

    /**
     * 将图片列表保存为PDF文档
     * @param context 上下文上下文
     * @param bitmaps 需要转换的图片列表
     * @param fileName PDF文件名
     * @return 保存是否成功
     */
    private fun saveImagesAsPdf(
        context: Context,
        bitmaps: List<Bitmap>,
        fileName: String
    ): Boolean {
        // 595 × 842 points is A4 (210 × 297 mm) at 72 points per inch.
        val targetWidth = 595 // A4宽度（pt）
        val targetHeight = 842 // A4高度（pt）
        val document = PdfDocument()

        return try {
            // 为每张图片创建新页面
            bitmaps.forEachIndexed { index, bitmap ->
                val pageInfo = PdfDocument.PageInfo.Builder(targetWidth, targetHeight, index + 1).create()
                val page = document.startPage(pageInfo)
                val canvas = page.canvas

                // 计算图片缩放比例（保持宽高比）
                val scale = minOf(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
                val scaledWidth = (bitmap.width * scale).toInt()
                val scaledHeight = (bitmap.height * scale).toInt()

                // 居中绘制图片
                val left = (targetWidth - scaledWidth) / 2
                val top = (targetHeight - scaledHeight) / 2

                // Scaling the bitmap first lets drawBitmap place it one-to-one without a canvas
                // transform.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                canvas.drawBitmap(scaledBitmap, left.toFloat(), top.toFloat(), null)

                document.finishPage(page)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "${fileName}.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "QR_Code")
                }
                // Android 10及以上版本通过MediaStore保存到Documents目录
                val contentResolver = context.contentResolver
                val uri = contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                ) ?: return false
                // The document must be written here, before the finally block closes it.
                contentResolver.openOutputStream(uri)?.use {
                    document.writeTo(it)
                } ?: return false
            } else {
                // Android 9及以下版本保存到公有目录
                val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                if (!documentsDir.exists()) documentsDir.mkdirs()
                val targetDir = File(documentsDir.absolutePath + File.separator + "QR_Code")
                // The result of mkdirs is not checked; a missing folder makes the FileOutputStream
                // throw, and the catch below turns that into false.
                if (!targetDir.exists()) targetDir.mkdirs()
                File(targetDir, "${fileName}.pdf").apply {
                    FileOutputStream(this).use { document.writeTo(it) }
                }
            }
            true
        } catch (e: Exception) {
            // A failure while drawing pages, inserting the row or writing turns into false; the
            // document is closed in finally either way.
            false
        } finally {
            document.close()
        }
    }

    /**
     * 主保存方法，自动选择保存路径
     * @param context 上下文上下文
     * @param bitmaps 需要转换的图片列表
     * @return 保存是否成功
     */
    private fun savePdf(
        context: Context,
        bitmaps: List<Bitmap>?
    ): Boolean {
        // A null list returns false without building a document; an empty list is still passed on.
        var mBitmapList = bitmaps ?: return false
        // The file name is the current epoch milliseconds.
        return saveImagesAsPdf(context, mBitmapList, "${System.currentTimeMillis()}")
    }

    /**
     * 检查并请求存储权限
     * @param context 上下文上下文
     * @param bitmap 需要转换的图片列表
     * @return 是否成功处理
     */
    fun requestPermission(
        context: Activity,
        bitmap: List<Bitmap>
    ): Boolean {
        mContext = context
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // From API 29 the write goes through MediaStore, so no runtime storage check is made.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePdf(context, bitmap)
        } else if (hasPermissions(context, *permissions)) {
            savePdf(context, bitmap)
        } else {
            // The grant result is delivered to the Activity's onRequestPermissionsResult with
            // request code 70; nothing is saved on this path.
            ActivityCompat.requestPermissions(
                context,
                permissions,
                70
            )
            false
        }
    }

    /**
     * 检查并请求存储权限
     * @param context 上下文上下文
     * @param pdfPath PDF文件路径
     * @return 是否成功处理
     */
    fun requestPermission(
        context: Activity,
        pdfPath: String
    ): Boolean {
        mContext = context

        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyPdfToExternalStorage(pdfPath)
        } else if (hasPermissions(context, *permissions)) {
            copyPdfToExternalStorage(pdfPath)
        } else {
            // As in the bitmap overload, false here means the PDF has not been copied yet.
            ActivityCompat.requestPermissions(
                context,
                permissions,
                70
            )
            false
        }
    }

    /**
     * 检查是否拥有所有权限
     * @param context 上下文
     * @param perms 要检查的权限数组
     * @return 是否全部授权
     */
    fun hasPermissions(context: Context?, vararg perms: String?): Boolean {
        // A null context counts as not granted.
        if (context == null) return false
        // all() over an empty perms array returns true.
        return perms.all {
            // A null entry in perms throws a NullPointerException at the !! operator.
            ContextCompat.checkSelfPermission(context, it!!) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 将 PDF 文件转换为 Bitmap 列表
     * @param pdfFile PDF 文件
     * @return 转换后的 Bitmap 列表，如果失败则返回 null
     */
    fun pdfToBitmapList(pdfFile: File): List<Bitmap>? {
        val bitmapList = mutableListOf<Bitmap>()
        var pdfRenderer: PdfRenderer? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null

        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(parcelFileDescriptor)

            val pageCount = pdfRenderer.pageCount
            // Each page becomes one bitmap at one pixel per point. An A4 page gives 595×842
            // ARGB_8888, which is about 2,003,960 bytes, so long documents use a lot of memory.
            for (i in 0 until pageCount) {
                val page = pdfRenderer.openPage(i)
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmapList.add(bitmap)
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one is opened.
                page.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // The renderer is closed before the descriptor it reads from.
            pdfRenderer?.close()
            parcelFileDescriptor?.close()
        }

        return bitmapList
    }
}
