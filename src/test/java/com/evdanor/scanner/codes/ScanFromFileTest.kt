/*
 * Follows the album path of the barcode scanner. The file button opens ScanFromFileActivity, which
 * at once asks for an image with ACTION_GET_CONTENT, and the toolbar's change-image item asks
 * again. The test answers that second request with a PNG holding an SMS QR code. The decoded code
 * must be saved as a scan of type entranceBarcode, and the result screen must show that row.
 */
package com.evdanor.scanner.codes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ExperimentalGetImage
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.ui.file.ScanFromFileActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.scanning.ScanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The scanner's album button (the toolbar's "change image" picks again); the picked image's code is saved and opens the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ExperimentalGetImage
class ScanFromFileTest : WithBackend() {

    @Test
    fun codeInAPickedImageOpensItsResult() {
        Codes.setUp()
        shadowOf(Codes.app).grantPermissions(Manifest.permission.CAMERA)
        // Off so the barcode guide does not cover the scanner before the file button is clicked.
        CacheControl.showScanBarcodeGuide = false
        val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java,
            Intent(Codes.app, ScanCodeActivity::class.java).putExtra("fromType", "entranceBarcode")).setup().get()
        val fragment = scanner.supportFragmentManager.findFragmentById(R.id.container) as ScanFragment
        fragment.binding.ivFile.performClick()

        val fromFile = Codes.next(ScanFromFileActivity::class.java)
        // Reading the first pick request removes it from the queue, so the next one read is the
        // change-image request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(fromFile).nextStartedActivityForResult.intent.action)
        fromFile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_change_image, 0)
        val pick = shadowOf(fromFile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = Uri.fromFile(Codes.qrPng("SMSTO:+15550100:hello"))
        // Answers the pending request with a file Uri as its data, the way a picker returns its
        // choice.
        shadowOf(fromFile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))

        val result = Codes.next(ScanResultActivity::class.java)
        val saved = Codes.onIo { DataDatabase.getInstance().barcodeDao().getScanList() }.single()
        assertEquals(BarcodeSchema.SMS, saved.schema)
        // The scan type carries through from the scanner's fromType extra.
        assertEquals("entranceBarcode", saved.scanType)
        assertEquals(saved.id, result.originalBarcode!!.id)
    }
}
