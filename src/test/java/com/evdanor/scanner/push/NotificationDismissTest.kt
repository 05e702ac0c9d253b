/*
 * Posts three notifications through NotificationMessageHelper and checks that a group summary with
 * id 0 then exists. The first two are then dismissed by handing their delete intents to
 * NotificationDismissedReceiver directly; the summary must survive the first dismissal and be gone
 * after the second.
 */
package com.evdanor.scanner.push

import com.evdanor.scanner.notify.NotificationDismissedReceiver
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.model.PushType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dismissing conversation pushes resets the messaging group they were gathered in. */
@RunWith(RobolectricTestRunner::class)
class NotificationDismissTest {

    @Test
    fun dismissingTheGroupedPushesRemovesTheGroupSummary() {
        val app = PushEnv.start(locked = true)
        for (type in listOf(PushType.WakeUp, PushType.Recommend, PushType.COIN_INFO)) {
            val data = NotificationMessageHelper.NotificationData(type.functionName, "content")
            NotificationMessageHelper.notify(app, type, NotificationMessageHelper.buildNormalNotification(app, type, data))
        }
        // The third conversation gathers the first two under the summary (id 0).
        assertNotNull(PushEnv.manager(app).getNotification(0))
        for ((i, type) in listOf(PushType.WakeUp, PushType.Recommend).withIndex()) {
            // The Intent saved in the delete PendingIntent is the broadcast the system would send
            // when the user clears this notification.
            val dismissed = shadowOf(PushEnv.manager(app).getNotification(type.id * 100).deleteIntent).savedIntent
            assertEquals(NotificationDismissedReceiver::class.java.name, dismissed.component!!.className)
            // Calling onReceive directly runs the receiver in place of that broadcast.
            NotificationDismissedReceiver().onReceive(app, dismissed)
            // After the first dismissal one grouped push still remains, so the summary must still
            // be there.
            if (i == 0) assertNotNull(PushEnv.manager(app).getNotification(0))
        }
        assertNull(PushEnv.manager(app).getNotification(0))
    }
}
