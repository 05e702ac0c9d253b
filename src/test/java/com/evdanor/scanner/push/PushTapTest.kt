/*
 * Follows a tapped push through the app. The notification's saved tap intent is fed to the splash,
 * and the splash's start of Main is caught from the shadow application. Main is then set up with
 * that intent, so it opens the push's target. The last case checks that a second notification of
 * the same type keeps its own tap extras.
 */
package com.evdanor.scanner.push

import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.PushControl
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push opens the splash, which hands it to Main, whose impl opens the target. */
@RunWith(RobolectricTestRunner::class)
class PushTapTest : WithBackend() {

    @Test
    fun tappedCoinPushOpensTheCoinDetail() {
        val app = PushEnv.start(locked = true)
        PushEnv.strategy(PushEnv.allDay(PushType.COIN_INFO))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.COIN_INFO.id * 100)
        val tap = shadowOf(n.contentIntent).savedIntent
        // The content JSON carries "type":1, which this test expects to lead to the coin detail
        // screen.
        assertTrue(tap.getStringExtra("KEY_PUSH_CONTENT")!!.contains("\"type\":1"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).create()
        SplashBaseActivity.startMainActivity(splash.get())
        // nextStarted drains started activities until Main's intent turns up, skipping any others.
        val main = PushEnv.nextStarted(app, MainActivity::class.java)
        assertEquals(tap.getStringExtra("key_type"), main.getStringExtra("key_type"))
        splash.destroy()
        // setup runs Main through create, start and resume. Its push handling then starts the coin
        // detail, caught on the next line.
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val detail = PushEnv.nextStarted(app, CurrencyInfoDetailActivity::class.java)
        assertEquals(CurrencyInfoDetailActivity.SOURCE_PUSH, detail.getStringExtra(CurrencyInfoDetailActivity.KEY_SOURCE))
        home.pause().stop().destroy()
    }

    @Test
    fun laterPushOfTheSameTypeOpensItsOwnFunction() {
        val app = RuntimeEnvironment.getApplication()
        PushControl.buildNotificationNormal(app, PushType.WakeUp, "entranceCoin", "Coin", "Scan a coin").build()
        // Same type, different function: the later tap must carry entranceFoods, not the earlier
        // one's entranceCoin.
        val later = PushControl.buildNotificationNormal(app, PushType.WakeUp, "entranceFoods", "Food", "Scan a food").build()
        assertEquals("entranceFoods", shadowOf(later.contentIntent).savedIntent.getStringExtra("key_function"))
    }
}
