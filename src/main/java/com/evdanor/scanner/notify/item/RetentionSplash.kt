/*
 * Supplies the splash notification layouts exactly as inflated. No text or image is set from code,
 * no activity class is given and the extra bundle is empty. The head layout hides iv_logo when the
 * device manufacturer is Samsung.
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

class RetentionSplash(val context: Context) : BaseNotification(context) {
    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_splash_normal)
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_splash_normal_31)
    }

    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_splash_head)
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language, so
        // both "SAMSUNG" and "Samsung" match.
        if (Build.MANUFACTURER?.lowercase(Locale.ROOT) == "samsung") {
            remoteViews.setViewVisibility(R.id.iv_logo,View.GONE)
        }
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_splash_64)
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }

    override fun getExDataBundle(): Bundle {
        return Bundle()
    }
}
