/*
 * Covers two routes into the app from the overlay features, each after PushEnv.start. The guide
 * test taps tv_open, expects the overlay-permission settings screen, grants the permission through
 * ShadowSettings and resumes the guide, which must then start SplashActivity with From_Notice set
 * and finish. The ball test starts the app as a weather float tap, passes the resulting
 * SplashActivity to startMainActivity, and expects MainActivity to carry the Weather float type
 * and go on to WeatherParticularsActivity.
 */
package com.evdanor.scanner.push

import android.provider.Settings
import android.view.View
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.ui.guide.FloatWindowGuideActivity
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The overlay-permission guide, and a float-ball tap routed into the app. */
@RunWith(RobolectricTestRunner::class)
class FloatWindowTest : WithBackend() {

    @Test
    fun guideAsksForTheOverlayAndGoesOnOnceGranted() {
        val app = PushEnv.start()
        val guide = Robolectric.buildActivity(FloatWindowGuideActivity::class.java).setup()
        guide.get().findViewById<View>(AppResources.id.tv_open).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming plays the user's return from the settings screen, now with the
        // permission granted.
        guide.pause().resume()
        val next = PushEnv.nextStarted(app, SplashActivity::class.java)
        assertTrue(next.getBooleanExtra("From_Notice", false))
        assertTrue(guide.get().isFinishing)
        // Driving the controller through to destroy ends the guide's lifecycle before the test
        // returns.
        guide.pause().stop().destroy()
    }

    @Test
    fun weatherBallTapOpensTheWeatherPage() {
        val app = PushEnv.start()
        SplashBaseActivity.startForegroundByFloat(app, SplashBaseActivity.Companion.FloatType.Weather)
        val open = PushEnv.nextStarted(app, SplashActivity::class.java)
        // create() is enough here, because startMainActivity is called directly with the splash
        // instance.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open).create()
        SplashBaseActivity.startMainActivity(splash.get())
        val main = PushEnv.nextStarted(app, MainActivity::class.java)
        assertEquals("Weather", main.getStringExtra(SplashBaseActivity.KEY_FROM_FLOAT_TYPE))
        splash.destroy()
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        PushEnv.nextStarted(app, WeatherParticularsActivity::class.java)
        // Home is torn down after its forward to the weather page has been observed.
        home.pause().stop().destroy()
    }
}
