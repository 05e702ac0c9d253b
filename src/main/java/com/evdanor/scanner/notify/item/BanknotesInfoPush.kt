/*
 * Builds the custom notification views for one banknote result. Each layout variant is filled by
 * setData from the CurrencyItem and the cover bitmap, and the two full-size variants also get a
 * rounded background from setBg. BaseNotification chooses which variants to use by device and API
 * level, and posts the item as JSON in the extras.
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

class BanknotesInfoPush(val context: Context, val currencyItem: CurrencyItem, val bitmap: Bitmap) :
    BaseNotification(context) {

    /**
     * Scales the banknote background to the given width and a fixed 150 dp height with 14 dp
     * corners; at density 3 that is 450 px high with 42 px corners. If the drawable can't be
     * loaded, iv_bg keeps whatever the layout defines.
     */
    private fun setBg(remoteViews: RemoteViews, width: Int) {
        // 设置背景
        val bgDrawable = context.getDrawable(AppResources.drawable.push_banknotes_bg)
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
        // The same four views are filled on every variant, so each banknote layout is expected to
        // contain tv_name, tv_issuer, tv_year and iv_cover.
        remoteViews.setTextViewText(AppResources.id.tv_name, currencyItem.name)
        remoteViews.setTextViewText(AppResources.id.tv_issuer, currencyItem.issuer)
        remoteViews.setTextViewText(AppResources.id.tv_year, currencyItem.year)
        remoteViews.setImageViewBitmap(AppResources.id.iv_cover, bitmap)
    }

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_banknotes_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this, DisplayUtil.getScreenWidth())
        }
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_banknotes_normal).apply {
            // 设置内容
            setData(this)
            // 设置背景
            setBg(this, DisplayUtil.getScreenWidth())
        }
    }

    /**
     * The heads-up and 64 variants get only the item data, with no rounded background.
     */
    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_banknotes_head).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_banknotes_64).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getExDataBundle(): Bundle {
        // The whole item is stored as JSON under KEY_PUSH_CONTENT; BaseNotification later adds the
        // caller's bundle and the Style key to this same bundle.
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
