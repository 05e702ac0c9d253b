/*
 * Checks the AI food result screen in two states. The first case analyses a photo path against the
 * test backend, then saves and reloads the result through ScanFoodRepository off the main thread.
 * It opens the detail screen from a plain host, unlocks it with the rewarded ad from the bottom
 * sheet, then deletes it. The second case opens the screen with no result and follows the rescan
 * button to the barcode scanner.
 */
package com.evdanor.scanner.recognisers

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.ui.scanfood.ScanFoodDetailActivity
import com.evdanor.scanner.ui.scanfood.ScanFoodRepository
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AI food photo result. Nothing in the app opens ScanFoodDetailActivity or calls the analysis
 * yet, so the test does what a caller would: analyse (local backend), save, open the result.
 * Locked for a non-VIP user, unlocked by the rewarded ad from the ad-or-VIP sheet, deleted;
 * an empty result offers a rescan with the food barcode scanner.
 */
@RunWith(RobolectricTestRunner::class)
class FoodPhotoResultTest : WithBackend() {

    @Before
    fun setUp() = Flow.start()

    @Test
    fun analysedDishIsUnlockedByRewardAndDeleted() {
        val path = "/photos/pasta-lunch.jpeg"
        // A null info fails at the next assert, before anything is saved.
        val info = runBlocking { ScanFoodRepository.identifyFoodNet(path) }.value?.info
        assertNotNull(info)
        // Flow.io leaves the main thread for Room, and the inner runBlocking waits for the save
        // and then the lookup.
        val helper = Flow.io {
            runBlocking { ScanFoodRepository.findScanFood(ScanFoodRepository.saveScanFood(path, info!!)) }
        }.single()
        ScanFoodDetailActivity.launch(Flow.host(), ScanFoodDetailActivity.FROM_SCAN_PAGE, helper)
        val detail = Flow.next(ScanFoodDetailActivity::class.java)
        val kcal = Flow.view<TextView>(detail, R.id.tv_total_kcal)
        assertTrue(Flow.view<View>(detail, R.id.ll_lock).isShown)
        // While the result is locked, total calories show ??? in place of the number.
        assertEquals("???", kcal.text.toString())

        Flow.click(detail, R.id.ll_lock)
        // The sheet is looked up by its tag; the cast fails if the lock click opened no sheet.
        val sheet = detail.supportFragmentManager.findFragmentByTag("AdOrVipGuideBottomDialog") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.ll_watch_ad).performClick()
        Flow.watchRewardAd()
        val dao = DataDatabase.getInstance().scanFoodDao()
        // The unlock is awaited first in the database, as releaseAdLocks 1, and then on screen.
        Flow.waitFor("unlock saved") { Flow.io { dao.find(helper.scanFood.id) }.single().releaseAdLocks == 1 }
        Flow.waitFor("unlocked view") { !Flow.view<View>(detail, R.id.ll_lock).isShown }
        assertEquals("${Math.round(info!!.calories)}", kcal.text.toString())
        // 8.1 g of fat at 9 kcal per gram is 72.9 kcal, about 17% of 428.5 kcal.
        assertEquals("17%", Flow.view<TextView>(detail, R.id.tv_fat_ratio).text.toString()) // 8.1 g fat of 428.5 kcal

        Flow.click(detail, R.id.iv_delete)
        Flow.clickInLatestDialog(detail.getString(R.string.dialog_delete_positive_button))
        Flow.waitFor("deleted") { detail.isFinishing }
        assertTrue(Flow.io { dao.find(helper.scanFood.id) }.isEmpty())
    }

    @Test
    fun emptyResultOffersRescan() {
        // No result is passed here, so the screen shows its empty state and hides delete.
        ScanFoodDetailActivity.launch(Flow.host(), ScanFoodDetailActivity.FROM_HISTORY_PAGE)
        val detail = Flow.next(ScanFoodDetailActivity::class.java)
        assertTrue(Flow.view<View>(detail, R.id.ll_empty).isShown)
        assertFalse(Flow.view<View>(detail, R.id.iv_delete).isShown)
        Flow.click(detail, R.id.tv_reset_scan)
        // Only the intent is taken here; the scanner activity itself is never built.
        val scan = Flow.nextIntent(ScanCodeActivity::class.java)
        assertEquals("entranceFoods", scan.getStringExtra("fromType"))
        Flow.waitFor("result closed") { detail.isFinishing }
    }
}
