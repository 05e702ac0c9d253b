/*
 * Shows the current city and up to five days of weather, loading the data off the main thread and
 * drawing it on the main thread. setup registers for location refresh events, starts locating and
 * triggers a first load, and each event repeats that load. A load joins the locally stored current
 * weather with the network forecast, puts the current entry first, tints a rounded background from
 * it and fills the day slots in list order. All work runs in the owner's lifecycleScope, so it
 * stops when that owner is destroyed.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutWeatherEveningBinding
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.weather.location.CityLocation
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.utils.dp2px

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepNewWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val repository = WeatherRepository()
    private val binding: LayoutWeatherEveningBinding =
        LayoutWeatherEveningBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The observer is active while the owner is at least CREATED; Dispatchers.Main.immediate runs
     * the handler at once when the event is posted from the main thread.
     */
    fun setup(owner: LifecycleOwner) {
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            owner,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { e: LocationRefreshTypeEvent ->
            onLocationRefreshEvent(owner, e)
        }

        // Locating and the first load start together, so the first load reads whatever current
        // weather is already stored; later location refresh events load again.
        CityLocation.startLocate(owner.lifecycleScope)
        refreshLocalWeather(owner.lifecycleScope)
    }

    private fun refreshLocalWeather(coroutineScope: LifecycleCoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // With no stored current weather the load ends here and the views keep their previous
            // content.
            val weatherInfo = repository.getCurWeatherFromLocal() ?: return@launch

            val futureWeatherList = ArrayList<WeatherInfo>()
            // The first argument is a fresh list that nothing keeps afterwards; only
            // futureWeatherList is read after the call.
            repository.getWeatherForcastFromNet(ArrayList<WeatherInfo>(), futureWeatherList)


            // Index 0 makes the current entry the first slot; four forecast entries give a list of
            // five that fills every slot, and any sixth entry is never shown.
            futureWeatherList.add(0, weatherInfo)

            // Views may only be touched on the main thread, so the binding updates switch there.
            withContext(Dispatchers.Main) {
                // A current entry without weather data leaves the views untouched, even though the
                // forecast was already fetched.
                if (weatherInfo.weather == null) return@withContext

                val cornerRadius = this@SleepNewWeatherView.dp2px(8).toFloat()
                with(binding) {
                    tvPosition.setText(CityOrient.getCurrentCityDisplayName())
                    // A new drawable with 8 dp corners is built on every load and tinted with the
                    // color resource that the current entry names.
                    val shapeDrawable =
                        MaterialShapeDrawable(
                            ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
                                .setAllCornerSizes(cornerRadius).build()
                        )
                    shapeDrawable.setTint(
                        ContextCompat.getColor(
                            this@SleepNewWeatherView.context, weatherInfo.bgColorId
                        )
                    )

                    ivBg.setImageDrawable(shapeDrawable)

                    setFutureWeather(futureWeatherList)
                }
            }
        }
    }


    /**
     * Fills five fixed slots from index 0 upward. With 3 entries, ll4 and ll5 become INVISIBLE,
     * which keeps their space in the layout. Each filled slot is set VISIBLE, so a slot hidden
     * earlier shows again on later calls.
     */
    private fun setFutureWeather(futureWeatherList: List<WeatherInfo>) {
        with(binding) {
            // Slots 1 and 2 get fixed string labels, while slots 3 to 5 use each entry's
            // showWeekDay; every slot uses the resIdForNotNight icon.
            if (futureWeatherList.size >= 1) {
                val weatherInfo = futureWeatherList[0]
                tvPresentTime.text =
                    context.getString(R.string.App_Create77)
                imgPresent.setImageResource(weatherInfo.resIdForNotNight)
                tvPresentTemperature.text = weatherInfo.tempStr
                ll1.visibility = VISIBLE
            } else {
                ll1.visibility = INVISIBLE
            }
            if (futureWeatherList.size >= 2) {
                val weatherInfo = futureWeatherList[1]
                tvTimeNext0.text = context.getString(R.string.App_Date_Tomorrow_Full)
                imgNext0.setImageResource(weatherInfo.resIdForNotNight)
                tvNext0Temperature.text = weatherInfo.tempStr
                ll2.visibility = VISIBLE
            } else {
                ll2.visibility = INVISIBLE
            }
            if (futureWeatherList.size >= 3) {
                val weatherInfo = futureWeatherList[2]
                tvTimeNext1.text = weatherInfo.showWeekDay
                imgNext1.setImageResource(weatherInfo.resIdForNotNight)
                tvNext1Temperature.text = weatherInfo.tempStr
                ll3.visibility = VISIBLE
            } else {
                ll3.visibility = INVISIBLE
            }
            if (futureWeatherList.size >= 4) {
                val weatherInfo = futureWeatherList[3]
                tvTimeNext2.text = weatherInfo.showWeekDay
                imgNext2.setImageResource(weatherInfo.resIdForNotNight)
                tvNext2Temperature.text = weatherInfo.tempStr
                ll4.visibility = VISIBLE
            } else {
                ll4.visibility = INVISIBLE
            }
            if (futureWeatherList.size >= 5) {
                val weatherInfo = futureWeatherList[4]
                tvTimeNext3.text = weatherInfo.showWeekDay
                imgNext3.setImageResource(weatherInfo.resIdForNotNight)
                tvNext3Temperature.text = weatherInfo.tempStr
                ll5.visibility = VISIBLE
            } else {
                ll5.visibility = INVISIBLE
            }
        }
    }

    private fun onLocationRefreshEvent(
        owner: LifecycleOwner, e: LocationRefreshTypeEvent
    ) {
        // The event's content is not read; any location refresh repeats the full load.
        refreshLocalWeather(owner.lifecycleScope)
    }
}
