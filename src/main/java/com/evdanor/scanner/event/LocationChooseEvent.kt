package com.evdanor.scanner.event

import com.evdanor.scanner.ui.weather.model.City

/**
 * @property city1 City
 * @property city2 City
 */
data class LocationChooseEvent(val city1: City, val city2: City)
