/*
 * Opens the subscription screen from a host, as the Me page would, and checks what a plain user
 * and a lifetime VIP see. For a plain user the plans come from the backend, while both purchase
 * and restore end without payment. The user therefore stays non-VIP and inter ads still load.
 * plainUser stores a plain user after each test.
 */
package com.evdanor.scanner.ads

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.recognisers.Flow
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.utils.UserControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import poly.ad.core.ADType

/** The subscription screen lists the server's plans; billing answers unpaid, so the VIP gates stay in force. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest : com.evdanor.scanner.WithBackend() {

    @After
    fun plainUser() = AdTestSupport.setVip(false)

    private fun open(): SubscribeActivity {
        val host = AdTestSupport.host()
        // "Me" is the source the screen reports as the From parameter of its Ms_Ss_Show event.
        SubscribeActivity.launch(host, "Me")
        // launch only queues the intent on the host; building the activity from it stands in for
        // the system.
        return Robolectric.buildActivity(SubscribeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun plansListedBuyEndsUnpaidAndRestoreFindsNoOrder() {
        AdTestSupport.setVip(false)
        val t0 = System.currentTimeMillis()
        val screen = open()
        assertTrue(screen.findViewById<View>(AppResources.id.rl_no_lifetime_container).isShown)
        assertTrue(EventReport.recent().any { it.time >= t0 && it.name == "Ms_Ss_Show" && it.params["From"] == "Me" })
        val plans = screen.findViewById<RecyclerView>(AppResources.id.rv_price_list)
        val names = listOf("Weekly", "Monthly", "Yearly")
        // The plans arrive from the backend on another thread, so the list is polled until each
        // plan name is a visible text view.
        assertTrue(AdTestSupport.waitUntil { names.all { n -> Flow.find(plans) { it is TextView && it.text.toString() == n && it.isShown } != null } })
        // The refresh view stays hidden once the plans are listed.
        assertFalse(screen.findViewById<View>(AppResources.id.fl_refresh).isShown)

        // The store can't be reached: the purchase ends in the app's failure message.
        screen.findViewById<View>(AppResources.id.tv_confirm_pay).performClick()
        assertTrue(AdTestSupport.waitUntil { Flow.toastShown(screen.getString(R.string.App_pay_fail)) })
        assertTrue("Ms_Ss_Pay_F" in AdTestSupport.eventsSince(t0))
        // Restore finds no order.
        screen.findViewById<View>(AppResources.id.tv_resume_purchase).performClick()
        assertTrue(AdTestSupport.waitUntil { Flow.toastShown(screen.getString(AppResources.string.App_Subscribe1)) })
        assertTrue("Ms_Ss_R_NO" in AdTestSupport.eventsSince(t0))
        assertFalse(UserControl.isVip())
        // Neither the failed purchase nor the failed restore leads the screen to start another
        // activity.
        assertNull(shadowOf(screen).nextStartedActivity)
        AdControl.load(ADType.INTER)
        // The user is still not VIP, so inter ads are still loaded and ready.
        assertTrue(AdControl.isReady(ADType.INTER))
        screen.findViewById<View>(AppResources.id.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun lifetimeMemberSeesTheLifetimeView() {
        AdTestSupport.setVip(true)
        val screen = open()
        assertTrue(screen.findViewById<View>(AppResources.id.rl_lifetime_container).isShown)
        assertFalse(screen.findViewById<View>(AppResources.id.rl_no_lifetime_container).isShown)
    }
}
