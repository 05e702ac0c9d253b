/*
 * Builds the morning weather notification that carries no news item, as RemoteViews for a
 * heads-up, two expanded and a small layout. setTodayWeather fills in the current icon,
 * temperature, a labelled description and a button caption over a tinted rounded background. The
 * expanded variants also add the optional trend bitmap through setFutureWeather. The isHasNews and
 * isCoupons flags decide both the extras bundle and whether LockNewsActivity is the target.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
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
import com.evdanor.scanner.utils.DisplayUtil

/**
 * bitmap is optional; when it is null, iv_trend gets no image action. No city name is passed in,
 * so tv_position is never written by this class.
 */
class WeatherMorningNoNewsPush (
    val context: Context,
    val weather: WeatherInfo,
    val bitmap: Bitmap?,
    var isHasNews: Boolean,
    var isCoupons: Boolean


) : BaseNotification(context){


    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_nonews_head
        )
        // The heads-up background has 6dp corners, is the screen width minus 60dp wide and is 48dp
        // tall.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(48f))
        return remoteViews
    }

    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_nonews_normal
        )
        // The expanded layouts are 230dp tall with 12dp corners. This variant spans the full
        // screen width, while get31NorRemoteViews is 60dp narrower.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(230f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_nonews_normal
        )
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(230f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_nonews_small
        )
        // The small layout gets a full-width, 64dp background and no trend image.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(64f))
        return remoteViews
    }

    private fun setTodayWeather(remoteViews: RemoteViews,bgCornerRadius:Int,bgWidth:Int,bgHeight:Int) {
        if (weather.resId != 0) {
            remoteViews.setImageViewResource(AppResources.id.iv_weather, weather.resId)
        }
        remoteViews.setTextViewText(AppResources.id.tv_weather, weather.main?.tempDes)
        remoteViews.setTextViewText(AppResources.id.tv_unit, WeatherInfo.getUnit())
        // The text is the App_Date_Now string, a colon, then the main description. When the
        // description is missing, only the label and colon are shown.
        remoteViews.setTextViewText(AppResources.id.tv_desc, context.getString(AppResources.string.App_Date_Now) + ":" + (weather.weather?.getMainDesc(context) ?: ""))
        remoteViews.setTextViewText(
            AppResources.id.tv_btn,
            context.getString(AppResources.string.App_Push_Weather_Hour)
        )
        // The tinted rounded shape is rendered to a bitmap of bgWidth by bgHeight because
        // RemoteViews takes bitmaps, not Drawable objects.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(bgCornerRadius.toFloat())
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(ContextCompat.getColor(context, weather.bgColorId))
        remoteViews.setImageViewBitmap(
            AppResources.id.iv_bg,drawable.toBitmap(bgWidth, bgHeight)
        )
    }

    private fun setFutureWeather(remoteViews: RemoteViews){
        bitmap?.let {
            remoteViews.setImageViewBitmap(AppResources.id.iv_trend, bitmap)
        }
    }

    /**
     * The extras use the same keys as the other weather pushes, so a receiver reads both flags the
     * same way.
     */
    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_NEWS", isHasNews)
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_COUPONS", isCoupons)
        return bundle
    }

    /**
     * Returns null unless isHasNews or isCoupons is true, matching the flags written by
     * getExDataBundle.
     */
    override fun getActivityClass(): Class<out Activity>? {
        return if(isHasNews || isCoupons){
            LockNewsActivity::class.java
        }else{
            null
        }
    }
}
