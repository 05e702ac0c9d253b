/*
 * Builds a notification with fixed text and no payload. Every layout variant gets the same title:
 * the App_Push17 string formatted with the app name. No activity class or extra data is supplied.
 * Only the head layout hides iv_logo, and it does so before setContent fills in the title.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.evdanor.scanner.R

class RetentionAd(val context: Context) : BaseNotification(context) {
    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_ad_normal)
        setContent(remoteViews)
        return remoteViews
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_ad_normal_31)
        setContent(remoteViews)
        return remoteViews
    }

    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_ad_head)
        remoteViews.setViewVisibility(R.id.iv_logo, View.GONE)
        setContent(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_ad_64)
        setContent(remoteViews)
        return remoteViews
    }

    override fun getActivityClass(): Class<out Activity>? {
        // A null activity class and the empty bundle below mean that nothing beyond the four
        // layouts is handed to the base class.
        return null
    }

    override fun getExDataBundle(): Bundle {
        return Bundle()
    }

    private fun setContent(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, context.getString(R.string.App_Push17, context.getString(R.string.app_name)))
    }
}
