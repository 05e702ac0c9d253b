package com.evdanor.scanner.push

import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When no push is due, an install older than the backend's version gets the update notice, checked once a day. */
@RunWith(RobolectricTestRunner::class)
class UpdateNoticeTest : WithBackend() {

    @Test
    fun noPushDueGivesTheUpdateNoticeOnceADay() {
        val app = PushEnv.start()
        installOlder(12010900)
        // The wake-up entry takes effect on install day 2; today is day 1.
        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp, effectDay = 2))
        InPushControl.notify(Source.Normal)
        val n = PushEnv.waitNotification(app, PushType.Update.id * 100)
        assertNull(PushEnv.manager(app).getNotification(PushType.WakeUp.id * 100))
        assertNotNull("custom layout", n.contentView)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertTrue(tap.getStringExtra("KEY_PUSH_CONTENT")!!.contains("12010901"))

        app.getSystemService(android.app.NotificationManager::class.java).cancelAll()
        InPushControl.notify(Source.Normal)
        PushEnv.waitRunEnd()
        assertNull(PushEnv.manager(app).getNotification(PushType.Update.id * 100))
    }
}
