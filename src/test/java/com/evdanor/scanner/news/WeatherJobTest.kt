package com.evdanor.scanner.news

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.news.adapter.NewsAdapter
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import geolocator.GeoLocator
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/** The weather page - current, hourly, week, alert line, choosing a city (and its news), the C/F switch. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeatherJobTest.DeviceGeocoder::class])
class WeatherJobTest : WithBackend() {

    /** The device's geocoder: the position is in Eastbridge (the IP lookup says Northport). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply {
                latitude = lat; longitude = lon; countryName = "GB"
                adminArea = "River County"; locality = "Eastbridge"
            })
    }

    @Before
    fun setUp() {
        // The unit is a user setting kept across tests in this JVM; start from Fahrenheit.
        WeatherInfo.changeUnit(WeatherInfo.UNIT_F)
        NewsTestSupport.locateAt("51.5,-0.1")
    }

    @After
    fun clear() {
        System.clearProperty(GeoLocator.POSITION_PROPERTY)
    }

    @Test
    fun weatherPageShowsForecastChoosesCityAndSwitchesUnit() {
        val activity = Robolectric.buildActivity(WeatherParticularsActivity::class.java).setup().get()
        val temp = activity.findViewById<TextView>(R.id.tv_cur_temperature)
        val week = activity.findViewById<RecyclerView>(R.id.rv_weekly_forecast)
        assertTrue("no weather", NewsTestSupport.waitUntil {
            temp.text.isNotEmpty() && (week.adapter?.itemCount ?: 0) > 0
        })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lly_hourly_forecast).visibility)
        val current = WeatherRepository().getCurWeatherFromLocal()!!
        // The alert line shows exactly when the current sky is severe.
        assertEquals(if (current.isAbnormalWeather()) View.VISIBLE else View.GONE,
            activity.findViewById<View>(R.id.tv_alert).visibility)

        // Locating finds two candidate cities; the user picks the device's one.
        activity.findViewById<View>(R.id.lly_location).performClick()
        var dialog: com.evdanor.scanner.ui.weather.dialog.LocationChooseDialog? = null
        assertTrue("no city choice", NewsTestSupport.waitUntil {
            dialog = activity.mLocationDialog
            dialog?.isVisible == true && dialog?.view != null
        })
        val first = dialog!!.requireView().findViewById<TextView>(R.id.city_name_1)
        assertEquals("Eastbridge, River County", first.text.toString())
        dialog!!.requireView().findViewById<View>(R.id.item_city_1).performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val location = activity.findViewById<TextView>(R.id.tv_location)
        assertTrue(NewsTestSupport.waitUntil { location.text.toString() == "Eastbridge" })
        // The news below the weather reloads for the chosen city: its local stories come first.
        val news = activity.findViewById<View>(R.id.view_news_list).findViewById<RecyclerView>(R.id.rv_data)
        assertTrue("no local news", NewsTestSupport.waitUntil {
            (news.adapter as NewsAdapter).newsBeanList.firstNotNullOfOrNull { it.newsInfo }?.areaKeywords == "Eastbridge"
        })

        // Fahrenheit -> Celsius from the unit menu.
        val raw = WeatherRepository().getCurWeatherFromLocal()!!.main!!.temp
        assertTrue(NewsTestSupport.waitUntil { temp.text.toString() == raw.roundToInt().toString() })
        activity.findViewById<View>(R.id.lly_cur_temp).performClick()
        val pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(pop)
        pop.contentView.findViewById<View>(R.id.tv_unit_c).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(((raw - 32) * 5 / 9.0).roundToInt().toString(), temp.text.toString())
        assertEquals("℃", activity.findViewById<TextView>(R.id.tv_cur_temperature_unit).text.toString())
        // The lock-screen page and the evening push show the same reading with one Celsius sign.
        assertEquals(((raw - 32) * 5 / 9.0).roundToInt().toString() + "℃", WeatherRepository().getCurWeatherFromLocal()!!.tempStr)
    }
}
