package com.evdanor.scanner.ads

import ad.callback.AdListenerAdapter
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.scanner.network.entity.model.User
import com.evdanor.scanner.network.entity.resp.AuthResp
import com.evdanor.scanner.network.entity.resp.UserPower
import com.evdanor.scanner.utils.UserControl
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import poly.ad.model.Platform

/** Shared set-up of the ad, subscription and data tests. */
object AdTestSupport {

    /** Test only: stores a signed-in user that is a lifetime VIP ([vip]) or a plain user. */
    fun setVip(vip: Boolean) {
        val flag = if (vip) 1 else 0
        UserControl.saveAuthInfo(
            AuthResp(
                User(42L, 0, 0, 0L, 0L, 0),
                UserPower(flag, flag, 0L, 0L, flag, "", 0, 3, 0, 3),
                "test-token"
            )
        )
    }

    /** Idles the main looper until [done] holds, for at most [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Names of the events recorded at or after [since] (ms). */
    fun eventsSince(since: Long): List<String> =
        com.evdanor.scanner.report.EventReport.recent().filter { it.time >= since }.map { it.name }

    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Records the callbacks an ad caller hears. */
    class Calls : AdListenerAdapter() {
        val heard = mutableListOf<String>()
        override fun onShowed(platform: Platform, placement: String?, value: Double, cusLoad: Boolean, cache: Boolean) {
            heard += "showed"
        }
        override fun onClose() { heard += "close" }
        override fun onFail() { heard += "fail" }
        override fun onReward() { heard += "reward" }
    }
}
