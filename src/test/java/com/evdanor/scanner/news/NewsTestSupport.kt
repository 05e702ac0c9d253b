package com.evdanor.scanner.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import geolocator.GeoLocator
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** Shared set-up of the part-5 job tests: the device position and bounded waits (backend, utilcode provider: WithBackend). */
object NewsTestSupport {

    /** The device's position ("lat,lon") for GeoLocator, with the location permissions granted. */
    fun locateAt(position: String) {
        System.setProperty(GeoLocator.POSITION_PROPERTY, position)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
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
