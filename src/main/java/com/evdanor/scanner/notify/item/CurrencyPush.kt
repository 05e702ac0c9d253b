/*
 * Fills notification views for one currency item for the base notification class to request. Each
 * of the four view getters inflates its own layout and passes it through setData, so every variant
 * shows the same name, issuer, year and bitmap. No activity class is supplied; instead the item
 * travels as JSON under KEY_PUSH_CONTENT in the extra bundle.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.network.entity.resp.CurrencyItem

class CurrencyPush(
    val context: Context,
    val currencyItem: CurrencyItem,
    val bitmap: Bitmap
) : BaseNotification(context) {

    /**
     * Every layout used below is expected to contain tv_name, tv_issuer, tv_year and
     * iv_currency_img, because each setter targets those ids.
     */
    private fun setData(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_name, currencyItem.name)
        remoteViews.setTextViewText(R.id.tv_issuer, currencyItem.issuer)
        remoteViews.setTextViewText(R.id.tv_year, currencyItem.year)
        remoteViews.setImageViewBitmap(R.id.iv_currency_img, bitmap)
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_currency_normal_31)
        setData(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_currency_64)
        setData(remoteViews)
        return remoteViews
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }

    /**
     * Gson serializes the whole item, so a receiver can rebuild it from the string stored under
     * this key.
     */
    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(currencyItem))
        return bundle
    }

    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_currency_head)
        setData(remoteViews)
        return remoteViews
    }

    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_currency_normal)
        setData(remoteViews)
        return remoteViews
    }
}
