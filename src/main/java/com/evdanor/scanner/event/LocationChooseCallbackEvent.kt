package com.evdanor.scanner.event

import com.evdanor.scanner.ui.weather.model.City

/**
 * @property selectCity City
 */
data class LocationChooseCallbackEvent(val selectCity: City)
