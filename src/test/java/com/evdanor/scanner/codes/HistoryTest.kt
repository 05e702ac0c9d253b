/*
 * Runs the history screen end to end. It seeds three codes (one scanned, one created, one scanned
 * and favourited) and checks that each of the three tabs lists its own. It then opens a favourite
 * on top of an earlier scan result, exports CSV into DownloadsProvider, and deletes everything.
 * The private menu helper drives the title-bar menu and its confirm dialog, waiting a second first
 * because of the button's click limit.
 */
package com.evdanor.scanner.codes

import androidx.viewpager2.widget.ViewPager2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.ui.history.HistoryActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** History tabs (scan / create / favourites), opening an item, CSV export and delete all. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest : WithBackend() {

    /**
     * isScan and isGenerated are always opposite, so scan decides between the scan tab and the
     * create tab, and favourite also puts the code on the favourites tab.
     */
    private fun code(text: String, scan: Boolean, favourite: Boolean = false) = Barcode(text = text, formattedText = text,
        format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER, date = System.currentTimeMillis(),
        isScan = scan, isGenerated = !scan, isFavorite = favourite)

    /** Picks [item] from the title bar menu and confirms it. */
    private fun menu(activity: HistoryActivity, item: Int) {
        // The button takes one click per 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.iv_menu).performClick()
        // Two dialogs come in turn: first the menu item is clicked in the dialog that shows its
        // text, then the confirm button in the dialog that shows App_Confirm.
        Codes.clickText(Codes.dialogWith(activity.getString(item)), activity.getString(item))
        Codes.clickText(Codes.dialogWith(activity.getString(R.string.App_Confirm)), activity.getString(R.string.App_Confirm))
    }

    @Test
    fun tabsListCodesExportAndDeleteAll() {
        Codes.setUp()
        val dao = DataDatabase.getInstance().barcodeDao()
        // The three rows are a plain scan, a created code, and a scan that is also a favourite.
        Codes.onIo { dao.save(code("scanned one", true)); dao.save(code("made one", false)); dao.save(code("liked one", true, true)) }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val decor = activity.window.decorView
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        Codes.waitFor("scan tab") { Codes.textView(decor, "scanned one") != null }
        val pager = activity.findViewById<ViewPager2>(R.id.view_page2)
        // Each page change lets that tab's list load, and each wait looks for its own row text
        // anywhere in the window.
        pager.currentItem = 1
        Codes.waitFor("create tab") { Codes.textView(decor, "made one") != null }
        pager.currentItem = 2
        Codes.waitFor("favourites tab") { Codes.textView(decor, "liked one") != null }

        // An entry opened from history draws its own code, not the picture of the scan before it.
        val lastScan = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Opens a scan result that carries a bitmap, so the history entry opened next can be
        // checked against that picture.
        ScanResultActivity.start(activity, code("last scan", true), lastScan, "entranceQrCode", isHistory = true)
        Codes.next(ScanResultActivity::class.java)
        // The favourites tab is still the current page in the history window, so this clicks the
        // liked row.
        Codes.clickText(decor, "liked one")
        val opened = Codes.next(ScanResultActivity::class.java)
        assertTrue(opened.isHistory)
        val image = opened.findViewById<View>(R.id.fl_code_bottom).findViewById<ImageView>(R.id.iv_barcode)
        // assertNotSame compares identity, so the bitmap shown must be a different object from
        // lastScan.
        assertNotSame(lastScan, (image.drawable as BitmapDrawable).bitmap)

        // Registered under the "media" authority that MediaStore uses, so the export's inserts
        // reach this provider.
        val downloads = Robolectric.buildContentProvider(DownloadsProvider::class.java).create("media").get()
        menu(activity, R.string.fragment_barcode_history_menu_title_export)
        // Polls until some inserted file exists and holds the created code's text, because the
        // export is not finished when the menu returns.
        Codes.waitFor("CSV export") { downloads.files.values.any { it.exists() && it.readText().contains("made one") } }
        val csv = downloads.files.values.single()
        assertTrue(csv.name, csv.name.endsWith("_export.csv"))
        // Four lines for three codes, so there is one line besides the rows; trim drops the
        // trailing newline first, so it doesn't count as an empty line.
        assertEquals(4, csv.readText().trim().lines().size)

        menu(activity, R.string.fragment_barcode_history_menu_title_delete_all)
        // Delete all must leave the table empty, counted through the DAO.
        Codes.waitFor("history emptied") { Codes.onIo { dao.getCount() } == 0 }
    }
}
