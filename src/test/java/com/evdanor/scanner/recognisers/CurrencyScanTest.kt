/*
 * Runs the coin and banknote scan jobs through their real screens under Robolectric. The shared
 * helper takes two shots, catches the result screen through Flow.next and watches the rewarded ad
 * to unlock it. The second helper checks the record written to the Room database, then drives
 * favourite and delete from the result screen. Each case needs the signed-in user and camera
 * permission from setUp. Every step waits on the main looper, because capture, the server check
 * and database writes finish later.
 */
package com.evdanor.scanner.recognisers

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesResultActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinSelectImgAdapter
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

/**
 * Two camera shots of a coin (banknote) -> result screen locked behind a rewarded ad
 * -> server check -> saved record, favourite, delete. Coin and banknote are separate screens
 * (ScanCoin* and ScanBanknotes* classes, reward places Rw_002 / Rw_003), so each has its own case.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CurrencyScanTest : WithBackend() {

    @Before
    fun setUp() {
        Flow.start()
        // Granted before any scan screen is built, so the camera can open.
        shadowOf(Flow.app).grantPermissions(Manifest.permission.CAMERA)
        CacheControl.showScanCoinGuide = false
        CacheControl.showScanBanknotesGuide = false
    }

    /** Takes two pictures on the scan screen and follows it to the result screen, unlocked by an ad. */
    private fun <R : Activity> scanTwoSidesAndUnlock(scanCls: Class<out Activity>, resultCls: Class<R>): R {
        val scan = Robolectric.buildActivity(scanCls).setup().get()
        // The flash button turning enabled is taken as the sign that the camera is ready.
        Flow.waitFor("camera") { scan.findViewById<View>(R.id.iv_flash)?.isEnabled == true }
        // Counts taken shots from the picker adapter; both scan screens use
        // ScanCoinSelectImgAdapter.
        val shots = { (scan.findViewById<RecyclerView>(R.id.rv_select_imgs).adapter as ScanCoinSelectImgAdapter).getStringList().size }
        Flow.click(scan, R.id.iv_take_picture)
        // The second click comes only once the first picture is in the list, so both shots are
        // recorded.
        Flow.waitFor("first picture") { shots() == 1 }
        Flow.click(scan, R.id.iv_take_picture)
        // Flow.next passes over other started screens, closing any full-screen ad on the way, and
        // returns the result screen already set up.
        val result = Flow.next(resultCls)
        assertTrue(scan.isFinishing)
        // Not VIP: the result waits behind the rewarded ad.
        assertTrue(Flow.view<View>(result, R.id.cl_ad_container).isShown)
        Flow.click(result, R.id.rl_watch_ad)
        // watchRewardAd waits for the ad screen to start, then closes it, which grants the reward.
        Flow.watchRewardAd()
        Flow.waitFor("identified result") { Flow.view<View>(result, R.id.view_scroll).isShown }
        assertFalse(Flow.view<View>(result, R.id.cl_ad_container).isShown)
        return result
    }

    private fun favouriteAndDelete(result: Activity, type: Int, category: String) {
        val dao = DataDatabase.getInstance().currencyDao()
        // The newest record, the one with the highest id, is taken as the one this scan wrote.
        val saved = Flow.io { dao.getList() }.maxBy { it.id }
        assertEquals(type, saved.type)
        // content is JSON that holds the category as a quoted string, so the quotes keep partial
        // matches out.
        assertTrue(saved.content.contains("\"$category\""))
        val rv = Flow.view<RecyclerView>(result, R.id.rv_result)
        Flow.waitFor("result page") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_collect).performClick()
        // Read on IO because Room refuses the main thread; single fails unless exactly one row
        // matches.
        Flow.waitFor("favourite saved") { Flow.io { dao.find(saved.id) }.single().isFavorite }
        Flow.click(result, R.id.iv_delete)
        Flow.clickInLatestDialog(result.getString(R.string.dialog_delete_positive_button))
        // Deleting finishes the screen, and after that the row must be gone from the database.
        Flow.waitFor("record deleted") { result.isFinishing }
        assertTrue(Flow.io { dao.find(saved.id) }.isEmpty())
    }

    @Test
    fun coinIsIdentifiedSavedFavouredAndDeleted() {
        val result = scanTwoSidesAndUnlock(ScanCoinActivity::class.java, ScanCoinResultActivity::class.java)
        favouriteAndDelete(result, 0, "coin")
    }

    @Test
    fun banknoteIsIdentifiedSavedFavouredAndDeleted() {
        val result = scanTwoSidesAndUnlock(ScanBanknotesActivity::class.java, ScanBanknotesResultActivity::class.java)
        favouriteAndDelete(result, 1, "banknote")
    }
}
