/*
 * Runs the lock-screen activity push. Once the shared base checks pass, it loads today's
 * lock-screen content, shows it through LockActPush on the main thread, and saves the push time
 * for the ploy's id.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import com.evdanor.scanner.CTX
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.LockActResource
import com.evdanor.scanner.notify.item.LockActPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockActImpl : BaseImpl() {

    override suspend fun execute(
        source: Source,
        lastPushTime: Long
    ): Pair<Boolean, PloyEntity?> {
        val basePair = super.execute(source, lastPushTime)
        // If the base checks fail, the base result is returned as it is and nothing is shown.
        if (!basePair.first) return basePair
        basePair.second?.let { ployEntity ->
            LockActResource.checkResource()
            val localEn = LockActResource.getTodayShow()
            // With no content for today, the push is reported as not shown, but the ploy is still
            // passed back to the caller.
            if (localEn == null) {
                return Pair(false, ployEntity)
            }
            localEn.toString()
            // The notification is posted on the main dispatcher. The source tag records whether
            // CacheControl allows lock-activity pushes at this moment.
            withContext(Dispatchers.Main) {
                //LockAct来源
                val lockActSource =
                    if (CacheControl.isCanLockActPush) "LockAct_1" else "LockAct_0"
                LockActPush(CTX.appContext, localEn).showNotification(
                    pushType,
                    true,
                    channelId(ployEntity),
                    ployEntity,
                    lockActSource
                )
            }
            // Saved as not muted, and only after the main-thread block has returned.
            savePushTime(ployEntity.id, false)
        }
        return basePair
    }

    override fun onClick(activity: Activity, intent: Intent) {

    }

    override val pushType: PushType
        get() = PushType.LockAct
}
