/*
 * Supplies four fixed exit-app layouts, with a separate one for API 31 and higher, and fills none
 * of them: setData writes nothing, so each view shows what its layout defines.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.evdanor.scanner.AppResources

class ExitAppPush(val context: Context) :
    BaseNotification(context) {

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_exitapp_normal).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_exitapp_normal_31).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_exitapp_head).apply {
            // 设置内容
            setData(this)
        }
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, AppResources.layout.notify_exitapp_64).apply {
            // 设置内容
            setData(this)
        }
    }

    /**
     * Starts empty, so after BaseNotification merges it the extras hold only the caller's bundle
     * and the Style key.
     */
    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()

        return bundle
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }


    private fun setData(remoteViews: RemoteViews) {

    }
}
