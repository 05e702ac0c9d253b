package com.evdanor.scanner.push

import android.content.Intent
import android.view.View
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Retention pushes armed by waitNotify are posted when the app goes to the background; a tap
 * on the Complete one brings the user back to the result it unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class RetentionPushTest : WithBackend() {

    @Test
    fun completeReminderTappedWithinAMinuteBringsBackTheUnlockedResult() {
        val app = PushEnv.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        val photos = listOf("front", "back").map {
            File(app.filesDir, "$it.jpg").apply { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", this) }.path
        }
        val intent = Intent(app, ScanCoinResultActivity::class.java).putStringArrayListExtra("filePathList", ArrayList(photos))
        val result = Robolectric.buildActivity(ScanCoinResultActivity::class.java, intent).setup()
        assertTrue(result.get().findViewById<View>(R.id.cl_ad_container).isShown)
        result.pause().stop() // the user leaves the locked result: the app goes to the background
        val n = PushEnv.waitNotification(app, PushType.RetentionComplete.id * 100)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(n.contentIntent).savedIntent).create()
        SplashBaseActivity.startMainActivity(splash.get())
        // Only the splash goes: the result below it is on top again, Main stays under it.
        assertTrue(splash.get().isFinishing)
        assertFalse(main.get().isFinishing)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
        splash.destroy()
        // The splash's sign-in ends with it (its steps are skipped here): signed in again for the coin check.
        UserControl.initIng = false
        runBlocking { UserControl.init() }
        result.start().resume()
        PushEnv.waitFor("unlocked result") { result.get().findViewById<View>(R.id.view_scroll).isShown }
        assertFalse(result.get().findViewById<View>(R.id.cl_ad_container).isShown)
    }

    @Test
    fun splashReminderUsesItsOwnLayout() {
        val app = PushEnv.start()
        RetentionPush.waitNotify(RetentionPush.Type.Splash)
        PushEnv.toBackground()
        val n = PushEnv.waitNotification(app, PushType.RetentionSplash.ordinal)
        assertNotNull(n.contentView)
    }
}
