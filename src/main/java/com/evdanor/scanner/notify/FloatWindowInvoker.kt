/*
 * Wraps a call to FloatWindowControl.refreshWeatherIcon as a no-argument function object, holding
 * the five arguments fixed at construction so whoever invokes it can run the refresh later.
 */
package com.evdanor.scanner.notify

import android.content.Context
import android.view.View
import com.evdanor.scanner.databinding.LayoutFloatWindowBinding
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import kotlin.jvm.internal.Ref

class FloatWindowInvoker(
    val objectRef: Ref.ObjectRef<*>,
    val weatherRepository: WeatherRepository,
    val view: View,
    val context: Context,
    val binding: LayoutFloatWindowBinding
) : () -> Unit {

    override fun invoke() {
        FloatWindowControl.refreshWeatherIcon(
            objectRef, weatherRepository, view, context, binding
        )
    }
}
