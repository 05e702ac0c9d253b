/*
 * Checks the actions of the scan result screen for each schema. open saves a scanned code, builds
 * ScanResultActivity with the key_code, key_type and key_is_history extras, waits until the
 * App_Create72 action is drawn, and returns the activity with the saved code. The Wi-Fi test then
 * connects, copies, favourites and shares; the vCard test adds a contact and deletes the code.
 * Clicks go through Codes.clickText on label text, and started intents are read one at a time from
 * the application shadow.
 */
package com.evdanor.scanner.codes

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.ContactsContract
import android.provider.Settings
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.model.schema.Wifi
import com.evdanor.scanner.ui.result.ScanResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The scan result screen's actions, chosen by the code's schema. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanResultActionsTest : WithBackend() {

    @Before
    fun setUp() = Codes.setUp()

    private val dao get() = DataDatabase.getInstance().barcodeDao()

    /** Saves a scanned code and opens its result the way the history list does. */
    private fun open(schema: Schema): Pair<ScanResultActivity, Barcode> {
        // The row is saved first so the screen gets a code with a database id, which the favourite
        // and delete checks look up.
        val code = Codes.onIo {
            val id = dao.save(Barcode(text = schema.toBarcodeText(), formattedText = schema.toFormattedText(),
                format = BarcodeFormat.QR_CODE, schema = schema.schema, date = System.currentTimeMillis(), isScan = true))
            dao.find(id).single()
        }
        val intent = Intent(Codes.app, ScanResultActivity::class.java).putExtra("key_code", code)
            .putExtra("key_type", "entranceQrCode").putExtra("key_is_history", true)
        val activity = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // App_Create72 is the label the Wi-Fi test clicks to copy. Both tests wait for it as the
        // sign that the action row is built.
        Codes.waitFor("action row") { Codes.textView(decor, activity.getString(R.string.App_Create72)) != null }
        return activity to code
    }

    @Test
    fun wifiCodeConnectsCopiesSharesAndIsFavourited() {
        val (activity, code) = open(Wifi("WPA", "Home", "secret", false))
        val decor = activity.window.decorView
        Codes.clickText(decor, activity.getString(R.string.App_Create85))
        // Connecting starts the Wi-Fi settings screen and also adds a network suggestion.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(Codes.app).nextStartedActivity.action)
        val wifi = Codes.app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // There must be exactly one suggestion, named by the code's SSID.
        assertEquals("Home", wifi.networkSuggestions.single().ssid)

        Codes.clickText(decor, activity.getString(R.string.App_Create72))
        val clipboard = Codes.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only checks that the copied text contains the SSID; the rest of its format is not
        // checked.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("Home"))

        Codes.clickText(decor, activity.getString(R.string.scan_idcard_result_favorite))
        Codes.waitFor("favourite saved") { Codes.onIo { dao.find(code.id).single().isFavorite } }

        activity.binding.ivShare.performClick()
        var share: Intent? = null
        // The settings intent was already taken off the queue at the connect check, so the loop
        // waits for the next started intent to appear.
        Codes.waitFor("share intent") { share = shadowOf(Codes.app).nextStartedActivity; share != null }
        assertEquals(Intent.ACTION_SEND, share!!.action)
        // Shared as a PNG image, not as text.
        assertEquals("image/png", share!!.type)
    }

    @Test
    fun contactIsAddedAndDeleteRemovesTheCode() {
        val (activity, code) = open(VCard(lastname = "Doe", firstname = "John", phoneNumber = "+1 555 0100"))
        Codes.clickText(activity.window.decorView, activity.getString(R.string.App_Create81))
        val add = shadowOf(Codes.app).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.action)
        // The name is the first name, then the last name: firstname John and lastname Doe give
        // "John Doe".
        assertEquals("John Doe", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("+1 555 0100", add.getStringExtra(ContactsContract.Intents.Insert.PHONE))

        activity.binding.ivDelete.performClick()
        val delete = activity.getString(R.string.dialog_delete_positive_button)
        // The delete icon asks for confirmation in a dialog, and its positive button is found by
        // its text.
        Codes.clickText(Codes.dialogWith(delete), delete)
        Codes.waitFor("screen closed") { activity.isFinishing }
        // Once the screen has closed, find by the id gives an empty list.
        assertTrue(Codes.onIo { dao.find(code.id) }.isEmpty())
    }
}
