/*
 * Limits a city-row index to first (1) or second (2) for the lint checks on setCitySelect.
 */
package com.evdanor.scanner.ui.weather.dialog

import androidx.annotation.IntDef

@IntDef(value = [LocationIndex.INDEX_CITY_FIRST, LocationIndex.INDEX_CITY_SECOND])
internal annotation class LocationIndex {
    companion object {
        const val INDEX_CITY_FIRST: Int = 1
        const val INDEX_CITY_SECOND: Int = 2
    }
}
