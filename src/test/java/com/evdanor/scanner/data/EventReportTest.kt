/*
 * Checks EventReport's local record of events and FirebaseHelper's remote-config defaults. Events
 * are tracked, nowPost sends them, and recent() is filtered by the start time so records from
 * earlier tests don't count. Parameter values are compared as strings.
 */
package com.evdanor.scanner.data

import android.os.Bundle
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.evdanor.scanner.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import poly.ad.core.ADType

/** Events are recorded with their parameters, once-only events once; remote config reads. */
@RunWith(RobolectricTestRunner::class)
class EventReportTest : WithBackend() {

    @Test
    fun eventsAreRecordedAndOnceOnlyEventsOnce() {
        // recent() may still hold earlier events, so only those at or after this time are checked.
        val t0 = System.currentTimeMillis()
        EventReport.track("Home_Show", "From" to "Push", "Count" to 2)
        EventReport.trackFirebase("fb_event", Bundle().apply { putString("k", "v") })
        EventReport.trackOnlyOne("First_Open")
        EventReport.trackOnlyOne("First_Open")
        // Posted before reading, so the checks run on what was sent.
        EventReport.nowPost()
        val events = EventReport.recent().filter { it.time >= t0 }
        // The Int 2 comes back as the string "2".
        assertEquals(mapOf("From" to "Push", "Count" to "2"), events.first { it.name == "Home_Show" }.params)
        assertEquals("firebase", events.first { it.name == "fb_event" }.channel)
        assertEquals(mapOf("k" to "v"), events.first { it.name == "fb_event" }.params)
        // The second trackOnlyOne with the same name adds nothing.
        assertEquals(1, events.count { it.name == "First_Open" })
    }

    @Test
    fun remoteConfigGivesTheRegisteredDefaults() {
        assertEquals(15, FirebaseHelper.getInt(FirebaseHelper.KEY_DAY_SHOW_AD_MAX_COUNT))
        // The durations are in milliseconds, so 30_000 is 30 s and, below, 10_000 is 10 s.
        assertEquals(30_000L, FirebaseHelper.intersCdDuration)
        assertEquals(10_000L, FirebaseHelper.scanTimeOutTime)
        assertTrue(FirebaseHelper.isPreLoadOpen && FirebaseHelper.isPreLoadInter)
        // Nt_003 takes the special path and Nt_001 does not, yet a native ad still shows for
        // Nt_001.
        assertTrue(FirebaseHelper.isUseSpecialIad("Nt_003"))
        assertFalse(FirebaseHelper.isUseSpecialIad("Nt_001"))
        assertTrue(FirebaseHelper.isShowAd(ADType.NATIVE, "Nt_001"))
    }
}
