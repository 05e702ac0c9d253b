package com.evdanor.scanner.recognisers

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.receipt.ReceiptEntity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J3.5 receipt tip and split. The photo goes through the app's text recognition, which the ML Kit
 * stand-in answers with empty text: the screen fails and offers a rescan. A receipt saved with its
 * amounts (as a recognised one is) opens from its id: tip on the subtotal, split, edited amount
 * and tip percent, kept in ReceiptDao.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptTest : WithBackend() {

    private val dao get() = DataDatabase.getInstance().receiptDao()

    @Before
    fun setUp() {
        Flow.start()
        shadowOf(Flow.app).grantPermissions(Manifest.permission.CAMERA)
        CacheControl.isShowReceiptGuide = false
    }

    private fun text(activity: FragmentActivity, id: Int) = Flow.view<TextView>(activity, id).text.toString()

    @Test
    fun photographedReceiptWithoutTextFailsAndOffersRescan() {
        val before = Flow.io { runBlocking { dao.getCount() } }
        val scan = Robolectric.buildActivity(ScanReceiptActivity::class.java).setup().get()
        Flow.waitFor("camera") { scan.findViewById<View>(R.id.iv_flash)?.isEnabled == true }
        Flow.click(scan, R.id.iv_take_picture)
        val result = Flow.next(ScanReceiptResultActivity::class.java)
        assertTrue(scan.isFinishing)
        Flow.waitFor("recognition done") { Flow.view<View>(result, R.id.ll_fail).isShown }
        assertEquals(before, Flow.io { runBlocking { dao.getCount() } })
        Flow.click(result, R.id.tvRetry)
        Flow.nextIntent(ScanReceiptActivity::class.java)
        assertTrue(result.isFinishing)
    }

    @Test
    fun savedReceiptSplitsTipAndKeepsEdits() {
        val image = File(Flow.app.filesDir, "receipt.jpeg").apply { writeBytes(ByteArray(0)) }
        val id = Flow.io {
            runBlocking { dao.save(ReceiptEntity(receiptPath = image.path, subtotal = 40.0, tax = 3.2, total = 43.2, date = 1L)) }
        }
        ScanReceiptResultActivity.launch(Flow.host(), id)
        val controller = Robolectric.buildActivity(ScanReceiptResultActivity::class.java,
            Flow.nextIntent(ScanReceiptResultActivity::class.java)).setup()
        val result = controller.get()
        Flow.waitFor("receipt shown") { Flow.view<View>(result, R.id.viewScroll).isShown }
        assertEquals("40.00", text(result, R.id.tvSubtotal))
        // 18 % of the 40.00 subtotal is 7.20, rounded to 7; 43.20 + 7 = 50.2.
        assertEquals("7", text(result, R.id.tvTipTotalResult))
        assertEquals("50.2", text(result, R.id.tvFinalAmountResult))

        Flow.click(result, R.id.tvSplitIncrease)
        assertEquals("25.1", text(result, R.id.tvAmountPerPersonResult))

        Flow.click(result, R.id.ivSubtotalEdit)
        val amount = (result.supportFragmentManager.findFragmentByTag("ReceiptAmountEditDialog") as DialogFragment).requireView()
        repeat(2) { amount.findViewById<View>(R.id.ivDelete).performClick(); Flow.idle(50) }
        for (key in listOf(R.id.tvKey5, R.id.tvKey0)) { amount.findViewById<View>(key).performClick(); Flow.idle(150) }
        amount.findViewById<View>(R.id.tvDone).performClick()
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

        controller.pause()
        Flow.waitFor("tip settings saved") {
            Flow.io { runBlocking { dao.find(id) } }.single().let { it.tipPercent == 20.0 && it.splitCount == 2 }
        }
    }
}
