/*
 * Drives the AdControl facade in Robolectric. It loads ads, shows native and banner ads into
 * containers, and routes inter, open and reward shows to the full-screen native ad activities. It
 * also checks the supplement inter place and VIP gating. Each test builds its own host activity,
 * the backend from WithBackend answers the app's API, and plainUser stores a plain user after each
 * test so a VIP test leaves no VIP behind.
 */
package com.evdanor.scanner.ads

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.evdanor.scanner.ad.ADPlace
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.ads.AdTestSupport.Calls
import com.evdanor.scanner.ads.AdTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import poly.ad.core.ADType
import poly.ad.core.NativeType

/** The ad facade loads, shows and keeps its scene books; a VIP user gets no ads. */
@RunWith(RobolectricTestRunner::class)
class AdControlTest : com.evdanor.scanner.WithBackend() {

    /**
     * A getter, so each access reads the shadow of the current test's application rather than one
     * captured at construction.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun plainUser() = AdTestSupport.setVip(false)

    @Test
    fun nativeAndBannerFillTheirContainers() {
        val host = AdTestSupport.host()
        AdControl.load()
        assertTrue(AdControl.isReady(ADType.NATIVE) && AdControl.isComplete(ADType.BANNER))
        val nativeBox = FrameLayout(host)
        val calls = Calls()
        var notShown = false
        // Read before showing because the scene count outlives a single test; a missing entry
        // counts as 0, so a first show must give 1.
        val shownBefore = AdControl.showNativeSceneCount[ADPlace.place_native_Nt_001] ?: 0
        AdControl.showNative(nativeBox, NativeType.Native2, ADPlace.place_native_Nt_001, { notShown = true }, calls)
        val bannerBox = FrameLayout(host)
        AdControl.showBanner(bannerBox, ADPlace.place_banner_Bn_001)
        // The ad views are added through the main looper, so it is idled before the containers are
        // counted.
        ShadowLooper.idleMainLooper()
        assertFalse(notShown)
        assertEquals(1, nativeBox.childCount)
        assertEquals(1, bannerBox.childCount)
        assertEquals(listOf("showed"), calls.heard)
        assertEquals(shownBefore + 1, AdControl.showNativeSceneCount[ADPlace.place_native_Nt_001])
    }

    @Test
    fun interOpenAndRewardGoToTheNativeScreens() {
        val host = AdTestSupport.host()
        AdControl.load()
        AdControl.showInter(host, ADPlace.place_inters_Is_001, Calls())
        // The inter screen starts asynchronously, so the test polls for it.
        assertTrue(waitUntil { app.peekNextStartedActivity() != null })
        // nextStartedActivity removes the intent, so the check after showOpen sees only the open
        // screen's start.
        assertEquals(NativeIntersActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Asserted without waiting, so the open screen's start is already queued when showOpen
        // returns.
        AdControl.showOpen(host, "Os_001", Calls())
        assertEquals(NativeOpenActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val reward = Calls()
        AdControl.showReward(host, ADPlace.place_reward_Rw_001, reward)
        assertTrue(waitUntil { app.peekNextStartedActivity() != null })
        // The reward callback comes only once the native inter screen runs; building it from the
        // queued intent stands in for the system.
        Robolectric.buildActivity(NativeIntersActivity::class.java, app.nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("showed", "reward"), reward.heard)
    }

    @Test
    fun supplementPlaceShowsOnlyAfterItsPlaceFailed() {
        val host = AdTestSupport.host()
        val calls = Calls()
        // The base place has not failed yet, so the supplement place shows nothing and its caller
        // hears only close.
        AdControl.checkShowInter(host, ADPlace.place_inters_Is_006_006, calls)
        assertEquals(listOf("close"), calls.heard)
        // Once the base place Is_006 is marked failed and ads are loaded, the supplement place
        // Is_006_006 starts a screen.
        AdControl.setShowFailScene(ADPlace.place_inters_Is_006)
        AdControl.load()
        AdControl.checkShowInter(host, ADPlace.place_inters_Is_006_006, Calls())
        assertTrue(waitUntil { app.peekNextStartedActivity() != null })
    }

    @Test
    fun vipUserGetsNoAds() {
        AdControl.load()
        // VIP is set after loading, so the checks below show that ads already loaded are still
        // refused at show time.
        AdTestSupport.setVip(true)
        val host = AdTestSupport.host()
        assertFalse(AdControl.isReady(ADType.NATIVE))
        assertFalse(AdControl.isCanShow(ADType.INTER, ADPlace.place_inters_Is_001))
        val box = FrameLayout(host)
        var notShown = false
        AdControl.showNative(box, NativeType.Native2, ADPlace.place_native_Nt_001, { notShown = true }, null)
        val inter = Calls()
        AdControl.showInter(host, ADPlace.place_inters_Is_001, inter)
        ShadowLooper.idleMainLooper()
        assertTrue(notShown)
        assertEquals(0, box.childCount)
        // The refused inter reports fail to its caller, and no activity is started.
        assertEquals(listOf("fail"), inter.heard)
        assertEquals(null, app.peekNextStartedActivity())
    }
}
