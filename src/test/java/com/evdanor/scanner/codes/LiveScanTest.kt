/*
 * Runs the camera scanner with the camera permission granted. What the camera sees is set by the
 * camera.image system property, which points at a PNG from Codes.qrPng; with no property set there
 * is no code. One test goes through the first-use guide, zoom and torch, then a URL scan to the
 * result screen. One lets the timeout open the help screen, and one scans Wi-Fi in continuous
 * mode. clearCamera resets the property and continuous mode after each test.
 */
package com.evdanor.scanner.codes

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import androidx.camera.core.ExperimentalGetImage
import com.blankj.utilcode.util.ToastUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.ui.dialog.QsScanCommonTipsDialog
import com.evdanor.scanner.ui.guide.GuideScanActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.scanning.ScanFragment
import com.evdanor.scanner.ui.scanning.ScanTimeoutActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The camera sees a QR code; it is decoded, saved as a scan and shown on the result screen.
 * No code in the time allowed opens the scan-timeout help.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ExperimentalGetImage
class LiveScanTest : WithBackend() {

    @Before
    fun setUp() {
        Codes.setUp()
        // Granted in setup, before openScanner builds the activity.
        shadowOf(Codes.app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun clearCamera() {
        // System properties are shared across the whole JVM, so without this the next test's
        // camera would still see the old picture.
        System.clearProperty("camera.image")
        CacheControl.continuousScanning = false
    }

    private fun openScanner(): ScanFragment {
        val intent = Intent(Codes.app, ScanCodeActivity::class.java).putExtra("fromType", "entranceQrCode")
        val activity = Robolectric.buildActivity(ScanCodeActivity::class.java, intent).setup().get()
        // The scanner UI is the ScanFragment in R.id.container, and the tests work its binding
        // directly.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as ScanFragment
    }

    @Test
    fun scannedCodeIsSavedAndOpensTheResult() {
        val fragment = openScanner()
        // First use: the QR guide shows; the camera starts once it is closed.
        Codes.waitFor("QR guide") { fragment.parentFragmentManager.fragments.any { it is QsScanCommonTipsDialog } }
        // The guide flag is already false once the guide shows, so the guide appears only on first
        // use.
        assertFalse(CacheControl.showScanQrcodeGuide)
        fragment.parentFragmentManager.fragments.filterIsInstance<QsScanCommonTipsDialog>().single().dismiss()
        // The camera first sees no code: zoom and torch work on it.
        Codes.waitFor("camera") { fragment.binding.seekBarZoom.isEnabled }
        fragment.binding.ivIncreaseZoom.performClick()
        // One click on the increase button leaves the zoom bar at 10.
        assertEquals(10, fragment.binding.seekBarZoom.progress)
        fragment.binding.ivFlash.performClick()
        assertTrue(fragment.binding.ivFlash.isActivated)
        // Now it sees a URL code (switching cameras restarts the analysis on the new picture).
        System.setProperty("camera.image", Codes.qrPng("https://example.com/live").path)
        fragment.binding.ivCamera.performClick()

        val result = Codes.next(ScanResultActivity::class.java)
        // Exactly one scan is saved, so single() fails on no save or on a duplicate.
        val saved = Codes.onIo { DataDatabase.getInstance().barcodeDao().getScanList() }.single()
        assertEquals("https://example.com/live", saved.text)
        assertEquals(BarcodeSchema.URL, saved.schema)
        assertEquals(saved.id, result.originalBarcode!!.id)
        val vibrator = Codes.app.getSystemService(Vibrator::class.java)
        // The vibration pattern is no delay, then 350 ms.
        assertArrayEquals(longArrayOf(0L, 350L), shadowOf(vibrator).pattern)
        // The copy setting (on by default) puts the text on the clipboard.
        val clipboard = Codes.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        Codes.waitFor("auto copy") { clipboard.primaryClip?.getItemAt(0)?.text == "https://example.com/live" }
    }

    @Test
    fun noCodeInTimeOpensTheTimeoutHelpWithItsGuides() {
        // Turned off so the guide dialog does not hold back the camera and its timer.
        CacheControl.showScanQrcodeGuide = false
        openScanner() // the camera sees no code; the remote default allows 10 s
        val help = Codes.next(ScanTimeoutActivity::class.java)
        // The scan card on the help screen opens the scan guide.
        help.findViewById<View>(R.id.cl_scan).performClick()
        Codes.next(GuideScanActivity::class.java)
    }

    @Test
    fun continuousModeSavesAndStaysOnTheScanner() {
        // With continuous mode on and the guide off, the scanner starts at once and keeps running
        // after a hit.
        CacheControl.continuousScanning = true
        CacheControl.showScanQrcodeGuide = false
        // A Wi-Fi payload, so the saved schema can be checked as WIFI.
        System.setProperty("camera.image", Codes.qrPng("WIFI:T:WPA;S:Home;P:secret;;").path)
        openScanner()
        Codes.waitFor("saved scan") {
            Codes.onIo { DataDatabase.getInstance().barcodeDao().getScanList() }.isNotEmpty()
        }
        val text = Codes.app.getString(R.string.App_Push3)
        // Accepts the toast either as a custom view that shows the text or as plain toast text.
        Codes.waitFor("toast") { ShadowToast.getLatestToast()?.view?.let { Codes.textView(it, text) } != null || ShadowToast.getTextOfLatestToast() == text }
        assertEquals(BarcodeSchema.WIFI, Codes.onIo { DataDatabase.getInstance().barcodeDao().getScanList() }.single().schema)
        // Drains every started activity: nextStartedActivity gives null when none is left, which
        // ends the sequence, and none of them may be the result screen.
        assertTrue(generateSequence { shadowOf(Codes.app).nextStartedActivity }
            .none { it.component?.className == ScanResultActivity::class.java.name })
    }
}
