package com.evdanor.scanner.push

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ProviderInfo
import com.blankj.utilcode.util.UtilsFileProvider
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.LockActResource
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.ui.guide.FloatWindowGuideActivity
import com.evdanor.scanner.utils.NetTime
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.LinkedList

/** Shared set-up of the push tests: a returning user who allowed notifications, and the waits. */
object PushEnv {

    private val dealing = InPushControl::class.java.getDeclaredField("isDealing").apply { isAccessible = true }

    fun start(locked: Boolean = false): Application {
        val app = RuntimeEnvironment.getApplication()
        val info = ProviderInfo()
        info.authority = app.packageName + ".utilcode.fileprovider"
        info.grantUriPermissions = true
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(info)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Installed today (Robolectric's package reports no install time).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(locked)
        // Activities of earlier tests never stopped: the app starts in the background.
        for (name in listOf("mList", "mNotDestroyList")) {
            val f = CtxActivityManger::class.java.getDeclaredField(name)
            f.isAccessible = true
            (f.get(CtxActivityManger) as LinkedList<*>).clear()
        }
        // A run of an earlier test that waited on that test's main looper never ended.
        dealing.set(InPushControl, false)
        CacheControl.canNotice = true
        CacheControl.newUserGuide = false
        CacheControl.openAppTime = System.currentTimeMillis()
        CacheControl.lastMainCheckVerTime = System.currentTimeMillis()
        InPushControl.lastPushTimeMillis = 0
        RetentionPush.lastPushTimeMillis = 0
        NotificationMessageHelper.clear(true)
        return app
    }

    /** A strategy entry open all day (from 00:00:01), in effect from [effectDay]. */
    fun allDay(type: PushType, effectDay: Int = 1) = PloyEntity(
        id = type.id * 10, showExpire = 60, pushType = type.id, startTime = 1, endTime = 86399,
        isHang = 0, screenStatus = 0, lightScreen = 0, needSound = 0, needVibrate = 0,
        maskReturnKey = 0, closePopWindow = 1, useAc = 0, effectDayth = effectDay,
        hangBeginDayth = 0, hangIntervalDayth = 0, otherShowExpire = 30, preLoadAd = 0
    )

    /** The push strategy as the server list would leave it, fresh (no refetch for 6 h). */
    fun strategy(vararg entries: PloyEntity) {
        val set = InPushControl::class.java.getDeclaredMethod("setPloyConfig", ArrayList::class.java)
        set.isAccessible = true
        set.invoke(InPushControl, ArrayList(entries.toList()))
        InPushControl.ployConfigUpdateTimeMillis = NetTime.getTimeMillis()
    }

    /** The lock-screen card's image resources fetched from the server, as MainActivity does when it opens. */
    fun loadLockActResources() {
        LockActResource.checkResource()
        val cache = LockActResource::class.java.getDeclaredField("cacheResp").apply { isAccessible = true }
        waitFor("image resources") { cache.get(LockActResource) != null }
    }

    fun manager(app: Application) = shadowOf(app.getSystemService(NotificationManager::class.java))

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** Lets background work and the main looper run for [ms]. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Waits for the push engine's run to end: what it posts and stamps is done, and a next run can start. */
    fun waitRunEnd() = waitFor("end of the push run") { dealing.get(InPushControl) == false }

    fun waitNotification(app: Application, id: Int): Notification {
        waitFor("notification $id") { manager(app).getNotification(id) != null }
        waitRunEnd()
        return manager(app).getNotification(id)
    }

    /** One app screen comes up and goes away again: the app goes to the background. */
    fun toBackground() {
        Robolectric.buildActivity(FloatWindowGuideActivity::class.java).setup().pause().stop().destroy()
    }

    /** The next activity the app started, waiting for it. */
    fun nextStarted(app: Application, cls: Class<out Activity>): Intent {
        var found: Intent? = null
        waitFor("start of ${cls.simpleName}") {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next
                next = shadowOf(app).nextStartedActivity
            }
            found != null
        }
        return found!!
    }
}
