package com.evdanor.scanner.ads

import android.app.Application
import android.view.View
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.AdControl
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
import org.robolectric.shadows.ShadowLooper
import poly.ad.core.ADType

/** J7.3: the subscription screen; billing answers unpaid, so the VIP gates stay in force. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest : com.evdanor.scanner.WithBackend() {

    @After
    fun plainUser() = AdTestSupport.setVip(false)

    private fun open(): SubscribeActivity {
        val host = AdTestSupport.host()
        SubscribeActivity.launch(host, "Me")
        return Robolectric.buildActivity(SubscribeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun buyAndRestoreLeaveThePlainUserUnpaid() {
        AdTestSupport.setVip(false)
        val t0 = System.currentTimeMillis()
        val screen = open()
        assertTrue(screen.findViewById<View>(AppResources.id.rl_no_lifetime_container).isShown)
        assertFalse(screen.findViewById<View>(AppResources.id.rl_lifetime_container).isShown)
        assertTrue(EventReport.recent().any { it.time >= t0 && it.name == "Ms_Ss_Show" && it.params["From"] == "Me" })
        screen.findViewById<View>(AppResources.id.tv_confirm_pay).performClick()
        screen.findViewById<View>(AppResources.id.tv_resume_purchase).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("Ms_Ss_R_Click" in AdTestSupport.eventsSince(t0))
        assertFalse("Ms_Ss_R_S" in AdTestSupport.eventsSince(t0))
        assertFalse(UserControl.isVip())
        assertNull(shadowOf(screen).nextStartedActivity)
        AdControl.load(ADType.INTER)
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
