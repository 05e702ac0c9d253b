/*
 * Turns a coin-information push decision from BaseImpl into a notification and handles a tap on
 * it. execute asks the base class whether to push and decides whether this run is a supplemental
 * one. It then picks the currency item, either one saved by an earlier run or a fresh one from
 * CurrencyInfoRepository, and saves it for a later supplement. It loads the item's image on the
 * main thread and passes the bitmap to showPushNotification. The item travels as JSON under
 * KEY_PUSH_CONTENT, which onClick decodes to open the detail screen.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.item.CoinInfoPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoinInfoImpl : BaseImpl(){

    override val pushType: PushType
        get() = PushType.COIN_INFO


    /**
     * Reads back the JSON that showPushNotification stored under the same key; a missing or empty
     * extra does nothing.
     */
    override fun onClick(activity: Activity, intent: Intent) {
        val pushContent = intent.getStringExtra("KEY_PUSH_CONTENT")
        if (pushContent.isNullOrEmpty()) {
            return
        }
        try {
            val currency = GsonUtils.getGson().fromJson(pushContent, CurrencyItem::class.java)
            currency?.let {
                CurrencyInfoDetailActivity.launch(activity, it, CurrencyInfoDetailActivity.SOURCE_PUSH)
            }
        }catch (e: Exception){
            // malformed push content is ignored
        }

    }


    override suspend fun execute(
        source: Source,
        lastPushTime: Long
    ): Pair<Boolean, PloyEntity?> {
        var result = super.execute(source, lastPushTime)
        // When the base class returns no entity, the run ends with its result unchanged.
        val entity = result.second ?: return result
        var isSuppleAction = false
        var isNormalPushStyle = ScanApp.flavor.isNormalPushStyle()
        val isWaitSuppleMute = waitSuppleMute(entity)
        // A supplemental custom push forces the custom style. Otherwise a pending supplemental
        // mute forces the system style. If neither holds, the flavor's default style and the base
        // decision apply.
        if (isSuppleCustomPush(entity)){
            isSuppleAction = true
            isNormalPushStyle = false
        }else{
            if (isWaitSuppleMute){
                isSuppleAction = true
                isNormalPushStyle = true
            }
        }
        // Supplemental runs continue even when the base class declined to push, and the returned
        // result still carries its original flag.
        if (!result.first && !isSuppleAction){
            return result
        }
        // Supplemental runs reuse the item saved by the previous run, so the follow-up shows the
        // same coin. Normal runs, or runs where the saved value is blank, fetch fresh data.
        val item: CurrencyItem?
        if (isSuppleAction && !TextUtils.isEmpty(waitSuppleItem)){
            item = GsonUtils.getGson().fromJson(waitSuppleItem, object : TypeToken<CurrencyItem>() {}.type)
        }else{
            item = CurrencyInfoRepository.getPushData(1)
        }
        if (item==null){
            return Pair(false, entity)
        }
        // A normal run saves the shown item for a later supplement, and a supplemental run clears
        // it, so each saved item is consumed by one supplemental run.
        waitSuppleItem = if (isSuppleAction) ""  else GsonUtils.getGson().toJson(item)

        // Glide is driven from the main thread. The notification is posted from CoinIconTarget's
        // callback, which uses the default icon when the image fails to load.
        withContext(Dispatchers.Main){
            val iconUrl = Glide.with(CTX.app)
                .asBitmap()
                .override(300, 300)
                .load(item.obverseUrl)
            // A type of 1 means coin for both the function name and the notification title; any
            // other value is treated as a banknote.
            val functionName = if (item.type==1) "Coin" else "Banknote"
            iconUrl.into(CoinIconTarget({ bitmap ->
                showPushNotification(item,functionName,entity,isWaitSuppleMute, isNormalPushStyle,bitmap)
            }, item))
        }
        // The push time is recorded once the image load has been requested, and the
        // supplemental-mute flag is passed along with it.
        savePushTime(result.second?.id ?: 0, isWaitSuppleMute)
        return result
    }

    /**
     * Builds the shared notification content and posts it in one of three styles. Branch order
     * matters: isWaitSuppleMute wins even when execute chose the custom style. For example, a
     * supplemental custom push with a pending mute goes to suppleMute, while the same push without
     * a pending mute goes to the custom branch.
     */
    private fun showPushNotification(
        item: CurrencyItem,
        functionName: String,
        entity: PloyEntity,
        isWaitSuppleMute: Boolean,
        isNormalPushStyle: Boolean,
        bitmap: Bitmap
    ) {
        val params = Bundle()
        params.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(item))
        params.putString("key_function", functionName)
        val titleDetail = CTX.appContext.getString(R.string.App_Button_Details)
        // The Details button gets no intent of its own, while OK opens the main screen with params
        // attached.
        val actionFirst = NotificationMessageHelper.BtnAction(titleDetail)

        val titleOk = CTX.appContext.getString(R.string.App_Button_OK)
        val intentNext = NotificationMessageHelper.getContentIntentToMain(
            CTX.appContext,
            pushType,
            params,
            0,
            channelId(entity),
            true
        )
        val actionSecond = NotificationMessageHelper.BtnAction(
            titleOk,
            intentNext
        )
        val title = CTX.appContext.getString(if (item.type == 1) R.string.App_Currency_Coin else R.string.App_Currency_Banknot)
        val content = item.name
        // The icon is given the c1 background, with a 5dp argument converted to pixels.
        val notificationData = NotificationMessageHelper.NotificationData(
            title,
            content,
            actionFirst,
            actionSecond,
            R.drawable.push_coin,
            iconBmp = BitmapUtils.addBackgroundColorToBitmap(bitmap,
                CTX.appContext.getColor(R.color.c1),
                dp2px(CTX.appContext, 5)
            )
        )
        if (isWaitSuppleMute) {
            suppleMute(
                entity,
                notificationData,
                params,
                functionName
            )
        } else if (isNormalPushStyle) {
            // key_status is written both into params and into the map handed to notify.
            params.putString("key_status", "System")
            val notifySystem = NotificationMessageHelper.buildNormalNotification(
                CTX.appContext,
                pushType,
                notificationData,
                params,
                false, channelId(entity),
                entity
            )
            val keyValues = hashMapOf(Pair("key_status", "System"))
            NotificationMessageHelper.notify(
                CTX.appContext,
                pushType,
                notifySystem,
                subPair = keyValues,
                style = functionName
            )
        } else {
            // Only the custom style calls setWaitSuppleMute(true), and it does so before the
            // custom notification is shown.
            setWaitSuppleMute(true)
            params.putString("key_status", "Custom")
            val keyValues = hashMapOf(Pair("key_status", "Custom"))
            val push = CoinInfoPush(CTX.appContext, item, bitmap)
            push.showNotification(
                pushType,
                true, channelId(entity),
                entity, pushType.functionName,
                params, keyValues, functionName
            )
        }
    }

    /**
     * Persisted per push type in MMKV under waitSuppleItem_<functionName>. Every assignment writes
     * through, so the saved item survives a process restart between a push and its supplement.
     */
    private var waitSuppleItem = MMKVUtils.getString("waitSuppleItem_${pushType.functionName}", true)
        set(value) {
            field = value
            MMKVUtils.putString("waitSuppleItem_${pushType.functionName}", value, true)
        }

}
