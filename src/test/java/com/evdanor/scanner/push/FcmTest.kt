package com.evdanor.scanner.push

import android.content.Intent
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.notify.FCMService
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.utils.UserControl
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An FCM data message makes the app notify; a new token goes to the backend. */
@RunWith(RobolectricTestRunner::class)
class FcmTest : WithBackend() {

    @Test
    fun dataMessageNotifiesAndNewTokenIsPosted() {
        val app = PushEnv.start()
        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp))
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("push_type", "FCMPush").putExtra("sub_type", "wake")
            .putExtra("from", "sender")
        Robolectric.buildService(FCMService::class.java, message).create().startCommand(0, 1)
        PushEnv.waitNotification(app, PushType.WakeUp.id * 100)

        // A sign-in of an earlier test's splash, cut off when that test ended, left its flag set.
        UserControl.initIng = false
        runBlocking { UserControl.init() }
        assertTrue(UserControl.isLogin())
        // A new user registers the device's token first; the new token follows that post.
        val posting = UserControl::class.java.getDeclaredField("isPostFCMTokening").apply { isAccessible = true }
        PushEnv.settle(500)
        PushEnv.waitFor("earlier token post") { posting.get(UserControl) == false }
        val token = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-new-token")
        Robolectric.buildService(FCMService::class.java, token).create().startCommand(0, 2)
        PushEnv.waitFor("new token posted") { CacheControl.fcmToken == "fcm-new-token" }
    }
}
