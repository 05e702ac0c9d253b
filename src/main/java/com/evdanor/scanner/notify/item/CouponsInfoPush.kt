/*
 * Builds a coupon notification in which every layout variant shows only the coupon title and its
 * image, with no background drawn. The normal and 31 variants share one layout, and the full
 * CouponsItem is sent as JSON in the extras.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.network.entity.resp.CouponsItem

class CouponsInfoPush(val context: Context,
                      private val couponsItem: CouponsItem,
                      val bitmap: Bitmap) :
    BaseNotification(context) {

    private fun setData(remoteViews: RemoteViews) {
        // Unlike the currency pushes, the bitmap goes to iv_currency_img rather than iv_cover.
        remoteViews.setTextViewText(AppResources.id.tv_name, couponsItem.title)
        remoteViews.setImageViewBitmap(AppResources.id.iv_currency_img, bitmap)
    }

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coupons_info_normal).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coupons_info_normal).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coupons_info_head).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_coupons_info_64).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getExDataBundle(): Bundle {
        // Only KEY_PUSH_CONTENT is set here; BaseNotification adds Style and any caller bundle.
        val bundle = Bundle()
        bundle.putString(
            "KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(couponsItem)
        )
        return bundle
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }
}
