/*
 * Sends a coin or banknote notification for the BANKNOTES_INFO push type and opens the currency
 * detail screen when the notification is tapped. execute decides between a regular push and a
 * supplementary re-push, takes the item from the persisted waitSuppleItem or from the repository,
 * loads its obverse image on the main thread and passes the bitmap to showCurrencyNotification.
 * That method picks the mute supplement path, the system style or the custom layout. Every
 * notification carries the item as JSON under KEY_PUSH_CONTENT, which onClick parses back.
 * waitSuppleItem is state kept in MMKV between runs.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.item.BanknotesInfoPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.utils.MMKVUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 纸币硬币信息推送
 */
class BanknotesInfoImpl : BaseImpl() {
    // 待补推的推送内容
    private var waitSuppleItem: String = MMKVUtils.getString("waitSuppleItem_${pushType.functionName}", true)
        set(value) {
            // Each assignment is also written to MMKV under a key built from the push type's
            // function name, so the pending item is there when a later instance reads it at
            // construction.
            field = value
            MMKVUtils.putString("waitSuppleItem_${pushType.functionName}", value, true)
        }

    /**
     * When it goes ahead, it returns the base result unchanged; false is returned only through the
     * early exit or when no currency data is found.
     */
    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        val result = super.execute(source, lastPushTime)
        val ploy = result.second ?: return result
        var isNormal = ScanApp.flavor.isNormalPushStyle()
        val waitSuppleMute = waitSuppleMute(ploy)
        var needSupplement = true
        // Worked cases: a custom supplement gives isNormal false and needSupplement true; a
        // pending mute supplement gives isNormal true and needSupplement true; in every other case
        // nothing is supplemented and the flavor's style is kept.
        if (isSuppleCustomPush(ploy)) {
            isNormal = false
        } else if (waitSuppleMute) {
            // 待补推的是静音 → 补推系统默认样式
            isNormal = true
        } else {
            needSupplement = false
        }
        // Stops only when the base says not to push and nothing needs supplementing, so a
        // supplement still runs when result.first is false.
        if (!result.first && !needSupplement) {
            return result
        }
        // 补推 || 获取上次没推的，没有则获取最新的
        val data = if (needSupplement && waitSuppleItem.isNotEmpty()) {
            // Reuses the item saved by an earlier regular push, so the supplement shows the same
            // coin or banknote.
            GsonUtils.getGson().fromJson<CurrencyItem>(waitSuppleItem, object : TypeToken<CurrencyItem>() {}.type)
        } else {
            CurrencyInfoRepository.getPushData(2)
        }
        // With no data nothing is shown, so false is reported with the ploy and no push time is
        // saved.
        data ?: return false to ploy
        // A supplement uses up the saved item; a regular push stores its item as JSON so a later
        // supplement can repeat it.
        waitSuppleItem = if (needSupplement) "" else GsonUtils.getGson().toJson(data)
        // The notification is built inside the Glide callbacks, either with the loaded bitmap or
        // with a fallback icon.
        withContext(Dispatchers.Main) {
            val function = if (data.type == 1) "Coin" else "Banknote"
            Glide.with(CTX.app)
                .asBitmap()
                .override(300, 300)
                .load(data.obverseUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // If the image fails to load, the item's bundled default icon is decoded
                        // instead, so the notification is still shown.
                        val ctx = CTX.app
                        showCurrencyNotification(
                            data, function,
                            isNormal, waitSuppleMute, ploy,
                            BitmapFactory.decodeResource(ctx.resources, CurrencyInfoRepository.getDefaultIcon(data))!!
                        )
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        showCurrencyNotification(
                            data, function,
                            isNormal, waitSuppleMute, ploy, resource
                        )
                    }
                })
        }
        // This runs once the image request has started and does not wait for either callback.
        savePushTime(result.second?.id ?: 0, waitSuppleMute)
        return result
    }

    override val pushType: PushType
        get() = PushType.BANKNOTES_INFO

    /**
     * @param function 硬币为 Coin，纸币为 Banknote
     */
    private fun showCurrencyNotification(
        data: CurrencyItem,
        function: String,
        isNormal: Boolean,
        waitSuppleMute: Boolean,
        ploy: PloyEntity,
        icon: Bitmap,
    ) {
        // The bundle carries the item JSON and the function name into the intents; onClick reads
        // KEY_PUSH_CONTENT back from it.
        val bundle = Bundle()
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(data))
        bundle.putString("key_function", function)
        val btn1 =
            NotificationMessageHelper.BtnAction(CTX.appContext.getString(R.string.App_Button_Details))
        // Only the OK button gets an explicit intent to the main screen; the details button is
        // given only its label here.
        val btn2 =
            NotificationMessageHelper.BtnAction(CTX.appContext.getString(R.string.App_Button_OK), NotificationMessageHelper.getContentIntentToMain(CTX.appContext, pushType, bundle, channelId = channelId(ploy), isMessagingStyle = true))
        // Type 1 is a coin and any other type is a banknote, which matches the function string
        // chosen in execute.
        val title = when (data.type) {
            1 -> CTX.appContext.getString(R.string.App_Currency_Coin)
            else -> CTX.appContext.getString(R.string.App_Currency_Banknot)
        }
        val notificationData = NotificationMessageHelper.NotificationData(
            title, data.name,
            btn1, btn2, R.drawable.push_banknotes, iconBmp = icon
        )
        // A pending mute supplement takes precedence, so isNormal is ignored on this path.
        if (waitSuppleMute) {
            suppleMute(ploy, notificationData, bundle, type = function)
        } else {
            if (isNormal) {
                // 系统默认样式
                bundle.putString("key_status", "System")
                // The System status is put both into the intent bundle and into the extras passed
                // to notify.
                val notification = NotificationMessageHelper
                    .buildNormalNotification(
                        CTX.appContext,
                        pushType,
                        notificationData,
                        bundle,
                        false,
                        channelId(ploy),
                        ploy
                    )
                NotificationMessageHelper.notify(CTX.appContext, pushType, notification, subPair = hashMapOf("key_status" to "System"), style = function)
            } else {
                // 自定义样式
                bundle.putString("key_status", "Custom")
                // Only the custom branch sets the mute supplement marker, and it does so before
                // the custom layout is shown.
                setWaitSuppleMute(true)
                BanknotesInfoPush(CTX.appContext, data, bitmap = icon)
                    .showNotification(pushType, true, channelId(ploy), ploy, subPair = hashMapOf("key_status" to "Custom"), bundle = bundle, style = function)
            }
        }
    }

    override fun onClick(activity: Activity, intent: Intent) {
        // This key is written by showCurrencyNotification; missing or empty content means there is
        // nothing to open.
        val content = intent.getStringExtra("KEY_PUSH_CONTENT")
        if (content.isNullOrEmpty()) {
            return
        }
        // Malformed JSON is caught and ignored, and a null parse result also returns, so no screen
        // opens in either case.
        try {
            val data = GsonUtils.getGson().fromJson(content, CurrencyItem::class.java)
            data ?: return
            CurrencyInfoDetailActivity.launch(activity, data, CurrencyInfoDetailActivity.SOURCE_PUSH)
        } catch (_: Exception) {
        }
    }
}
