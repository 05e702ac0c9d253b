/*
 * Builds a static notification whose four layout variants are used exactly as inflated. No text is
 * set from code, no activity class is given and the extra bundle is empty. The only runtime choice
 * is in the head layout, where iv_logo is hidden on Samsung devices.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.evdanor.scanner.R
import java.util.Locale

class RetentionComplete(val context: Context) : BaseNotification(context) {
    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_complete_normal)
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_complete_normal_31)
    }

    override fun getHeadRemoteViews(): RemoteViews {
        // 是否为三星手机
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_complete_head)
        // MANUFACTURER is lowercased with Locale.ROOT so the match ignores case whatever the
        // device locale; for example, "Samsung" becomes "samsung" and matches.
        if (Build.MANUFACTURER?.lowercase(Locale.ROOT) == "samsung") {
            remoteViews.setViewVisibility(R.id.iv_logo,View.GONE)
        }
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_complete_64)
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }

    override fun getExDataBundle(): Bundle {
        return Bundle()
    }
}
