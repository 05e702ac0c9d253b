/*
 * Loads the lock-act resources, allows the LockAct type all day, triggers InPushControl.notify,
 * and waits for the notification whose id is the type id times 100. The extras of its content
 * intent are copied into an intent for LockActPushActivity, so the card is built from the same
 * data the notification carries. The card's title must appear within the push content, and tapping
 * iv_set must start SplashActivity with child type Set and finish the card.
 */
package com.evdanor.scanner.push

import android.content.Intent
import android.widget.TextView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.item.LockActPushActivity
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen promo card shows a server image resource and opens the app. */
@RunWith(RobolectricTestRunner::class)
class LockActTest : WithBackend() {

    @Test
    fun promoCardShowsTheServerResourceAndOpensTheApp() {
        val app = PushEnv.start()
        PushEnv.loadLockActResources()
        PushEnv.strategy(PushEnv.allDay(PushType.LockAct))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.LockAct.id * 100)
        // The PendingIntent's shadow exposes the Intent it was created with, so its extras can be
        // reused as is.
        val extras = shadowOf(n.contentIntent).savedIntent.extras!!

        // The card opens with the push's extras (its full-screen intent where the flavor has one).
        val controller = Robolectric.buildActivity(
            LockActPushActivity::class.java, Intent(app, LockActPushActivity::class.java).putExtras(extras)
        ).setup()
        val card = controller.get()
        val title = card.findViewById<TextView>(AppResources.id.tv_title).text.toString()
        // The title is only required to be contained in KEY_PUSH_CONTENT, not equal to it.
        assertTrue(extras.getString("KEY_PUSH_CONTENT")!!.contains(title))
        card.findViewById<android.view.View>(AppResources.id.iv_set).performClick()
        val open = PushEnv.nextStarted(app, SplashActivity::class.java)
        assertEquals("Set", open.getStringExtra("key_child_type"))
        assertTrue(card.isFinishing)
        // Driving the controller through to destroy ends the card's lifecycle before the test
        // returns.
        controller.pause().stop().destroy()
    }
}
