/*
 * Compact weather card for the home screen. The view inflates its own layout into itself. setup
 * makes the whole card open the weather details screen and starts city location.
 * refreshLocalWeather reads the locally cached current weather on the IO dispatcher, then switches
 * to the main thread to set the icon, unit text and temperature text and to tint the card.
 */
package com.evdanor.scanner.ui.weather.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutWeatherBinding
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.location.CityLocation
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewclick.onClick as clickNoRepeat

class WeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: LayoutWeatherBinding =
        LayoutWeatherBinding.inflate(LayoutInflater.from(context), this, true)

    private val repository: WeatherRepository by lazy { WeatherRepository() }

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        binding.root.clickNoRepeat {
            EventReport.track("Home_Weather_Click")
            // The view's context must be an Activity; any other context fails this cast when the
            // card is clicked.
            WeatherParticularsActivity.start(context as Activity)
        }
        // Location runs in the caller's lifecycle scope, so it stops together with that lifecycle.
        CityLocation.startLocate(lifecycleScope)
    }

    fun refreshLocalWeather(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            // When the local cache yields null, nothing on the card changes.
            repository.getCurWeatherFromLocal()?.let {
                // View updates must run on the main thread, while the cache read stays on IO.
                withContext(Dispatchers.Main) {
                    val resId = it.resId
                    // A zero resource id leaves the current icon in place.
                    if (resId != 0) {
                        binding.ivWeather.setImageResource(resId)
                    }
                    binding.tvUnit.text = WeatherInfo.getUnit()
                    binding.tvTemp.text = it.main?.tempDes
                    // Any failure is swallowed, such as a missing card_bg view or an unknown color
                    // resource, and the card keeps its previous color.
                    try {
                        binding.root.findViewById<CardView>(R.id.card_bg)
                            .setCardBackgroundColor(context.getColor(it.bgColorId))
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
