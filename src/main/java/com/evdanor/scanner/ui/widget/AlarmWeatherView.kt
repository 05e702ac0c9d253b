/*
 * Shows a weather header with the locally stored current weather, today's date and the current
 * city name. It needs one call to setup with a lifecycle owner: that writes the date, listens for
 * location refresh events while the owner is at least CREATED, starts locating and refreshes once
 * at once. Each refresh reads the repository on the IO dispatcher and writes the views on Main;
 * when the repository returns null, nothing is changed.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.observeEvent
import com.evdanor.scanner.databinding.LayoutAlarmWeatherBinding
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.ui.weather.location.CityLocation
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.NetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutAlarmWeatherBinding =
        LayoutAlarmWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private val repository: WeatherRepository = WeatherRepository()

    private fun refreshLocalWeather(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.getCurWeatherFromLocal()?.let {
                withContext(Dispatchers.Main) {
                    // A zero resId means no icon, so the previous image stays in place.
                    if (it.resId != 0) {
                        binding.ivWeather.setImageResource(it.resId)
                    }
                    binding.ivWeatherBg.setImageResource(it.bgHeader)
                    binding.tvRange.text = it.main?.getRangTempDes("~")
                    binding.tvWeather.text = it.weather?.getMainDesc(context)
                    binding.tvCity.text = CityOrient.getCurrentCityDisplayName()
                }
            }
        }
    }

    fun setup(lifecycleOwner: LifecycleOwner) {
        // The "MM/dd" pattern gives, for example, 03/07 for the seventh of March.
        binding.tvDate.text = DateUtils.formatTime(NetTime.getTimeMillis(), "MM/dd")
        lifecycleOwner.observeEvent<LocationRefreshTypeEvent>(
            minActiveState = Lifecycle.State.CREATED
        ) {
            // Each event launches a new refresh in the owner's lifecycle scope, so pending
            // refreshes are cancelled when the owner is destroyed.
            refreshLocalWeather(lifecycleOwner.lifecycleScope)
        }
        CityLocation.startLocate(lifecycleOwner.lifecycleScope)
        // This refresh shows cached weather at once, without waiting for a refresh event after
        // locating.
        refreshLocalWeather(lifecycleOwner.lifecycleScope)
    }
}
