package com.evdanor.scanner.codes

import android.content.Intent
import android.os.Build
import android.webkit.WebView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.repository.CodeResultAction
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.result.dialog.WebBrowserDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** A product barcode's result offers the shops from the backend; a shop searches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopSearchTest : WithBackend() {

    @Before
    fun setUp() = Codes.setUp()

    @Test
    fun productBarcodeOpensShopSearchForItsCode() {
        val code = Codes.onIo {
            val dao = DataDatabase.getInstance().barcodeDao()
            val id = dao.save(Barcode(text = "4006381333931", formattedText = "4006381333931", format = BarcodeFormat.EAN_13,
                schema = BarcodeSchema.BARCODE, date = System.currentTimeMillis(), isScan = true))
            dao.find(id).single()
        }
        val intent = Intent(Codes.app, ScanResultActivity::class.java).putExtra("key_code", code)
            .putExtra("key_type", "entranceBarcode").putExtra("key_is_history", true)
        // The first opening fetches the shop list; the actions are built from the cached list.
        Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup()
        Codes.waitFor("shop list from the backend") { CodeResultAction.isHasData() }
        val controller = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup()
        val activity = controller.get()
        val decor = activity.window.decorView
        Codes.waitFor("shop action") { Codes.textView(decor, "Corner Store") != null }
        // Robolectric has no WebView APK: from SDK 33 androidx.webkit reports algorithmic darkening
        // as supported by the platform, yet setting it needs the APK. The sheet opens as on SDK 32,
        // where the app's browser skips that setting.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            Codes.clickText(decor, "Corner Store")
            Codes.waitFor("browser sheet") { activity.supportFragmentManager.findFragmentByTag("WebBrowserDialog")?.view != null }
            // A sheet the system restores opens the same address.
            controller.recreate()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        var dialog: WebBrowserDialog? = null
        Codes.waitFor("browser sheet") {
            dialog = controller.get().supportFragmentManager.findFragmentByTag("WebBrowserDialog") as? WebBrowserDialog
            dialog?.view != null
        }
        val webView = dialog!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://corner-store.example/find?code=4006381333931", shadowOf(webView).lastLoadedUrl)
    }
}
