/*
 * Shows one of three daily food-scan reminders, picked by type. It can appear as a muted
 * background push, a system-style notification or a custom-style notification. execute starts from
 * the shared base result and picks the style from the flavor default and the supplemental custom
 * and mute checks. It then requires ScanFoodNotifyHelper to report the lock released and nothing
 * shown today for this type. The notification is built on the main thread, and the day mark and
 * push time are saved after that. A click opens the scan screen.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.item.CommonPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanFoodImpl(val type: Int) : BaseImpl() {

    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        val basePair = super.execute(source, lastPushTime)
        // The whole body needs a ploy, so a null second value skips everything and returns the
        // base result.
        basePair.second?.let { ployEntity ->
            var isCurNormalStyle = ScanApp.flavor.isNormalPushStyle()
            val isCanMute = this.waitSuppleMute(ployEntity)

            // Custom style wins over the flavor default and is set to false. Otherwise a pending
            // mute forces system style.
            val isCustomStyle = this.isSuppleCustomPush(ployEntity)
            if (isCustomStyle) {//改成走定制样式
                isCurNormalStyle = false
            } else if (isCanMute) {//如果静默后台推送,使用系统样式
                isCurNormalStyle = true
            }

            // The supplemental custom and mute cases go ahead even when the base checks failed.
            // For example, if first is false and isCanMute is true, the reminder still reaches the
            // muted branch.
            if (basePair.first || isCustomStyle || isCanMute) {
                val isOpen = ScanFoodNotifyHelper.hadUsedAndReleaseLock()
                if (isOpen) {
                    // type keys the daily record, so morning, noon and night are each checked
                    // separately.
                    val isToday = ScanFoodNotifyHelper.hadShowTodayScanFood(type)
                    if (!isToday) {
                        val startTime = ployEntity.startTime
                        val endTime = ployEntity.endTime
                        // The ploy's start and end times are passed with the type to build the
                        // title and content.
                        val titleAndContent =
                            ScanFoodNotifyHelper.getTitleAndContent(type, startTime, endTime)
                        withContext(Dispatchers.Main) {
                            val channelId = channelId(ployEntity)
                            // "Coupons" is used both as the key_function bundle value and as the
                            // style tag for every display branch.
                            val funcValue = "Coupons"
                            val bundle = Bundle().apply {
                                putString("key_function", funcValue)
                            }
                            val detailAction = NotificationMessageHelper.BtnAction(
                                CTX.appContext.getString(
                                    R.string.App_Button_Details
                                )
                            )
                            // Only the OK button carries an intent, which opens the main screen
                            // with the bundle and channel. The details button has only its label.
                            val okAction = NotificationMessageHelper.BtnAction(
                                CTX.appContext.getString(
                                    R.string.App_Button_OK
                                ), NotificationMessageHelper.getContentIntentToMain(
                                    CTX.appContext,
                                    pushType, bundle, channelId = channelId, isMessagingStyle = true
                                )
                            )

                            val data = NotificationMessageHelper.NotificationData(
                                titleAndContent.first,
                                titleAndContent.second,
                                detailAction,
                                okAction,
                                R.drawable.push_food
                            )
                            // The mute check comes before the style check, so when custom and mute
                            // are both true the muted path runs even though isCurNormalStyle is
                            // false.
                            if (isCanMute) {//静默后台推送
                                suppleMute(ployEntity, data, bundle, funcValue)
                            } else if (isCurNormalStyle) {//系统样式
                                // The same status value goes into the bundle and into subPair for
                                // the notify call.
                                bundle.putString("key_status", "System")
                                val notification = NotificationMessageHelper.buildNormalNotification(
                                    CTX.appContext,
                                    pushType,
                                    data,
                                    bundle,
                                    channelId = channelId,
                                    ploy = ployEntity
                                )
                                NotificationMessageHelper.notify(
                                    CTX.appContext,
                                    pushType,
                                    notification,
                                    bundle,
                                    subPair = hashMapOf("key_status" to "System"),
                                    style = funcValue
                                )
                            } else {//定制样式
                                // Only the custom-style branch sets this flag.
                                setWaitSuppleMute(true)
                                bundle.putString("key_status", "Custom")
                                val commPush = CommonPush(
                                    CTX.appContext,
                                    R.drawable.push_food,
                                    titleAndContent.first,
                                    titleAndContent.second,
                                    CTX.appContext.getString(R.string.App_See_Detail),
                                    -1,
                                    R.drawable.push_food_bg,
                                    false,
                                    ""
                                )
                                commPush.showNotification(
                                    pushType, true, channelId, ployEntity,
                                    bundle = bundle,
                                    subPair = hashMapOf("key_status" to "Custom"),
                                    style = funcValue
                                )
                            }

                            // Recorded for this type after whichever branch ran. It pairs with the
                            // hadShowTodayScanFood check above.
                            ScanFoodNotifyHelper.saveShowTodayScanFood(type)
                        }

                        // isCanMute is passed on, so a muted push is saved as muted. This runs
                        // once the main-thread block has finished.
                        savePushTime(ployEntity.id, isCanMute)
                    }
                }
            }
        }
        // The base pair is returned unchanged, whichever branch showed something here.
        return basePair
    }

    override val pushType: PushType
        get() {
            // Types 0, 1 and 2 map to morning, noon and night. Any other value, for example
            // ScanFoodImpl(3), gives PushType.None.
            return when (type) {
                0 -> {
                    PushType.Scan_Food_Morning
                }
                1 -> {
                    PushType.Scan_Food_Noon
                }
                2 -> {
                    PushType.Scan_Food_Night
                }
                else -> PushType.None
            }
        }

    override fun onClick(activity: Activity, intent: Intent) {
        // Opens the scan screen with the entrance tag "entranceFoods".
        ScanCodeActivity.launch(activity, "entranceFoods")
    }
}
