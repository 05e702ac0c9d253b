/*
 * Loads weather data for a screen and passes it to caller callbacks; it also hit-tests touches,
 * labels forecast days and blends colors. Both request methods launch a coroutine on the IO
 * dispatcher, in the owner's lifecycleScope or in the app-wide scope, and have WeatherRepository
 * fill two fresh lists. They then switch to Main for each callback, in the order current, today,
 * next. When a current record exists and the next-days list is not empty, the record is inserted
 * at index 0 before nextListInvoke runs.
 */
package com.evdanor.scanner.ui.weather.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coroutine.AppScope as HotAdapterInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.weather.repository.WeatherRepository

class WeatherParticularsViewModel {

    /**
     * Built on first use and then shared by both request methods and both getters below.
     */
    private val weatherRepository: WeatherRepository by lazy {
        WeatherRepository()
    }

    fun requestWeather(
        lifecycleOwner: LifecycleOwner? = null,
        curWeatherInvoke: (WeatherInfo) -> Unit,
        todayListInvoke: (ArrayList<WeatherInfo>) -> Unit,
        nextListInvoke: (ArrayList<WeatherInfo>) -> Unit
    ) {
        if (lifecycleOwner != null) {
            // A coroutine in the owner's lifecycleScope is cancelled when that lifecycle is
            // destroyed, so later callbacks are not delivered after the screen goes away.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                var curWeatherInfo: WeatherInfo? = null
                val todayList: ArrayList<WeatherInfo> = arrayListOf()
                val nextList: ArrayList<WeatherInfo> = arrayListOf()
                // The repository fills the lists in place, so new lists are made per request; the
                // current record is read only after this call returns.
                weatherRepository.getWeatherForcastFromNet(todayList, nextList)
                curWeatherFromLocal?.let {
                    curWeatherInfo = it
                    withContext(Dispatchers.Main) {
                        curWeatherInvoke(it)
                    }
                }

                // An empty list means no callback at all, so the caller keeps whatever it showed
                // before.
                if (todayList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        todayListInvoke(todayList)
                    }
                }

                if (nextList.isNotEmpty()) {
                    // Prepending makes the current record the first entry, so three forecast days
                    // become four items with the current record at index 0. If no current record
                    // exists, the list is passed as the repository filled it.
                    curWeatherInfo?.apply {
                        nextList.add(0, this)
                    }
                    withContext(Dispatchers.Main) {
                        nextListInvoke(nextList)
                    }
                }
            }
        } else {
            // Without an owner the request runs in the app-wide scope
            HotAdapterInitializer.scope.launch(Dispatchers.IO) {
                var curWeatherInfo: WeatherInfo? = null
                val todayList: ArrayList<WeatherInfo> = arrayListOf()
                val nextList: ArrayList<WeatherInfo> = arrayListOf()
                // Same steps as the owner branch, but nothing cancels this coroutine when a screen
                // closes.
                weatherRepository.getWeatherForcastFromNet(todayList, nextList)
                curWeatherFromLocal?.let {
                    curWeatherInfo = it
                    withContext(Dispatchers.Main) {
                        curWeatherInvoke(it)
                    }
                }

                if (todayList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        todayListInvoke(todayList)
                    }
                }

                if (nextList.isNotEmpty()) {
                    curWeatherInfo?.apply {
                        nextList.add(0, this)
                    }
                    withContext(Dispatchers.Main) {
                        nextListInvoke(nextList)
                    }
                }
            }
        }
    }

    fun requestLocalWeather(
        lifecycleOwner: LifecycleOwner? = null,
        curWeatherInvoke: (WeatherInfo) -> Unit,
        todayListInvoke: (ArrayList<WeatherInfo>) -> Unit,
        nextListInvoke: (ArrayList<WeatherInfo>) -> Unit,
        onNotData: () -> Unit
    ) {
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val todayList: ArrayList<WeatherInfo> = arrayListOf()
                val nextList: ArrayList<WeatherInfo> = arrayListOf()
                // apply returns its receiver, so curWeatherInfo is the same record given to
                // curWeatherInvoke, or null. The current-weather callback fires before the local
                // forecast is read.
                val curWeatherInfo: WeatherInfo? = curWeatherFromLocal?.apply {
                    withContext(Dispatchers.Main) {
                        curWeatherInvoke(this@apply)
                    }
                }
                weatherRepository.getWeatherForcastFromLocal(todayList, nextList)

                // An empty today list calls onNotData instead of todayListInvoke; the next-days
                // list is still handled on its own after that.
                if (todayList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        todayListInvoke(todayList)
                    }
                } else {
                    // Like the other callbacks, this runs on Main.
                    withContext(Dispatchers.Main) {
                        onNotData.invoke()
                    }
                }

                if (nextList.isNotEmpty()) {
                    // Prepending here follows the same rule as in requestWeather.
                    curWeatherInfo?.apply {
                        nextList.add(0, this)
                    }
                    withContext(Dispatchers.Main) {
                        nextListInvoke(nextList)
                    }
                }
            }
        } else {
            // Without an owner the request runs in the app-wide scope
            HotAdapterInitializer.scope.launch(Dispatchers.IO) {
                val todayList: ArrayList<WeatherInfo> = arrayListOf()
                val nextList: ArrayList<WeatherInfo> = arrayListOf()
                val curWeatherInfo: WeatherInfo? = curWeatherFromLocal?.apply {
                    withContext(Dispatchers.Main) {
                        curWeatherInvoke(this@apply)
                    }
                }
                weatherRepository.getWeatherForcastFromLocal(todayList, nextList)

                if (todayList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        todayListInvoke(todayList)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onNotData.invoke()
                    }
                }

                if (nextList.isNotEmpty()) {
                    curWeatherInfo?.apply {
                        nextList.add(0, this)
                    }
                    withContext(Dispatchers.Main) {
                        nextListInvoke(nextList)
                    }
                }
            }
        }
    }

    /**
     * Each access asks the repository again, with no caching here; the request methods read it
     * once and keep the result.
     */
    val curWeatherFromLocal: WeatherInfo?
        get() = weatherRepository.getCurWeatherFromLocal()

    val lastWeatherFromLocal: WeatherInfo?
        get() = weatherRepository.getLastWeatherFromLocal()

    /**
     * The bounds come from screen coordinates and the measured size, and all four edges count as
     * inside. A view at (100, 200) measuring 50 by 40 accepts x = 150, y = 240. A view not yet
     * measured has zero size and matches only its own corner point.
     */
    fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        if (y in top..bottom && x in left..right) {
            return true
        }
        return false
    }

    /**
     * With showLast, index 0 is yesterday, index 1 today and index 2 takes the label index 1 has
     * otherwise. Index 3 and above always use showWeekDay.
     */
    fun getDayWithIndex(index: Int, showLast: Boolean, showWeekDay: String): String {
        var day = ""
        when (index) {
            0 -> day =
                if (showLast) resToString(R.string.App_Create78) else resToString(
                    R.string.App_Create77
                )

            1 -> day =
                if (showLast) resToString(R.string.App_Create77) else resToString(
                    R.string.App_Date_Tomorrow_Full
                )

            // Index 2 without showLast falls back to showWeekDay, and so does any negative index.
            2 -> if (showLast) day =
                resToString(R.string.App_Date_Tomorrow_Full) else day = showWeekDay

            else -> day = showWeekDay
        }
        return day
    }

    // Interpolates each ARGB channel between the two colors
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        // shr keeps the sign, so masking with 0xff is needed to get the alpha byte as 0..255 from
        // a negative Int such as 0xFF000000.
        val startA = startValue shr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue shr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        // shl binds more loosely than +, so each channel's sum is shifted as a whole. With
        // fraction 0.5 from 0xFF000000 to 0xFFFFFFFF, each color channel is 0 + 127 (127.5
        // truncated by toInt) and alpha stays 255, giving 0xFF7F7F7F.
        return (startA + (fraction * (endA - startA)).toInt() shl 24) or
                (startR + (fraction * (endR - startR)).toInt() shl 16) or
                (startG + (fraction * (endG - startG)).toInt() shl 8) or
                (startB + (fraction * (endB - startB)).toInt())
    }
}
