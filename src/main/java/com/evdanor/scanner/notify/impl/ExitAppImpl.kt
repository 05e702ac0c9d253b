/*
 * Posts the exit-app notification on every call, without calling the base execute. It first
 * registers a silent, low-importance channel named after pushType.functionName. Then, on the main
 * thread, it builds on that channel either a system-style notification or the ExitAppPush custom
 * layout.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.NotificationMessageHelper.BtnAction
import com.evdanor.scanner.notify.NotificationMessageHelper.NotificationData
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.notify.item.ExitAppPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExitAppImpl : BaseImpl() {

    override val pushType: PushType
        get() = PushType.ExitApp

    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        // Channels exist only from API 26 (O) onward. Registering one here gives the notification
        // below a channel id on those versions, with no sound, vibration, lights or badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationUtils.createNotificationChannel(
                CTX.appContext,
                pushType.functionName,
                pushType.functionName,
                NotificationManager.IMPORTANCE_LOW,
                isMute = true,
                isVibrate = false,
                enableLights = false,
                isShowBadge = false
            )
        }
        withContext(Dispatchers.Main) {
            // The flavor picks the style: a standard notification with one GO button and the app
            // logo, or the custom ExitAppPush view, which is given no ploy.
            if (ScanApp.flavor.isNormalPushStyle()) {
                val btnAction = BtnAction(CTX.appContext.getString(AppResources.string.App_ExitApp_Push_GO))
                val data = NotificationData(
                    title = CTX.appContext.getString(AppResources.string.App_Push2),
                    content = CTX.appContext.getString(AppResources.string.App_ExitApp_Push_Content),
                    btnAction1 = btnAction,
                    icon = AppResources.drawable.ic_logo
                )
                val notification = NotificationMessageHelper.buildNormalNotification(
                    CTX.appContext, pushType, data, channelId = pushType.functionName
                )
                NotificationMessageHelper.notify(CTX.appContext, pushType, notification)
            } else {
                val pushEntity = ExitAppPush(CTX.appContext)
                pushEntity.showNotification(
                    pushType, true, pushType.functionName, null
                )
            }
        }
        // Reports true with no ploy, whichever branch ran.
        return Pair(true, null)
    }

    override fun onClick(activity: Activity, intent: Intent) {

    }
}
