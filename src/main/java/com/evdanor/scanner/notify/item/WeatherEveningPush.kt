/*
 * Builds the RemoteViews for the evening weather notification in four layout variants: a heads-up
 * view, two expanded views and a small view. Every variant goes through setTodayWeather, which
 * fills in today's conditions and clock time and paints a tinted rounded background at the size
 * that variant needs. The two expanded variants also call setFutureWeather to fill up to five
 * forecast slots from weathers. The isHasNews and isCoupons flags are read by both getExDataBundle
 * and getActivityClass, so the two always agree on whether LockNewsActivity is the target.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.lock.LockNewsActivity
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.NetTime

import java.util.ArrayList

/**
 * weather supplies today's section, weathers supplies the forecast slots in list order with index
 * 0 as today, and cityName supplies the position label. The two flags are var, so their values are
 * read when getExDataBundle or getActivityClass runs, not at construction.
 */
class WeatherEveningPush (
    val context: Context,
    val weather: WeatherInfo,
    val weathers:ArrayList<WeatherInfo>,
    val cityName: String,
    var isHasNews: Boolean,
    var isCoupons: Boolean
) : BaseNotification(context){


    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_evening_head
        )
        // The heads-up background has 6dp corners, is the screen width minus 60dp wide and is 48dp
        // tall.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(48f))
        return remoteViews
    }

    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_evening_normal
        )
        // The expanded background spans the full screen width at 192dp tall with 12dp corners.
        // get31NorRemoteViews uses the same layout and height but a width 60dp narrower.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(192f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_evening_normal
        )
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(192f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_evening_small
        )
        // The small variant uses 6dp corners, full width and a 64dp height, and it has no forecast
        // row.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(64f))
        return remoteViews
    }

    /**
     * The three size arguments only shape the background bitmap. All the text and icon actions are
     * the same for every layout.
     */
    private fun setTodayWeather(remoteViews: RemoteViews,bgCornerRadius:Int,bgWidth:Int,bgHeight:Int) {
        // Resource id 0 is never a valid resource, so no image action is added and iv_weather
        // keeps what the layout declares.
        if (weather.resId != 0) {
            remoteViews.setImageViewResource(AppResources.id.iv_weather, weather.resId)
        }
        remoteViews.setTextViewText(AppResources.id.tv_position, cityName)
        remoteViews.setTextViewText(AppResources.id.tv_weather, weather.main?.tempDes)
        remoteViews.setTextViewText(AppResources.id.tv_unit, WeatherInfo.getUnit())
        // When the weather block or its description is missing, the text is set to an empty string
        // instead of being left unset.
        remoteViews.setTextViewText(AppResources.id.tv_desc, weather.weather?.getMainDesc(context)?.toString() ?: "")
        remoteViews.setTextViewText(AppResources.id.tv_temp, weather.main?.getRangTempDes("~"))
        // The time is formatted as 24-hour HH:mm, so a quarter past nine in the evening shows as
        // 21:15.
        remoteViews.setTextViewText(AppResources.id.tv_time, DateUtils.millis2String(
            NetTime.getTimeMillis(), "HH:mm")
        )
        // RemoteViews carries bitmaps, not Drawable objects. The rounded shape, tinted with the
        // weather's background color, is therefore rendered to a bitmap of exactly bgWidth by
        // bgHeight pixels.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(bgCornerRadius.toFloat())
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(ContextCompat.getColor(context, weather.bgColorId))
        remoteViews.setImageViewBitmap(
            AppResources.id.iv_bg, drawable.toBitmap(bgWidth, bgHeight)
        )
    }

    /**
     * Slot 1 is labelled today, slot 2 tomorrow, and slots 3 to 5 use each entry's weekday. Every
     * slot takes its icon from resIdForNotNight. Each size check guards its index, so a three-item
     * list fills ll1 to ll3 and hides ll4 and ll5, and an empty list hides all five.
     */
    private fun setFutureWeather(remoteViews: RemoteViews){
        if (weathers.size >= 1){
            val weather = weathers[0]
            remoteViews.setTextViewText(AppResources.id.tv_present_time, context.getString(AppResources.string.App_Today))
            remoteViews.setImageViewResource(AppResources.id.img_present,weather.resIdForNotNight)
            remoteViews.setTextViewText(AppResources.id.tv_present_temperature, weather.tempStr)
        }else{
            // Visibility 4 is View.INVISIBLE, so the empty slot keeps its layout space instead of
            // collapsing.
            remoteViews.setViewVisibility(AppResources.id.ll1, 4)
        }

        if (weathers.size >= 2){
            val weather = weathers[1]
            remoteViews.setTextViewText(AppResources.id.tv_time_next0, context.getString(AppResources.string.App_Tomorrow))
            remoteViews.setImageViewResource(AppResources.id.img_next0,weather.resIdForNotNight)
            remoteViews.setTextViewText(AppResources.id.tv_next0_temperature, weather.tempStr)
        }else{
            remoteViews.setViewVisibility(AppResources.id.ll2, 4)
        }

        if (weathers.size >= 3){
            val weather = weathers[2]
            remoteViews.setTextViewText(AppResources.id.tv_time_next1, weather.showWeekDay)
            remoteViews.setImageViewResource(AppResources.id.img_next1,weather.resIdForNotNight)
            remoteViews.setTextViewText(AppResources.id.tv_next1_temperature, weather.tempStr)
        }else{
            remoteViews.setViewVisibility(AppResources.id.ll3, 4)
        }

        if (weathers.size >= 4){
            val weather = weathers[3]
            remoteViews.setTextViewText(AppResources.id.tv_time_next2, weather.showWeekDay)
            remoteViews.setImageViewResource(AppResources.id.img_next2,weather.resIdForNotNight)
            remoteViews.setTextViewText(AppResources.id.tv_next2_temperature, weather.tempStr)
        }else{
            remoteViews.setViewVisibility(AppResources.id.ll4, 4)
        }

        if (weathers.size >= 5){
            val weather = weathers[4]
            remoteViews.setTextViewText(AppResources.id.tv_time_next3, weather.showWeekDay)
            remoteViews.setImageViewResource(AppResources.id.img_next3,weather.resIdForNotNight)
            remoteViews.setTextViewText(AppResources.id.tv_next3_temperature, weather.tempStr)
        }else{
            remoteViews.setViewVisibility(AppResources.id.ll5, 4)
        }
    }

    /**
     * Both flags go into the extras under fixed keys. The morning pushes use the same two keys, so
     * any weather push can be read the same way.
     */
    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_NEWS", isHasNews)
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_COUPONS", isCoupons)
        return bundle
    }

    /**
     * Returns null when both flags are false.
     */
    override fun getActivityClass(): Class<out Activity>? {
        return if(isHasNews || isCoupons){
            LockNewsActivity::class.java
        }else{
            null
        }
    }
}
