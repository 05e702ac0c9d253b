package com.evdanor.scanner.news

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import com.blankj.utilcode.util.UtilsFileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** Shared set-up of the part-5 job tests: the local backend, the utilcode provider, bounded waits. */
object NewsTestSupport {

    fun startBackend() {
        backend.BackendServer.startForApp(0)
    }

    /** The utilcode library's provider (declared in the manifest) hands it the application. */
    fun provideUtils() {
        val app = RuntimeEnvironment.getApplication()
        val info = ProviderInfo()
        info.authority = app.packageName + ".utilcode.fileprovider"
        info.grantUriPermissions = true
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(info)
    }

    /** Idles the main looper until [done] holds, for at most [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
        return done()
    }

    /** The next started activity of [cls], waited for; other started activities are skipped. */
    fun nextStarted(cls: Class<out Activity>, seconds: Int = 10): Intent? {
        val app = Shadows.shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitUntil(seconds) {
            var next = app.nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next else next = app.nextStartedActivity
            }
            found != null
        }
        return found
    }
}
