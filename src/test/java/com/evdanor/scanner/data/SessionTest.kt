/*
 * Covers the session. UserControl.init stores a token and the user's power from the server and
 * posts a VipChange on the flow bus, replacing a cached VIP flag that the server doesn't confirm.
 * A request sent with an expired token fails, and the test then waits for a new login and checks
 * that its token is stored.
 */
package com.evdanor.scanner.data

import com.common.android.flowbus.eventBus
import com.evdanor.scanner.ads.AdTestSupport
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.request
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.evdanor.scanner.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The device init gives a token and the user's power; a bad token is renewed. */
@RunWith(RobolectricTestRunner::class)
class SessionTest : WithBackend() {

    @Test
    fun initKeepsTokenAndPowerAndPostsVipChange() {
        AdTestSupport.setVip(true) // a cached VIP state, which the server does not confirm
        val vipFlow = eventBus().getFlow(VipChange::class.java.name, true)
        // The flow replays old events, so its cache is cleared first; afterwards it must hold
        // exactly one VipChange.
        vipFlow.resetReplayCache()
        runBlocking { UserControl.init() }
        // Runs the posts queued on the main looper before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(CacheControl.token.isNotEmpty())
        assertEquals(CacheControl.token, UserControl.getToken())
        val power = UserControl.getUserPower()!!
        assertEquals(0, power.isVip)
        assertEquals(3, power.coinScanDailyLimit)
        // The cached VIP value of true gives way to the server's isVip of 0.
        assertFalse(UserControl.isVip())
        assertTrue(vipFlow.replayCache.single() is VipChange)
    }

    @Test
    fun expiredTokenIsRenewed() {
        // A token the server rejects, set straight into the cache.
        CacheControl.token = "expired"
        val result = runBlocking { NetApi.request { getUserPower() } }
        assertNotNull(result.error)
        // The token is renewed after the failed call returns, so the test polls until the user is
        // logged in.
        assertTrue(AdTestSupport.waitUntil { UserControl.isLogin() })
        // The renewed token has replaced "expired" in the cache.
        assertEquals(UserControl.getToken(), CacheControl.token)
    }
}
