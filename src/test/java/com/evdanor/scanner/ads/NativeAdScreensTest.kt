/*
 * Opens the native interstitial and native app-open screens directly, builds each activity from
 * the intent its show queued, and checks that closing finishes it. In both cases the caller hears
 * showed and then close. Only native ads are loaded, since both screens display a native ad.
 */
package com.evdanor.scanner.ads

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.ads.AdTestSupport.Calls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import poly.ad.core.ADType

/** A native ad as a full-screen interstitial or app-open ad; closing finishes and reports. */
@RunWith(RobolectricTestRunner::class)
class NativeAdScreensTest : com.evdanor.scanner.WithBackend() {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun interScreenClosesAfterItsCountdown() {
        AdControl.load(ADType.NATIVE)
        val calls = Calls()
        NativeIntersActivity.show(AdTestSupport.host(), "Is_001", calls)
        val screen = Robolectric.buildActivity(NativeIntersActivity::class.java, app.nextStartedActivity).setup().get()
        // The close view becomes usable only after the screen's countdown; five seconds of looper
        // time let it run out before the click.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        val close = screen.mViewBind.rlAd.findViewById<android.view.View>(AppResources.id.cl_close)
        assertTrue(close.isEnabled)
        close.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("showed", "close"), calls.heard)
    }

    @Test
    fun openScreenClosesOnItsCloseView() {
        AdControl.load(ADType.NATIVE)
        val calls = Calls()
        NativeOpenActivity.show(AdTestSupport.host(), "Splash", calls)
        val screen = Robolectric.buildActivity(NativeOpenActivity::class.java, app.nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // One child in rlAd means the native ad view was added to the screen.
        assertEquals(1, screen.mViewBind.rlAd.childCount)
        // On the open screen llOpen is the close target, so no countdown wait comes before it.
        screen.mViewBind.llOpen.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("showed", "close"), calls.heard)
    }
}
