/*
 * Axis value with its label, defaulting to the value's string form.
 */
package com.evdanor.scanner.ui.weather.widget

data class AxisInfo(val value: Float, val showText: String = value.toString())
