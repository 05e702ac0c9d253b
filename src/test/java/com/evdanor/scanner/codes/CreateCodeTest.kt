/*
 * Creates codes through the real create flow and checks what ends up in the database. openForm
 * hosts CreateFragment in a plain activity, clicks the menu entry whose text is the type's title,
 * and follows to the CreateBarcodeActivity form. createAndSave waits for the create button, clicks
 * it, follows to the style template screen, and reads the generated list off the main thread.
 * Codes.setUp empties the code table before each test, so each test expects exactly one saved
 * code.
 */
package com.evdanor.scanner.codes

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.ui.create.CountryCodeSelectActivity
import com.evdanor.scanner.ui.create.CreateBarcodeActivity
import com.evdanor.scanner.ui.create.CreateFragment
import com.evdanor.scanner.ui.create.CreateItemType
import com.evdanor.scanner.ui.qrcodestyle.QrcodeStyleTemplateActivity
import com.evdanor.scanner.ui.widget.CommonInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A code type is picked on the create tab, filled in and created; it is saved as generated. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCodeTest : WithBackend() {

    @Before
    fun setUp() = Codes.setUp()

    /** The create tab, then the form of [type]. */
    private fun openForm(type: CreateItemType): CreateBarcodeActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the wait for
        // the menu starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreateFragment()).commitNow()
        val name = host.getString(type.titleId)
        Codes.waitFor("create menu") { Codes.textView(host.window.decorView, name) != null }
        Codes.clickText(host.window.decorView, name)
        return Codes.next(CreateBarcodeActivity::class.java)
    }

    private fun input(activity: Activity): CommonInputView =
        activity.findViewById<CommonInputView>(R.id.view_input)

    private fun createAndSave(form: CreateBarcodeActivity): List<com.evdanor.scanner.model.Barcode> {
        val create = form.findViewById<android.view.View>(R.id.tv_create)
        Codes.waitFor("create enabled") { create.isEnabled }
        create.performClick()
        // Reaching the style template screen marks the create step as done; only then is the list
        // read.
        Codes.next(QrcodeStyleTemplateActivity::class.java)
        return Codes.onIo { DataDatabase.getInstance().barcodeDao().getCreateList() }
    }

    @Test
    fun urlCodeIsCreatedAndSaved() {
        val form = openForm(CreateItemType.WEBSITE)
        input(form).setText("https://example.com/new")
        val saved = createAndSave(form).single()
        assertEquals("https://example.com/new", saved.text)
        assertEquals(BarcodeSchema.URL, saved.schema)
        assertTrue(saved.isGenerated)
    }

    @Test
    fun whatsappNumberTakesThePickedCountryCode() {
        val form = openForm(CreateItemType.WHATSAPP)
        form.findViewById<android.view.View>(R.id.tv_code).performClick()
        // Tapping the country code starts the picker for a result. The test builds that picker
        // from the same intent and hands its result code and intent back with receiveResult, as
        // the system would.
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(CountryCodeSelectActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(CountryCodeSelectActivity::class.java, pick.intent).setup().get()
        input(picker).setText("United Kingdom")
        Codes.waitFor("the filtered country") { Codes.textView(picker.window.decorView, "+44") != null }
        Codes.clickText(picker.window.decorView, "+44")
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        input(form).setText("7700900123")
        val saved = createAndSave(form).single()
        assertEquals(BarcodeSchema.WHATSAPP, saved.schema)
        // Picking +44 and typing 7700900123 must put the two together as 447700900123 in the code
        // text. The text itself also serves as the failure message.
        assertTrue(saved.text, saved.text.contains("447700900123"))
    }
}
