package com.evdanor.scanner.recognisers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the recogniser job tests: sign-in, waiting, following started screens. */
object Flow {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A signed-in user of the local backend (the utilcode provider comes from WithBackend). */
    fun start() {
        if (!UserControl.isLogin) runBlocking { UserControl.init() }
        waitFor("sign-in") { UserControl.isLogin }
        // Ads loaded up front (as a forced preload does), so full-screen ads have their placeholder.
        AdControl.load()
    }

    /** Whether the last toast (utilcode's ToastUtils puts its text in a custom view) shows [text]. */
    fun toastShown(text: String): Boolean {
        val toast = ShadowToast.getLatestToast() ?: return false
        return ShadowToast.getTextOfLatestToast() == text ||
            toast.view?.let { v -> find(v) { it is TextView && it.text.toString() == text } } != null
    }

    /** A plain screen to start others from, as the app's callers do. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lets the main looper run (clock moving on) until [done] holds, for at most [seconds]. */
    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle(100)
            Thread.sleep(20)
        }
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Room refuses the main thread; the test reads and writes the database from IO. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The next screen of [cls] the app starts, set up. Full-screen ads shown on the way are watched
     * and closed; other screens started meanwhile are passed over.
     */
    fun <A : Activity> next(cls: Class<A>, seconds: Int = 15): A =
        Robolectric.buildActivity(cls, nextIntent(cls, seconds)).setup().get()

    /** The intent of the next screen of [cls] the app starts (ads on the way closed). */
    fun nextIntent(cls: Class<out Activity>, seconds: Int = 15): Intent =
        nextIntent("start of ${cls.simpleName}", seconds) { it.component?.className == cls.name }

    fun nextIntent(what: String, seconds: Int = 15, match: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        val passed = mutableListOf<String>()
        try { waitFor(what, seconds) {
            var i = shadowOf(app).nextStartedActivity
            while (i != null && !match(i)) {
                passed += i.component?.shortClassName ?: i.action.toString()
                if (i.component?.className == NativeIntersActivity::class.java.name) closeAd(i)
                i = shadowOf(app).nextStartedActivity
            }
            intent = i
            i != null
        } } catch (e: AssertionError) {
            throw AssertionError("${e.message}; passed over: $passed")
        }
        return intent!!
    }

    private fun closeAd(intent: Intent) {
        val ad = Robolectric.buildActivity(NativeIntersActivity::class.java, intent).setup().get()
        idle(5000)
        // Without a placeholder shown, the ad screen has closed itself after its 3 s wait.
        ad.findViewById<View?>(AppResources.id.cl_close)?.performClick()
        idle(500)
    }

    /** Watches the rewarded ad the app shows (the stand-in's full-screen placeholder) and closes it. */
    fun watchRewardAd() {
        var intent: Intent? = null
        waitFor("rewarded ad") {
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == NativeIntersActivity::class.java.name
        }
        closeAd(intent!!)
    }

    fun <V : View> view(activity: Activity, id: Int): V = activity.findViewById(id)

    fun click(activity: Activity, id: Int) {
        idle(600) // past the click debounce
        activity.findViewById<View>(id).performClick()
        idle(100)
    }

    /** Clicks the button with [text] in the dialog shown last (XPopup confirm popups). */
    fun clickInLatestDialog(text: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val button = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no $text in dialog")
        button.performClick()
        idle(500)
    }

    fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
