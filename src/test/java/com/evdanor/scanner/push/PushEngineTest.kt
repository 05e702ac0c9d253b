/*
 * Drives the local push engine end to end under Robolectric. Each case resets state with
 * PushEnv.start, installs a strategy list and calls InPushControl.notify. It then waits on the
 * shadow NotificationManager for the id the engine posts under, which is the push type's id times
 * 100. The waits are needed because the run finishes after notify returns. waitNotification also
 * waits for the isDealing flag to clear, so a later notify in the same test starts a fresh run.
 * Cases cover layout by lock state, install-day gating, the time window, the repeat interval and
 * the backend's own strategy.
 */
package com.evdanor.scanner.push

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.util3.ServerClock
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.UserControl
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The local push engine picks the first impl its strategy lets fire and posts it. */
@RunWith(RobolectricTestRunner::class)
class PushEngineTest : WithBackend() {

    @Test
    fun wakeUpGoesFirstInItsOwnLayoutWhenUnlocked() {
        val app = PushEnv.start()
        // Recommend is listed first, yet WakeUp is the push expected, so the strategy's order does
        // not pick the push; the engine's own order of impls does.
        PushEnv.strategy(PushEnv.allDay(PushType.Recommend), PushEnv.allDay(PushType.WakeUp))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.WakeUp.id * 100)
        assertNotNull("custom layout", n.contentView)
        assertEquals("WakeUp_l0_s0_v0", n.channelId)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // The tap carries the push type as Gson JSON under key_type, and the splash hands it on to
        // Main (see PushTapTest).
        assertEquals(Gson().toJson(PushType.WakeUp), tap.getStringExtra("key_type"))
        // One push per run: the Recommend impl further down the list stays quiet.
        assertNull(PushEnv.manager(app).getNotification(PushType.Recommend.id * 100))
    }

    @Test
    fun lockedScreenGetsAConversationNotification() {
        // locked = true sets the shadow keyguard locked before the run, which switches the engine
        // to the conversation-style notification.
        val app = PushEnv.start(locked = true)
        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.WakeUp.id * 100)
        assertNotNull(NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n))
        // On the locked screen the tap intent is also marked with key_status System.
        assertEquals("System", shadowOf(n.contentIntent).savedIntent.getStringExtra("key_status"))
    }

    @Test
    fun strategyFromInstallDayTwoFiresTheDayAfterInstall() {
        val app = PushEnv.start()
        // Moves the stored first-install time one day back, so today is install day 2 and the
        // effectDay 2 entry can fire. start alone sets the install time to now, which keeps today
        // at day 1.
        MMKVUtils.putLong("getAppFirstInstallTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1), true)
        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp, effectDay = 2))
        InPushControl.notify(Source.Normal)
        PushEnv.waitNotification(app, PushType.WakeUp.id * 100)
    }

    @Test
    fun nothingOutsideTheWindowNorTwiceWithinTheInterval() {
        val app = PushEnv.start()
        // A window of the first two seconds of the day is closed now.
        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp).copy(endTime = 2))
        InPushControl.notify(Source.Normal)
        // Nothing is posted here, so only the run's end can be waited for before checking.
        PushEnv.waitRunEnd()
        assertNull(PushEnv.manager(app).getNotification(PushType.WakeUp.id * 100))

        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp))
        InPushControl.notify(Source.Normal)
        PushEnv.waitNotification(app, PushType.WakeUp.id * 100)
        // Cancelling empties the slot, so any second post under the same id would show up in the
        // check below.
        app.getSystemService(NotificationManager::class.java).cancel(PushType.WakeUp.id * 100)
        // start zeroed lastPushTimeMillis and the run above stamped it, so this run falls within
        // the repeat interval and posts nothing.
        InPushControl.notify(Source.Normal)
        PushEnv.waitRunEnd()
        assertNull(PushEnv.manager(app).getNotification(PushType.WakeUp.id * 100))
    }

    @Test
    fun morningWeatherPushDrawsTheForecastCard() {
        val app = PushEnv.start()
        PushEnv.strategy(PushEnv.allDay(PushType.WEATHER_MORNING))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.WEATHER_MORNING.id * 100)
        assertNotNull("forecast layout", n.contentView)
        assertTrue(shadowOf(n.contentIntent).savedIntent.hasExtra("KEY_PUSH_WEATHER_IS_NEWS"))
    }

    /** The backend's strategy gives the lock-screen card, coin, banknote and coupon pushes a window of the day. */
    @Test
    fun backendStrategyPostsTheContentPushesWithinTheirWindows() {
        val app = PushEnv.start()
        // Installed two days back makes today install day 3, so entries that take effect on day 2
        // or 3 are in force.
        MMKVUtils.putLong("getAppFirstInstallTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2), true)
        // Clearing initIng lets init run again and sign in against the test backend before the
        // strategy is fetched.
        UserControl.initIng = false
        runBlocking { UserControl.init() }
        PushEnv.strategy()
        runBlocking { InPushControl.checkPloyConfig() } // an empty strategy is fetched from the backend
        PushEnv.loadLockActResources()
        val clock = ServerClock.INSTANCE
        // The clock fields are saved so the finally block can restore them; ServerClock.INSTANCE
        // is shared with the tests that run after this one.
        val saved = Triple(clock.synced, clock.offsetMillis, clock.roundTripMillis)
        val ploys = listOf(PushType.LockAct, PushType.COIN_INFO, PushType.BANKNOTES_INFO, PushType.COUPONS_INFO)
            .map { InPushControl.getPloyConfig(Source.Normal, it)!! }
        try {
            for (ploy in ploys) {
                // The server clock stands a minute into the strategy's window of today.
                clock.synced = true
                clock.roundTripMillis = 0
                // The offset is chosen so that elapsedRealtime plus the offset equals today's
                // start plus startTime plus 60 s. For example, with startTime 3600 the server
                // clock reads 01:01:00 today, and roundTripMillis 0 adds nothing.
                clock.offsetMillis = DateUtils.getTodayStartTimeMillis(System.currentTimeMillis()) +
                    (ploy.startTime + 60) * 1000 - android.os.SystemClock.elapsedRealtime()
                // Only this entry is installed, so no other type can take the run.
                PushEnv.strategy(ploy)
                InPushControl.notify(Source.Normal)
                PushEnv.waitNotification(app, ploy.pushType * 100)
                // Zeroing the last push stamp lets the next type post without waiting out the
                // interval shown in the test above.
                InPushControl.lastPushTimeMillis = 0
            }
        } finally {
            clock.synced = saved.first
            clock.offsetMillis = saved.second
            clock.roundTripMillis = saved.third
        }
    }
}
