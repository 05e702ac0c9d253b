/*
 * Builds the title and body text for scan-food push notifications in three meal slots (morning,
 * noon, night) and records, per slot and per day, whether one has been shown. getTitleAndContent
 * turns a meal's second-of-day window into yesterday's epoch-millis range and queries
 * ScanFoodRepository for scans in it. If scans exist, it picks an "update" text carrying the first
 * scan's calories; otherwise it picks a "default" text. Each of the six text families rotates
 * through three variants using a counter persisted in MMKV, which is incremented after every pick.
 * All flags and counters are read from MMKV on every access, so their values survive process
 * restarts.
 */
package com.evdanor.scanner.notify.impl

import numbers.NumberFormatter
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.ui.scanfood.ScanFoodRepository
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.MMKVUtils
import java.util.Calendar

object ScanFoodNotifyHelper {

    /**
     * The getter always reads MMKV, defaulting to false when the key is absent, so the backing
     * field written by the setter is never what callers see.
     */
    var hadUsedScanFood: Boolean = false
        get() = MMKVUtils.getBoolean("hadUsedScanFood", false)
        set(value) {
            field = value
            MMKVUtils.putBoolean("hadUsedScanFood", value)
        }
    var hadReleaseLockScanFood: Boolean = false
        get() = MMKVUtils.getBoolean("hadReleaseLockScanFood", false)
        set(value) {
            field = value
            MMKVUtils.putBoolean("hadReleaseLockScanFood", value)
        }

    /**
     * True only when both persisted flags have been set to true.
     */
    fun hadUsedAndReleaseLock(): Boolean {
        return hadUsedScanFood && hadReleaseLockScanFood
    }

    /**
     * Rotation counter for default morning texts; getTitleAndContent passes it as the position,
     * where it is reduced modulo 3, and then increments it, so the stored value keeps growing.
     */
    var defaultMorningContentIndex: Int = 0
        get() = MMKVUtils.getInt("defaultMorningContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("defaultMorningContentIndex", value)
        }
    var defaultNoonContentIndex: Int = 0
        get() = MMKVUtils.getInt("defaultNoonContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("defaultNoonContentIndex", value)
        }
    var defaultNightContentIndex: Int = 0
        get() = MMKVUtils.getInt("defaultNightContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("defaultNightContentIndex", value)
        }

    /**
     * Update counters are kept apart from default counters, so a day with scans does not advance
     * the default rotation, and the reverse.
     */
    var updateMorningContentIndex: Int = 0
        get() = MMKVUtils.getInt("updateMorningContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("updateMorningContentIndex", value)
        }
    var updateNoonContentIndex: Int = 0
        get() = MMKVUtils.getInt("updateNoonContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("updateNoonContentIndex", value)
        }
    var updateNightContentIndex: Int = 0
        get() = MMKVUtils.getInt("updateNightContentIndex", 0)
        set(value) {
            field = value
            MMKVUtils.putInt("updateNightContentIndex", value)
        }

    /**
     * Stores today's date as a yyyy-MM-dd string under a key suffixed with the type; for example,
     * type 1 writes "scanFoodPushLastTime1". Calling it twice on the same day leaves the same
     * value.
     */
    fun saveShowTodayScanFood(type: Int) {
        val currentTime = DateUtils.getEnFormatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        MMKVUtils.putString("scanFoodPushLastTime$type", currentTime)
    }

    /**
     * A missing or blank entry, or any date other than today's formatted date, yields false, so
     * the answer resets once the formatted date changes.
     */
    fun hadShowTodayScanFood(type: Int): Boolean {
        val lastTime = MMKVUtils.getString("scanFoodPushLastTime$type")
        if (lastTime.isNullOrBlank()) {
            return false
        } else {
            val currentTime = DateUtils.getEnFormatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            if (lastTime == currentTime) {
                return true
            } else {
                return false
            }
        }
    }

    private fun getDefaultMorningTitleAndContent(position: Int): Pair<String, String> {
        // The persisted counter is reduced to a variant index; for example, a counter of 7 gives 7
        // % 3 = 1, selecting the Push2 strings.
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_Push1_Title1,
            AppResources.string.App_FoodEnergy_Push2_Title1,
            AppResources.string.App_FoodEnergy_Push3_Title1,
        )[index].resToString()
        val content = listOf(
            AppResources.string.App_FoodEnergy_Push1_1,
            AppResources.string.App_FoodEnergy_Push2_1,
            AppResources.string.App_FoodEnergy_Push3_1,
        )[index].resToString()
        return Pair(title, content)
    }

    private fun getDefaultNoonTitleAndContent(position: Int): Pair<String, String> {
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_Push1_Title2,
            AppResources.string.App_FoodEnergy_Push2_Title2,
            AppResources.string.App_FoodEnergy_Push3_Title2,
        )[index].resToString()
        val content = listOf(
            AppResources.string.App_FoodEnergy_Push1_2,
            AppResources.string.App_FoodEnergy_Push2_2,
            AppResources.string.App_FoodEnergy_Push3_2,
        )[index].resToString()
        return Pair(title, content)
    }

    private fun getDefaultNightTitleAndContent(position: Int): Pair<String, String> {
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_Push1_Title3,
            AppResources.string.App_FoodEnergy_Push2_Title3,
            AppResources.string.App_FoodEnergy_Push3_Title3,
        )[index].resToString()
        val content = listOf(
            AppResources.string.App_FoodEnergy_Push1_3,
            AppResources.string.App_FoodEnergy_Push2_3,
            AppResources.string.App_FoodEnergy_Push3_3,
        )[index].resToString()
        return Pair(title, content)
    }

    /**
     * All three strings are resolved eagerly before indexing. The kcal value is formatted into the
     * content for variants 1 and 2 and into the title for variant 3, and the other string of each
     * pair is used unformatted.
     */
    private fun getUpdateMorningTitleAndContent(position: Int, kcal: String): Pair<String, String> {
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_Title1.resToString(),
            AppResources.string.App_FoodEnergy_PushChange2_Title1.resToString(),
            AppResources.string.App_FoodEnergy_PushChange3_Title1.resToString().format(kcal),
        )[index]
        val content = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_1.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange2_1.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange3_1.resToString(),
        )[index]
        return Pair(title, content)
    }

    /**
     * Same layout as the morning update texts, with noon resources.
     */
    private fun getUpdateNoonTitleAndContent(position: Int, kcal: String): Pair<String, String> {
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_Title2.resToString(),
            AppResources.string.App_FoodEnergy_PushChange2_Title2.resToString(),
            AppResources.string.App_FoodEnergy_PushChange3_Title2.resToString().format(kcal),
        )[index]
        val content = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_2.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange2_2.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange3_2.resToString(),
        )[index]
        return Pair(title, content)
    }

    /**
     * Same layout as the morning update texts, with night resources.
     */
    private fun getUpdateNightTitleAndContent(position: Int, kcal: String): Pair<String, String> {
        val index = position % 3
        val title = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_Title3.resToString(),
            AppResources.string.App_FoodEnergy_PushChange2_Title3.resToString(),
            AppResources.string.App_FoodEnergy_PushChange3_Title3.resToString().format(kcal),
        )[index]
        val content = listOf(
            AppResources.string.App_FoodEnergy_PushChange1_3.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange2_3.resToString().format(kcal),
            AppResources.string.App_FoodEnergy_PushChange3_3.resToString(),
        )[index]
        return Pair(title, content)
    }

    // Turns second-of-day offsets into epoch millis on yesterday's date.
    private fun getYesterdayTimestamps(startSecOfDay: Long, endSecOfDay: Long): Pair<Long, Long> {
        // The inputs are offsets from midnight in seconds, not epoch times.
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Subtracts 86,400,000 ms from today's midnight to get yesterday's midnight; a start of
        // 25200 seconds then becomes yesterday midnight plus 25,200,000 ms, which is 07:00
        // yesterday.
        val currentMeal = calendar.timeInMillis - 24 * 60 * 60 * 1000
        val yesterdayMealStartTime = currentMeal + startSecOfDay * 1000
        val yesterdayMealEndTime = currentMeal + endSecOfDay * 1000
        return Pair(yesterdayMealStartTime, yesterdayMealEndTime)
    }

    /**
     * Type 0 selects morning, 1 selects noon and any other value selects night. startTime and
     * endTime are seconds of day that are mapped onto yesterday. The function suspends while the
     * repository query runs.
     */
    suspend fun getTitleAndContent(type: Int, startTime: Long, endTime: Long): Pair<String, String> {
        val (yesterdayMealStartTime, yesterdayMealEndTime) = getYesterdayTimestamps(startTime, endTime)
        val list = ScanFoodRepository.findScanFood(yesterdayMealStartTime, yesterdayMealEndTime)
        val result = if (list.isNotEmpty()) {
            // Only the first returned scan supplies the calories; which scan that is depends on
            // the ordering from findScanFood.
            val current = list.first()
            // Calories pass through NumberFormatter and become the string that the update texts
            // format into their kcal placeholder.
            val totalKcal = NumberFormatter.formatNumber(current.identifyFoodResp.calories).toString()
            when (type) {
                0 -> {
                    val result = getUpdateMorningTitleAndContent(updateMorningContentIndex, totalKcal)
                    // Incrementing after the text is built means the next call gets the next
                    // variant. The ++ goes through the getter and setter, so the new count is
                    // written to MMKV.
                    updateMorningContentIndex++
                    result
                }

                1 -> {
                    val result = getUpdateNoonTitleAndContent(updateNoonContentIndex, totalKcal)
                    updateNoonContentIndex++
                    result
                }

                else -> {
                    val result = getUpdateNightTitleAndContent(updateNightContentIndex, totalKcal)
                    updateNightContentIndex++
                    result
                }
            }
        } else {
            // With no scans in yesterday's window, the calorie-free default texts are used, and
            // only the default counter for that slot advances.
            when (type) {
                0 -> {
                    val result = getDefaultMorningTitleAndContent(defaultMorningContentIndex)
                    defaultMorningContentIndex++
                    result
                }

                1 -> {
                    val result = getDefaultNoonTitleAndContent(defaultNoonContentIndex)
                    defaultNoonContentIndex++
                    result
                }

                else -> {
                    val result = getDefaultNightTitleAndContent(defaultNightContentIndex)
                    defaultNightContentIndex++
                    result
                }
            }
        }
        return result
    }

}
