/*
 * Drives the QR-creation flows against the test backend from WithBackend, with Codes.setUp run
 * before each test. One test saves a generated URL code, picks a style template from the server's
 * list, confirms, and then favourites the code on the result screen. The other fills the My QR
 * form and checks the code it saves. Both tests read and check the database through the barcode
 * DAO, inside Codes.onIo.
 */
package com.evdanor.scanner.codes

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.Url
import com.evdanor.scanner.ui.create.CreateMYQRActivity
import com.evdanor.scanner.ui.qrcodestyle.QrcodeStyleTemplateActivity
import com.evdanor.scanner.ui.result.CreateResultActivity
import com.evdanor.scanner.ui.widget.CommonInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A created QR code gets a style from the server's templates, then its result screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatedResultTest : WithBackend() {

    @Before
    fun setUp() = Codes.setUp()

    /**
     * A getter, so each use asks DataDatabase.getInstance() for the DAO again rather than keeping
     * one from class setup.
     */
    private val dao get() = DataDatabase.getInstance().barcodeDao()

    @Test
    fun styledCodeOpensItsResultAndIsFavourited() {
        val url = Url("https://example.com/styled")
        val code = Codes.onIo {
            // save returns the new row's id, and find by that id must give exactly one row, so
            // single() fails the test if the insert did not land.
            dao.find(dao.save(Barcode(text = url.toBarcodeText(), formattedText = url.toFormattedText(),
                format = BarcodeFormat.QR_CODE, schema = url.schema, date = System.currentTimeMillis(), isGenerated = true))).single()
        }
        // The saved copy, which carries its database id, is passed under key_code, so the later
        // lookups by code.id find this same row.
        val intent = Intent(Codes.app, QrcodeStyleTemplateActivity::class.java).putExtra("key_code", code)
        val styles = Robolectric.buildActivity(QrcodeStyleTemplateActivity::class.java, intent).setup().get()
        val list = styles.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the adapter holds more than one template and at least two rows are laid out,
        // because the click below takes the second child, not the first.
        Codes.waitFor("templates") { (list.adapter?.itemCount ?: 0) > 1 && list.childCount > 1 }
        list.getChildAt(1).performClick()
        styles.findViewById<View>(R.id.tv_confirm).performClick()

        val result = Codes.next(CreateResultActivity::class.java)
        // Reads the row again after confirming: the chosen style must have been written to the
        // database, and the result screen must carry the same template id.
        val styled = Codes.onIo { dao.find(code.id).single() }
        assertNotNull(styled.styleTemplateId)
        assertEquals(styled.styleTemplateId, result.originalBarcode!!.styleTemplateId)
        // The action rows stay above the bottom when the zero-height navigation spacer is gone.
        Codes.waitFor("action rows with a size") { listOf(R.id.tv_share, R.id.rl_collect).all { result.findViewById<View>(it).height > 0 } }
        result.findViewById<View>(R.id.rl_collect).performClick()
        // The favourite is written off the main thread, so the test polls the database until
        // isFavorite turns true.
        Codes.waitFor("favourite saved") { Codes.onIo { dao.find(code.id).single().isFavorite } }
    }

    @Test
    fun myQrIsCreatedFromItsForm() {
        val form = Robolectric.buildActivity(CreateMYQRActivity::class.java).setup().get()
        var fields: List<CommonInputView> = emptyList()
        // The form's input views appear after setup, so the container is polled until at least one
        // CommonInputView child exists; fields keeps the last list found.
        Codes.waitFor("My QR fields") {
            fields = (form.findViewById<android.view.ViewGroup>(R.id.ll_container)).let { c ->
                (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<CommonInputView>()
            }
            fields.isNotEmpty()
        }
        fields[0].setText("Doe")
        val create = form.findViewById<View>(R.id.iv_create)
        // The test waits for the create button to become enabled after the first field gets text,
        // and only then clicks it.
        Codes.waitFor("create enabled") { create.isEnabled }
        create.performClick()
        Codes.next(QrcodeStyleTemplateActivity::class.java)
        // getMYQR must give exactly one code, so a second saved My QR would fail single().
        val saved = Codes.onIo { dao.getMYQR() }.single()
        assertTrue(saved.isGenerated)
        assertEquals(BarcodeSchema.MYQR, saved.schema)
    }
}
