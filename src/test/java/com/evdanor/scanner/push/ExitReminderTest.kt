/*
 * Starts the app through PushEnv with locked set, sends it to the background and waits for the
 * exit reminder, posted under the ExitApp type's id times 100. The notification must use a channel
 * named after the type's function name, created with low importance, and must carry exactly one
 * action titled with the App_ExitApp_Push_GO string.
 */
package com.evdanor.scanner.push

import android.app.NotificationManager
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.model.PushType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Going to the background leaves a quiet scan reminder with one "Go" button. */
@RunWith(RobolectricTestRunner::class)
class ExitReminderTest : WithBackend() {

    @Test
    fun backgroundPostsTheScanReminder() {
        val app = PushEnv.start(locked = true)
        PushEnv.toBackground()
        val n = PushEnv.waitNotification(app, PushType.ExitApp.id * 100)
        assertEquals(PushType.ExitApp.functionName, n.channelId)
        // The channel is looked up by the id the notification carries, so the importance checked
        // is the one actually in use.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(n.channelId)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertEquals(1, n.actions.size)
        assertEquals(app.getString(AppResources.string.App_ExitApp_Push_GO), n.actions[0].title.toString())
    }
}
