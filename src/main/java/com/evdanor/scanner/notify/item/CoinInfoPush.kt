/*
 * Builds the custom notification views for one coin result, in the same way as the banknote push
 * but with coin layouts and a coin background. setData fills every variant from the CurrencyItem
 * and the cover bitmap, and setBg adds a rounded background to the normal and 31 variants only.
 * The item travels as JSON in the extras.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DisplayUtil

class CoinInfoPush(val context: Context,
                   val currencyItem: CurrencyItem,
                   val bitmap: Bitmap) :
    BaseNotification(context) {

    /**
     * The coin background is scaled to the given width by 150 dp high with 14 dp corners, e.g.
     * 1080 by 450 px at density 3. If getDrawable returns null, nothing is set on iv_bg.
     */
    private fun setBg(remoteViews: RemoteViews,width: Int) {
        // 设置背景
        val bgDrawable = context.getDrawable(AppResources.drawable.push_coin_scan_bg)
        bgDrawable?.toBitmap()?.run {
            val cornerRadiusPx = DisplayUtil.dp2px(14)
            val height = DisplayUtil.dp2px(150)
            val roundedBitmap = BitmapUtils.createScaledRoundedBitmap(
                this,
                width, height,
                cornerRadiusPx, cornerRadiusPx
            )
            remoteViews.setImageViewBitmap(AppResources.id.iv_bg, roundedBitmap)
        }
    }

    private fun setData(remoteViews: RemoteViews) {
        // Every coin layout is expected to carry tv_name, tv_issuer, tv_year and iv_cover, since
        // all four are set on each variant.
        remoteViews.setTextViewText(AppResources.id.tv_name, currencyItem.name)
        remoteViews.setTextViewText(AppResources.id.tv_issuer, currencyItem.issuer)
        remoteViews.setTextViewText(AppResources.id.tv_year, currencyItem.year)
        remoteViews.setImageViewBitmap(AppResources.id.iv_cover, bitmap)
    }

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coins_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this,DisplayUtil.getScreenWidth())
        }
    }

    /**
     * Uses the same layout and full screen width as the normal variant.
     */
    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coins_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this,DisplayUtil.getScreenWidth())
        }
    }

    /**
     * The compact heads-up and 64 layouts get no background bitmap.
     */
    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coins_head).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coins_64).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getExDataBundle(): Bundle {
        // BaseNotification merges the caller's bundle and Style into this bundle after it is
        // returned.
        val bundle = Bundle()
        bundle.putString(
            "KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(currencyItem)
        )
        return bundle
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }
}
