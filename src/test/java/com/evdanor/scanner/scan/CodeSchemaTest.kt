/*
 * Round-trips barcode content through drawing and decoding to check schema detection and field
 * parsing. created turns a Schema into a generated Barcode. drawAndScan renders it with
 * BarcodeImageProduct and feeds the bitmap to ZXAnalysisNew, spinning the main looper until the
 * callback fires or ten seconds pass. The first test loops over fifteen schemas and compares text,
 * format, schema and the scan flag. The second reads fields with ParsedBarcode, from one scanned
 * Wi-Fi code and from created Barcodes, and the third covers linear formats.
 */
package com.evdanor.scanner.scan

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.camera.core.ExperimentalGetImage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.evdanor.scanner.CTX
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.ParsedBarcode
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.Email
import com.evdanor.scanner.model.schema.Facebook
import com.evdanor.scanner.model.schema.Geo
import com.evdanor.scanner.model.schema.Instagram
import com.evdanor.scanner.model.schema.MyQR
import com.evdanor.scanner.model.schema.Other
import com.evdanor.scanner.model.schema.Paypal
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Sms
import com.evdanor.scanner.model.schema.Spotify
import com.evdanor.scanner.model.schema.Twitter
import com.evdanor.scanner.model.schema.Url
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.model.schema.VEvent
import com.evdanor.scanner.model.schema.Whatsapp
import com.evdanor.scanner.model.schema.Wifi
import com.evdanor.scanner.model.schema.Youtube
import com.evdanor.scanner.scan.analysis.ZXAnalysisNew
import com.evdanor.scanner.utils.BarCodeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Every type the create screens make is written, drawn with ZXing, read back through
 * the scanner's own decoder (the ML Kit stand-in) and parsed to the same schema and fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ExperimentalGetImage
class CodeSchemaTest {

    /**
     * The LifecycleOwner passed to ZXAnalysisNew; this test never moves its registry out of the
     * initial state.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        // Gives CTX the Robolectric application before each test.
        CTX.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Only the text is drawn; the schema stored here is what the decoded result is compared
     * against.
     */
    private fun created(schema: Schema, format: BarcodeFormat = BarcodeFormat.QR_CODE) = Barcode(
        text = schema.toBarcodeText(),
        formattedText = schema.toFormattedText(),
        format = format,
        schema = schema.schema,
        date = System.currentTimeMillis(),
        isGenerated = true,
    )

    /** Draws [barcode] and decodes the image the way "scan from file" does. */
    private fun drawAndScan(barcode: Barcode): Barcode {
        // QR codes are drawn square at 480 by 480, and linear formats at 480 by 240.
        val height = if (barcode.format == BarcodeFormat.QR_CODE) 480 else 240
        val bitmap: Bitmap = BarcodeImageProduct.productBitmap(barcode, 480, height, 2)
        var result: Barcode? = null
        var done = false
        // The callback sets result and done. The loop idles the main looper every 20 ms so that
        // work posted there runs, for at most 10 000 ms.
        ZXAnalysisNew(owner).analysisResult(bitmap) { result = it; done = true }
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A timeout and a null result both end here, with the code's text in the message.
        return result ?: throw AssertionError("nothing decoded from ${barcode.text}")
    }

    @Test
    fun everyCreatedTypeIsReadBackAsItsSchema() {
        // A fixed start keeps the event text the same on every run; the end is one hour later, at
        // 3 600 000 ms.
        val start = 1_700_000_000_000L
        val schemas = listOf(
            VCard(lastname = "Doe", firstname = "John", org = "ACME", phoneNumber = "+1 555 0100", email = "john@example.com", address = "1 Main St"),
            Sms("+15550100", "hello there"),
            Email("john@example.com", "Subject", "Body text"),
            Url("https://example.com/page?q=1"),
            Whatsapp("+44 7700 900123"),
            Facebook.createWithId("1234"),
            Instagram.createWithUrl("https://www.instagram.com/someone"),
            Twitter.createWithUserName("someone"),
            Spotify("Artist", "Song"),
            Youtube.createWithId("dQw4w9WgXcQ"),
            Geo("48.8584", "2.2945"),
            Other("just some text"),
            Wifi("WPA/WPA2", "Home;Net", "p@ss:word", false),
            VEvent(title = "Meeting", organizer = "Ann", summary = "Room 4", startDateTime = start, endDateTime = start + 3_600_000),
            Paypal.createWithUserName("someone"),
        )
        // Each entry must come back with identical text, QR format, the same schema and isScan
        // set. The schema check's message is the code text, so a failure names the entry that
        // broke.
        schemas.forEach { schema ->
            val scanned = drawAndScan(created(schema))
            assertEquals(schema.toBarcodeText(), scanned.text)
            assertEquals(BarcodeFormat.QR_CODE, scanned.format)
            assertEquals(schema.toBarcodeText(), schema.schema, scanned.schema)
            assertTrue(scanned.isScan)
        }
    }

    @Test
    fun resultFieldsComeFromTheCodeText() {
        // Only this Wi-Fi case is drawn and decoded; the auth type WPA/WPA2 reads back as WPA, and
        // the ';' and ':' in name and password survive.
        val wifi = ParsedBarcode(drawAndScan(created(Wifi("WPA/WPA2", "Home;Net", "p@ss:word", true))))
        assertEquals("WPA", wifi.networkAuthType)
        assertEquals("Home;Net", wifi.networkName)
        assertEquals("p@ss:word", wifi.networkPassword)
        assertEquals(true, wifi.isHidden)

        val card = ParsedBarcode(created(VCard(lastname = "Doe", firstname = "John", org = "ACME", phoneNumber = "+1 555 0100", email = "john@example.com")))
        assertEquals("John", card.firstName)
        assertEquals("Doe", card.lastName)
        assertEquals("ACME", card.organization)
        assertEquals("+1 555 0100", card.phone)
        // No phone type was given to VCard, yet the parsed type is CELL.
        assertEquals("CELL", card.phoneType)
        assertEquals("john@example.com", card.email)

        val start = 1_700_000_000_000L
        val event = ParsedBarcode(created(VEvent(title = "Meeting", summary = "Room 4", startDateTime = start, endDateTime = start + 60_000)))
        assertEquals("Meeting", event.eventSummary)
        // Start and end come back as the same millisecond values, 60 000 ms apart.
        assertEquals(start, event.eventStartDate)
        assertEquals(start + 60_000, event.eventEndDate)

        val sms = ParsedBarcode(created(Sms("+15550100", "hi")))
        assertEquals("+15550100", sms.phone)
        assertEquals("hi", sms.smsBody)

        val email = ParsedBarcode(created(Email("a@b.c", "S", "B")))
        assertEquals("a@b.c", email.email)
        assertEquals("S", email.emailSubject)
        assertEquals("B", email.emailBody)
        // A ';' inside a value is part of it, not the end of the field.
        assertEquals("Floor 2; Suite 5", ParsedBarcode(created(Email("a@b.c", "S", "Floor 2; Suite 5"))).emailBody)

        // The URI is rebuilt from the two coordinates as geo:lat,lon.
        assertEquals("geo:1.5,2.5", ParsedBarcode(created(Geo("1.5", "2.5"))).geoUri)

        val me = ParsedBarcode(created(MyQR(lastname = "Doe", org = "ACME", email = "d@e.f", phoneNumber = "123", address = "Street", note = "n")))
        // MyQR text must be recognised as the MYQR schema.
        assertEquals(BarcodeSchema.MYQR, me.schema)
        assertEquals("Doe", me.lastName)
        assertEquals("Street", me.address)
        assertEquals("n", me.note)
    }

    @Test
    fun linearCodesAreReadAsBarcodeSchema() {
        // Built directly rather than through created, with date 0 and no generated flag.
        val ean = Barcode(text = "5901234123457", formattedText = "5901234123457", format = BarcodeFormat.EAN_13,
            schema = BarcodeSchema.BARCODE, date = 0L)
        val scanned = drawAndScan(ean)
        assertEquals("5901234123457", scanned.text)
        assertEquals(BarcodeFormat.EAN_13, scanned.format)
        assertEquals(BarcodeSchema.BARCODE, scanned.schema)
        // The schema class is written with its full name because Barcode here already names the
        // model type.
        val codabar = drawAndScan(created(com.evdanor.scanner.model.schema.Barcode("A123456B"), BarcodeFormat.CODABAR))
        assertEquals(BarcodeFormat.CODABAR, codabar.format)
        // parseSchema is called on text alone; as? turns any other schema type into null, which
        // assertNotNull rejects.
        assertNotNull(BarCodeUtil.parseSchema(BarcodeFormat.CODE_128, "abc") as? com.evdanor.scanner.model.schema.Barcode)
    }
}
