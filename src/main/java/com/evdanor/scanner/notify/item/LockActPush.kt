/*
 * Builds a notification from an ImgEntry. Each layout variant is inflated from its own resource
 * and then filled by setData with the entry's text and, when usable, its bitmap. The entry is also
 * serialized to JSON under "KEY_PUSH_CONTENT", the key LockActPushActivity reads back.
 * getActivityClass names that activity only while CacheControl.isCanLockActPush is set.
 */
package com.evdanor.scanner.notify.item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.entity.resp.ImgEntry

class LockActPush(val context: Context, val content: ImgEntry) : BaseNotification(context) {

    private fun setData(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, content.content)
        val imageBmp = content.imageBmp
        // A recycled bitmap can no longer be drawn, so in that case the image view is left
        // untouched and only the title is set.
        if (imageBmp != null && !imageBmp.isRecycled) {
            remoteViews.setImageViewBitmap(R.id.iv_image, imageBmp)
        }
    }

    override fun getNorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_normal)
        setData(remoteViews)
        return remoteViews
    }

    override fun get31NorRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_normal_31)
        setData(remoteViews)
        return remoteViews
    }

    override fun getHeadRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_head)
        setData(remoteViews)
        return remoteViews
    }

    override fun get64RemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_small)
        setData(remoteViews)
        return remoteViews
    }

    override fun getActivityClass(): Class<out Activity>? {
        // Returning null means this push offers no activity class at all.
        if (!CacheControl.isCanLockActPush) return null
        return LockActPushActivity::class.java
    }

    override fun getExDataBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(content))
        return bundle
    }

}
