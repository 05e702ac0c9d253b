/*
 * Wraps a CheckVersionInfo in a notification whose four layouts are inflated unchanged, so none of
 * the version data appears in the views built here. Instead, the info travels as JSON under
 * "KEY_PUSH_CONTENT" in the extra bundle, and no activity class is supplied.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.network.entity.model.CheckVersionInfo

class VerUpdatePush(
    val context: Context,
    val verInfo: CheckVersionInfo
) : BaseNotification(context) {

    override fun getNorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_ver_update_normal)
    }

    override fun get31NorRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_ver_update_normal_31)
    }

    override fun getHeadRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_ver_update_head)
    }

    override fun get64RemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_ver_update_64)
    }

    override fun getActivityClass(): Class<out Activity>? {
        return null
    }

    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        // LockActPush uses this same key for an ImgEntry, so whatever reads the bundle must
        // already know which type it is decoding.
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(verInfo))
        return bundle
    }

}
