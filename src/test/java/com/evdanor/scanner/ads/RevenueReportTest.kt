/*
 * Shows four native ads on an app whose install time is now and counts the events reported since
 * the test began. Each show reports one impression event and one purchase-style event. Because all
 * shows fall on the first day, the second and third shows each emit their own count event exactly
 * once.
 */
package com.evdanor.scanner.ads

import android.widget.FrameLayout
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import poly.ad.core.ADType
import poly.ad.core.NativeType

/** Each shown ad reports its revenue; the 2nd and 3rd native show of the first day once each. */
@RunWith(RobolectricTestRunner::class)
class RevenueReportTest : com.evdanor.scanner.WithBackend() {

    @Test
    fun nativeShowsReportRevenue() {
        MMKVUtils.putLong("getAppFirstInstallTime", System.currentTimeMillis(), true) // installed just now
        // Zeroing the stored native count makes this test's shows the first four, so the 2nd and
        // 3rd milestones fall within them even if an earlier test showed natives.
        MMKVUtils.putInt("SHOW_NATIVE_COUNT", 0)
        val t0 = System.currentTimeMillis()
        val host = AdTestSupport.host()
        AdControl.load(ADType.NATIVE)
        repeat(4) {
            AdControl.showNative(FrameLayout(host), NativeType.Native2, "Nt_001", {}, null)
            ShadowLooper.idleMainLooper()
        }
        val names = AdTestSupport.eventsSince(t0)
        assertEquals(4, names.count { it == "ad_impression_UnName" })
        assertEquals(4, names.count { it == "ad_for_fb_purchase" })
        assertEquals(1, names.count { it == "User_NA_02" })
        assertEquals(1, names.count { it == "User_NA_03" })
        assertEquals(0, names.count { it.startsWith("Ad_Revenue_") })
    }
}
