/*
 * Exercises receipt reading and the tip-and-split screen, using drawn receipt images and rows
 * saved directly through ReceiptDao. receiptPng draws label and amount pairs on a white bitmap and
 * writes a PNG. The camera tests hand its path to the app through the camera.image system
 * property, which clearCamera removes after each test, while read passes it straight to
 * ReceiptParser. setUp starts Flow, grants camera permission and turns the receipt guide off. The
 * saved-receipt test edits subtotal and tip percent through their dialogs and checks both the
 * screen and the stored row.
 */
package com.evdanor.scanner.recognisers

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.receipt.ReceiptEntity
import com.evdanor.scanner.scan.receipt.ReceiptParser
import com.evdanor.scanner.scan.receipt.ReceiptResult
import com.evdanor.scanner.ui.file.ImgPreviewListActivity
import com.evdanor.scanner.ui.scanentrance.ScanEntranceFragment
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Collections

/**
 * Receipt tip and split. From the home tile, a photographed receipt goes through the app's
 * text recognition (the ML Kit stand-in runs tesseract): its amounts, the tip and the split show; a
 * photo without text fails and offers a rescan. A saved receipt opens from its id: tip on the
 * subtotal, split, edited amount and tip percent, kept in ReceiptDao.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptTest : WithBackend() {

    /**
     * Declared as a getter, so the DAO is fetched from DataDatabase on each use instead of being
     * held from construction.
     */
    private val dao get() = DataDatabase.getInstance().receiptDao()

    @Before
    fun setUp() {
        Flow.start()
        shadowOf(Flow.app).grantPermissions(Manifest.permission.CAMERA)
        CacheControl.isShowReceiptGuide = false
    }

    @After
    fun clearCamera() {
        // System properties live for the whole JVM, so the image path one test sets is cleared
        // before it can reach the next test.
        System.clearProperty("camera.image")
    }

    private fun text(activity: FragmentActivity, id: Int) = Flow.view<TextView>(activity, id).text.toString()

    /** A printed receipt's last lines, labels left and amounts right, in large dark print on white. */
    private fun receiptPng(lines: List<Pair<String, String>> = listOf("SUBTOTAL" to "7.75", "TAX" to "0.62", "TOTAL" to "8.37")): File {
        val bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        val paint = Paint().apply { textSize = 48f; isAntiAlias = true; typeface = Typeface.DEFAULT_BOLD }
        lines.forEachIndexed { i, (label, amount) ->
            canvas.drawText(label, 60f, 110f + i * 100, paint)
            canvas.drawText(amount, 580f, 110f + i * 100, paint)
        }
        // A temp file deleted when the JVM exits; use closes the stream before the file is
        // returned.
        return File.createTempFile("receipt", ".png").apply {
            deleteOnExit()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun photographedReceiptFromHomeShowsAmountsTipAndSplit() {
        System.setProperty("camera.image", receiptPng().path)
        CacheControl.launchAppCount = 5 // a returning user: no first-launch ad or rating prompt
        CacheControl.lastMainCheckVerTime = System.currentTimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles so the home tab's fragment exists before it is looked up through the nav host.
        Flow.idle(1000)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as ScanEntranceFragment)._binding!!.icReceipt.root.performClick()
        val scan = Flow.next(ScanReceiptActivity::class.java)
        // The shutter is pressed only once the flash button is enabled; ?. lets the check return
        // false while that view is not there yet.
        Flow.waitFor("camera") { scan.findViewById<View>(R.id.iv_flash)?.isEnabled == true }
        Flow.click(scan, R.id.iv_take_picture)
        val result = Flow.next(ScanReceiptResultActivity::class.java)
        Flow.waitFor("receipt read", 30) { Flow.view<View>(result, R.id.viewScroll).isShown }
        // The three amounts must appear exactly as drawn, compared as strings.
        assertEquals(listOf("7.75", "0.62", "8.37"), listOf(R.id.tvSubtotal, R.id.tvTax, R.id.tvTotal).map { text(result, it) })
        // 18 % of the 7.75 subtotal is 1.395, rounded to 1; 8.37 + 1 = 9.37, split three ways 3.12 each.
        assertEquals("1", text(result, R.id.tvTipTotalResult))
        assertEquals("9.37", text(result, R.id.tvFinalAmountResult))
        // Two increases from a single payer reach three people, which the 3.12 per-person figure
        // depends on.
        repeat(2) { Flow.click(result, R.id.tvSplitIncrease) }
        assertEquals("3.12", text(result, R.id.tvAmountPerPersonResult))
    }

    /** ReceiptParser's reading of a drawn receipt, parsed off the main thread as the app does. */
    private fun read(lines: List<Pair<String, String>>): ReceiptResult {
        val png = receiptPng(lines)
        // The parse runs as an async job on Dispatchers.IO while waitFor polls isCompleted. await
        // then returns at once with the result, or rethrows the parser's exception.
        val reading = CoroutineScope(Dispatchers.IO).async { ReceiptParser.parse(Flow.app, png.path) }
        Flow.waitFor("receipt read", 30) { reading.isCompleted }
        return runBlocking { reading.await() }
    }

    @Test
    fun amountsWithThousandsSeparatorsAreReadWhole() {
        // Commas are thousands separators, so 1,150.00 must read as 1150 rather than being cut at
        // the comma.
        val read = read(listOf("SUBTOTAL" to "1,150.00", "TAX" to "84.56", "TOTAL" to "1,234.56"))
        assertEquals(1150.0, read.subtotal!!, 0.001)
        assertEquals(1234.56, read.total!!, 0.001)
    }

    @Test
    fun totalAmountLineIsTheTotal() {
        // The label carries a second word, and its amount must still be taken as the total.
        assertEquals(8.37, read(listOf("SUBTOTAL" to "7.75", "TAX" to "0.62", "TOTAL AMOUNT" to "8.37")).total!!, 0.001)
    }

    @Test
    fun photographedReceiptWithoutTextFailsAndOffersRescan() {
        // The row count taken before the scan lets the test show that a failed reading stores
        // nothing.
        val before = Flow.io { runBlocking { dao.getCount() } }
        val scan = Robolectric.buildActivity(ScanReceiptActivity::class.java).setup().get()
        Flow.waitFor("camera") { scan.findViewById<View>(R.id.iv_flash)?.isEnabled == true }
        Flow.click(scan, R.id.iv_take_picture)
        val result = Flow.next(ScanReceiptResultActivity::class.java)
        // The scan screen finishes as soon as it hands over to the result screen, before
        // recognition ends.
        assertTrue(scan.isFinishing)
        Flow.waitFor("recognition done") { Flow.view<View>(result, R.id.ll_fail).isShown }
        assertEquals(before, Flow.io { runBlocking { dao.getCount() } })
        Flow.click(result, R.id.tvRetry)
        // Retry must start a new ScanReceiptActivity and finish the result screen.
        Flow.nextIntent(ScanReceiptActivity::class.java)
        assertTrue(result.isFinishing)
    }

    @Test
    fun savedReceiptSplitsTipAndKeepsEdits() {
        // An empty file, so the stored path points at a real file that no decoder can read.
        val image = File(Flow.app.filesDir, "receipt.jpeg").apply { writeBytes(ByteArray(0)) }
        // save returns the new row's id, which both launches the result screen and looks the row
        // up later.
        val id = Flow.io {
            runBlocking { dao.save(ReceiptEntity(receiptPath = image.path, subtotal = 40.0, tax = 3.2, total = 43.2, date = 1L)) }
        }
        ScanReceiptResultActivity.launch(Flow.host(), id)
        // The started intent is replayed through a controller, so the test can later recreate and
        // pause this same activity.
        val controller = Robolectric.buildActivity(ScanReceiptResultActivity::class.java,
            Flow.nextIntent(ScanReceiptResultActivity::class.java)).setup()
        val result = controller.get()
        Flow.waitFor("receipt shown") { Flow.view<View>(result, R.id.viewScroll).isShown }
        // The photo, an empty file here, opens in the preview: its page and its download can't
        // decode it, and neither crashes.
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        // The previous handler is kept and restored after the preview steps; meanwhile every
        // uncaught exception is collected into a synchronized list, since any thread may add to
        // it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        Flow.click(result, R.id.ivReceiptPreview)
        Flow.click(Flow.next(ImgPreviewListActivity::class.java), R.id.iv_download)
        // Twenty rounds of main-looper idling plus sleeping give background decoding time to fail
        // and report.
        repeat(20) { Flow.idle(100); Thread.sleep(50) }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertEquals("40.00", text(result, R.id.tvSubtotal))
        // 18 % of the 40.00 subtotal is 7.20, rounded to 7; 43.20 + 7 = 50.2.
        assertEquals("7", text(result, R.id.tvTipTotalResult))
        assertEquals("50.2", text(result, R.id.tvFinalAmountResult))

        // One increase from a single payer gives two people: 50.2 / 2 = 25.1.
        Flow.click(result, R.id.tvSplitIncrease)
        assertEquals("25.1", text(result, R.id.tvAmountPerPersonResult))

        Flow.click(result, R.id.ivSubtotalEdit)
        // The dialog is found by its tag and its own view is searched, because its keys are not in
        // the activity's layout.
        val amount = (result.supportFragmentManager.findFragmentByTag("ReceiptAmountEditDialog") as DialogFragment).requireView()
        // Two deletes, then keys 5 and 0, after which the stored subtotal is expected to be 50.0.
        repeat(2) { amount.findViewById<View>(R.id.ivDelete).performClick(); Flow.idle(50) }
        for (key in listOf(R.id.tvKey5, R.id.tvKey0)) { amount.findViewById<View>(key).performClick(); Flow.idle(150) }
        amount.findViewById<View>(R.id.tvDone).performClick()
        // Both the stored row and the screen are polled: the first proves the edit was saved, the
        // second that the screen refreshed with two decimals.
        Flow.waitFor("subtotal saved") { Flow.io { runBlocking { dao.find(id) } }.single().subtotal == 50.0 }
        Flow.waitFor("subtotal shown") { text(result, R.id.tvSubtotal) == "50.00" }

        Flow.click(result, R.id.ivTipPercentEdit)
        val tip = (result.supportFragmentManager.findFragmentByTag("ReceiptTipPercentDialog") as DialogFragment).requireView()
        tip.findViewById<View>(R.id.tvPreset20).performClick()
        Flow.idle(600)
        tip.findViewById<View>(R.id.tvSave).performClick()
        Flow.idle(100)
        // 20 % of 50.00 is 10; (43.20 + 10) / 2 = 26.6.
        assertEquals("20%", text(result, R.id.tvTipPercentValue))
        assertEquals("26.6", text(result, R.id.tvAmountPerPersonResult))

        // A sheet open while the screen is recreated closes, as its callback is gone.
        Flow.click(result, R.id.ivSubtotalEdit)
        // recreate destroys and rebuilds the activity, and the edit dialog opened just before must
        // not reappear in the new instance.
        controller.recreate()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ReceiptAmountEditDialog"))

        // Tip percent and split count are expected in the row only after the pause: 20 and 2, from
        // the steps above.
        controller.pause()
        Flow.waitFor("tip settings saved") {
            Flow.io { runBlocking { dao.find(id) } }.single().let { it.tipPercent == 20.0 && it.splitCount == 2 }
        }
    }
}
