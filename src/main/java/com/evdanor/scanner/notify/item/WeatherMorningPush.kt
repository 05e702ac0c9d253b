/*
 * Builds the morning weather notification that also shows a news headline, as RemoteViews for a
 * heads-up, two expanded and a small layout. Each variant calls setTodayWeather with its own
 * background size and news thumbnail size. That method fills in the current conditions, the city,
 * a tinted rounded background, and the news image and title from newsEntity. The expanded variants
 * also set the left title and add the optional trend bitmap. isHasNews and isCoupons feed both
 * getExDataBundle and getActivityClass.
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
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.lock.LockNewsActivity
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DisplayUtil

class WeatherMorningPush (
    val context: Context,
    val weather: WeatherInfo,
    val bitmap: Bitmap?,
    val cityName: String,
    val newsEntity: NewsInfo,
    var isHasNews: Boolean,
    var isCoupons: Boolean


) : BaseNotification(context){



    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_head
        )
        // Heads-up sizes: the background is the screen width minus 60dp by 48dp, and the news
        // thumbnail is 42 by 42dp.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(48f),
            newsWidth = DisplayUtil.dp2px(42f),
            newsHeight = DisplayUtil.dp2px(42f))
        return remoteViews
    }

    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_normal
        )
        // Only the expanded layouts pass needSetLeftTitle. Their thumbnail is 96 by 56dp, wider
        // than it is tall.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(230f), needSetLeftTitle = true,
            newsWidth = DisplayUtil.dp2px(96f),
            newsHeight = DisplayUtil.dp2px(56f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_normal
        )
        // Same as the normal expanded view, except the background is 60dp narrower than the
        // screen.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(12f), DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(60f),DisplayUtil.dp2px(230f),
            needSetLeftTitle = true,newsWidth = DisplayUtil.dp2px(96f),
            newsHeight = DisplayUtil.dp2px(56f))
        setFutureWeather(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName, AppResources.layout.notify_weather_morning_small
        )
        // The small layout has a full-width, 64dp background and a 48dp square thumbnail.
        setTodayWeather(remoteViews, DisplayUtil.dp2px(6f), DisplayUtil.getScreenWidth(),DisplayUtil.dp2px(64f),
            newsWidth = DisplayUtil.dp2px(48f),
            newsHeight = DisplayUtil.dp2px(48f))
        return remoteViews
    }

    /**
     * needSetLeftTitle defaults to false, so only callers that pass true write tv_left_title.
     * newsWidth and newsHeight size the thumbnail independently of the background.
     */
    private fun setTodayWeather(
        remoteViews: RemoteViews,
        bgCornerRadius: Int,
        bgWidth: Int,
        bgHeight: Int,
        needSetLeftTitle: Boolean = false,
        newsWidth: Int,
        newsHeight: Int
    ) {
        if (weather.resId != 0) {
            remoteViews.setImageViewResource(AppResources.id.iv_weather, weather.resId)
        }
        remoteViews.setTextViewText(AppResources.id.tv_weather, weather.main?.tempDes)
        remoteViews.setTextViewText(AppResources.id.tv_unit, WeatherInfo.getUnit())
        // The text is the App_Date_Now label, a colon and the main description, or just the label
        // and colon when the description is missing.
        remoteViews.setTextViewText(AppResources.id.tv_desc, context.getString(AppResources.string.App_Date_Now) + ":" + (weather.weather?.getMainDesc(context) ?: ""))
        remoteViews.setTextViewText(AppResources.id.tv_position, cityName)
        if (needSetLeftTitle) {
            remoteViews.setTextViewText(
                AppResources.id.tv_left_title,
                context.getString(AppResources.string.App_Push_Weather_Now)
            )
        }

        // The shape is rendered to a bitmap of bgWidth by bgHeight because RemoteViews carries
        // bitmaps, not Drawable objects.
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment()).setAllCornerSizes(bgCornerRadius.toFloat())
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(ContextCompat.getColor(context, weather.bgColorId))
        remoteViews.setImageViewBitmap(
            AppResources.id.iv_bg, drawable.toBitmap(bgWidth, bgHeight)
        )
        // The news image is read through imageBmp.get(). If imageBmp or its result is null,
        // iv_news gets no image action, but the title below is still set.
        val imageBmp = newsEntity.imageBmp
        val tempBitmap = if (imageBmp != null) {
            imageBmp.get()
        } else {
            null
        }

        tempBitmap?.let {
            // The source image is scaled and rounded to the caller's thumbnail size, with 8dp
            // passed for both trailing arguments.
            val bm = BitmapUtils.createScaledRoundedBitmap(tempBitmap, newsWidth, newsHeight,  DisplayUtil.dp2px(8f),  DisplayUtil.dp2px(8f))
            remoteViews.setImageViewBitmap(
                AppResources.id.iv_news, bm
            )
        }
        remoteViews.setTextViewText(AppResources.id.tv_news, newsEntity.title)
    }

    /**
     * The trend image is optional; without it, iv_trend is left as the layout defines it.
     */
    private fun setFutureWeather(remoteViews: RemoteViews){
        bitmap?.let {
            remoteViews.setImageViewBitmap(AppResources.id.iv_trend, bitmap)
        }
    }

    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_NEWS", isHasNews)
        bundle.putBoolean("KEY_PUSH_WEATHER_IS_COUPONS", isCoupons)
        return bundle
    }

    /**
     * Uses the same rule as the other weather pushes: LockNewsActivity when either flag is true,
     * otherwise null.
     */
    override fun getActivityClass(): Class<out Activity>? {
        return if(isHasNews || isCoupons){
            LockNewsActivity::class.java
        }else{
            null
        }
    }
}
