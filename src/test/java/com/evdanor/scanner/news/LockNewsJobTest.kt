/*
 * Drives the full-screen lock page twice, with intents shaped like a weather push: first a morning
 * push carrying the news flag, then an evening push carrying the coupons flag. setUp resets the
 * shared CityLocation state and sets a fixed device position, and clear removes that position
 * again so later tests do not inherit it. The first page must show the city, a non-empty range and
 * three news items; tapping OK must start SplashActivity with the first item's id as a news-detail
 * child. The coupon switch in CacheControl is set before the second page is built, and that page
 * must fill a coupons adapter.
 */
package com.evdanor.scanner.news

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.notify.Constants
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.ui.lock.LockNewsActivity
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.ui.weather.location.CityLocation
import geolocator.GeoLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wake-up page a morning weather push opens full-screen: weather card and news; the sleep page with coupons. */
@RunWith(RobolectricTestRunner::class)
class LockNewsJobTest : WithBackend() {

    @Before
    fun setUp() {
        // The app-wide locate state may be left over from an earlier test in this JVM.
        CityLocation.locationState = CityLocation.LOCATION_STATE_NONE
        // Gives the page a position to locate with; NewsTestSupport sets it as a system property
        // and grants both location permissions.
        NewsTestSupport.locateAt("40.7,-74.0")
    }

    @After
    fun clear() {
        // System properties outlive a single test in the JVM, so the position from setUp is
        // removed here.
        System.clearProperty(GeoLocator.POSITION_PROPERTY)
    }

    /** The full-screen intent as NotificationHelper builds it from the push's extras. */
    private fun pushIntent(type: PushType, news: Boolean) =
        Intent(RuntimeEnvironment.getApplication(), LockNewsActivity::class.java)
            .putExtra(Constants.KEY_PUSH_WEATHER_IS_NEWS, news)
            .putExtra(Constants.KEY_PUSH_WEATHER_IS_COUPONS, !news)
            .putExtra("key_type", GsonUtils.getGson().toJson(type))

    @Test
    fun wakeUpPageShowsWeatherAndNewsThenSleepPageShowsCoupons() {
        // setup() takes the activity through create, start and resume; weather and news arrive
        // later, hence the waits below.
        val wake = Robolectric.buildActivity(LockNewsActivity::class.java, pushIntent(PushType.WEATHER_MORNING, true)).setup().get()
        val city = wake.findViewById<TextView>(R.id.tv_city)
        val range = wake.findViewById<TextView>(R.id.tv_range)
        val news = wake.findViewById<RecyclerView>(R.id.recycler_view)
        // waitUntil idles the main looper between checks for up to ten seconds and returns false
        // if the condition never holds.
        assertTrue("no weather on the wake-up page", NewsTestSupport.waitUntil {
            city.text.toString() == "Northport" && range.text.isNotEmpty()
        })
        val adapter = news.adapter as LockNewsActivity.RvNewsAdapter
        // All three entries must be non-null, because the first one is dereferenced with !! just
        // after.
        assertTrue("no news", NewsTestSupport.waitUntil { adapter.data.size == 3 && adapter.data.all { it != null } })
        val firstId = adapter.data[0]!!.newsId
        // The click must start SplashActivity rather than the detail page itself; the child type
        // and the story id travel as extras.
        wake.findViewById<TextView>(R.id.tvOk).performClick()
        val open = NewsTestSupport.nextStarted(SplashActivity::class.java)!!
        assertEquals(Constants.ChildType.NEWSDETAIL.name, open.getStringExtra(Constants.KEY_CHILD_TYPE))
        // The id is compared as a string because CHILD_PARAM carries it as a string extra.
        assertEquals(firstId.toString(), open.getStringExtra(Constants.CHILD_PARAM))

        // The server's coupon switch (app_conf.coupon_flag), as the sign-in at the start sets it.
        CacheControl.couponsSwitchFlag = true
        // This intent sets the news flag to false and the coupons flag to true, so the page is
        // expected to switch to RvCouponsAdapter; until it does, the as? cast yields null and the
        // size counts as 0.
        val sleep = Robolectric.buildActivity(LockNewsActivity::class.java, pushIntent(PushType.WEATHER_EVENING, false)).setup().get()
        val coupons = sleep.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue("no coupons", NewsTestSupport.waitUntil {
            ((coupons.adapter as? LockNewsActivity.RvCouponsAdapter)?.data?.size ?: 0) > 0
        })
    }
}
