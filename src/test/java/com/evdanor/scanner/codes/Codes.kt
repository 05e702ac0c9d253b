package com.evdanor.scanner.codes

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdanor.scanner.db.DataDatabase
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Shared setup for the part-2 tests: app pieces, made-up codes, waiting and following screens. */
object Codes {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** An empty code table (the utilcode provider comes from WithBackend). */
    fun setUp() {
        onIo { DataDatabase.getInstance().barcodeDao().deleteAll() }
    }

    /** Runs [block] off the main thread (Room refuses it there) and returns its value. */
    fun <T> onIo(block: () -> T): T {
        var value: Result<T>? = null
        val thread = Thread { value = runCatching(block) }
        thread.start()
        while (thread.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(20)
        }
        return value!!.getOrThrow()
    }

    /** Lets the main looper (and its clock) run until [done] holds, for up to 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** A PNG of a QR code holding [text], drawn with ZXing. */
    fun qrPng(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return File.createTempFile("code", ".png").apply {
            deleteOnExit()
            FileOutputStream(this).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * Starts the screens the app asks for until one of [cls] comes, and returns it set up. Ad
     * screens on the way are shown and closed (their callbacks fire on close).
     */
    fun <T : Activity> next(cls: Class<T>): T {
        var found: T? = null
        val seen = ArrayList<String>()
        waitFor("${cls.simpleName} (started: $seen)") {
            val intent = shadowOf(app).nextStartedActivity
            val name = intent?.component?.className
            when {
                name == cls.name -> found = Robolectric.buildActivity(cls, intent).setup().get()
                name != null && name.startsWith("com.evdanor.scanner.ad.act.") ->
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent)
                        .setup().pause().stop().destroy()
                intent != null -> seen.add(name ?: intent.action ?: "?")
            }
            found != null
        }
        return found!!
    }

    /** The first view under [root] showing [text]. */
    fun textView(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The showing dialog's window that shows [text], waited for. */
    fun dialogWith(text: String): View {
        var found: View? = null
        waitFor("a dialog showing \"$text\"") {
            found = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
                .lastOrNull { textView(it, text) != null }
            found != null
        }
        return found!!
    }

    /** Clicks the view showing [text] (or its nearest clickable parent). */
    fun clickText(root: View, text: String) {
        var view: View? = textView(root, text) ?: throw AssertionError("no view shows \"$text\"")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
