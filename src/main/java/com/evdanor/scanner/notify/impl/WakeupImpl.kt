/*
 * Builds and posts the wake-up notification once the base push rules allow it, and routes taps on
 * that notification back into the app. execute picks one of three contents: a coin or banknote
 * item through showCurrencyPush, the last used function through showDefaultPush, or a
 * days-since-install reminder built inline. Each content is then posted as a system-style
 * notification, posted with a custom layout, or handed to the base suppleMute, depending on the
 * flavor style and the supplement state the base class reports. Two MMKV-backed properties keep
 * the last currency item and content type, so a later supplement run can resend what the earlier
 * run showed. CacheControl.pushWakeUpShowContentType carries the choice between currency and
 * default content from one run to the next, and onClick also rewrites it.
 */
package com.evdanor.scanner.notify.impl

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.GotoFunction
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.NotificationMessageHelper.BtnAction
import com.evdanor.scanner.notify.PushContentUtils
import com.evdanor.scanner.notify.item.CoinInfoPush
import com.evdanor.scanner.notify.item.CommonPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wake-up push handler. pushType is a constant getter, so the MMKV keys built from it in the field
 * initializers below are the same on every instance.
 */
class WakeupImpl : BaseImpl() {

    /**
     * JSON of the CurrencyItem shown by the last non-supplement currency push. A supplement run
     * reads it back so the same item is resent, and then empties it. Every assignment is also
     * written to MMKV under a key suffixed with the push type's function name.
     */
    private var waitSuppleItem: String =
        MMKVUtils.getString("waitSuppleItem_${pushType.functionName}", true)
        set(value) {
            field = value
            MMKVUtils.putString("waitSuppleItem_${pushType.functionName}", value, true)
        }

    /**
     * Content type that the last non-supplement run read. A supplement run uses this saved value
     * instead of the live CacheControl value, so it makes the same currency-or-default choice as
     * the run it repeats. It is persisted the same way as waitSuppleItem.
     */
    private var waitPushWakeUpShowContentType =
        MMKVUtils.getInt("waitPushWakeUpShowContentType_${pushType.functionName}", true)
        set(contentType) {
            field = contentType
            MMKVUtils.putInt("waitPushWakeUpShowContentType_${pushType.functionName}", contentType, true)
        }

    override val pushType: PushType
        get() = PushType.WakeUp

    /**
     * Every path returns the base result unchanged. The pair's Boolean is treated here as
     * permission to push, and the PloyEntity is the config used for the channel, the style and the
     * saved push id.
     */
    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        val result = super.execute(source, lastPushTime)

        // Without a config nothing is posted and savePushTime is not called.
        val config = result.second ?: return result
        var isNormalPushStyle = ScanApp.flavor.isNormalPushStyle()

        // Queried from the base class; every custom-layout branch below calls
        // setWaitSuppleMute(true).
        val stillWaitSupMute = waitSuppleMute(config)

        // Either flag makes this a supplement run. A timed-out supplement is forced to the custom
        // style, and a still-waiting one is forced to the system style. When both flags are true
        // the timeout wins the style choice, but stillWaitSupMute still routes the content to
        // suppleMute in the show methods.
        val supplementedTimeout = isSuppleCustomPush(config)
        val isSuppleCustomPush = supplementedTimeout || stillWaitSupMute
        if (supplementedTimeout) {
            isNormalPushStyle = false
        } else if (stillWaitSupMute) {
            isNormalPushStyle = true
        }

        // A supplement run goes ahead even when the base result forbids a push. An ordinary
        // forbidden push returns here without calling savePushTime.
        if (!result.first && !isSuppleCustomPush) {
            return result
        }

        // Currency-aware content is only for users who used entranceCreateCard or opened a
        // currency detail; everyone else gets the days-since-install reminder in the else branch.
        if (FunctionUseRepository.isUsed("entranceCreateCard")
            || CacheControl.isEnterCurrencyDetail
        ) {

            // A supplement run replays the content type saved by the run it repeats.
            val isPushShowBanknotes = if (isSuppleCustomPush) {
                waitPushWakeUpShowContentType
            } else {
                CacheControl.pushWakeUpShowContentType
            }

            when {
                // Coin use is checked first, so a user who used both coin and banknote scanning
                // always takes this branch.
                CacheControl.isUsedScanCoinFunc -> {

                    // Type 2 means the previous run showed a coin. For example, a coin push stores
                    // 2; the next run reads 2, shows the default push and resets the value to 0;
                    // the run after that shows a coin again. In this way coin and default content
                    // alternate.
                    if (isPushShowBanknotes == 2) {
                        showDefaultPush(config, isNormalPushStyle, isSuppleCustomPush, stillWaitSupMute)
                        CacheControl.pushWakeUpShowContentType = 0
                        if (!isSuppleCustomPush) {
                            // Only a fresh run saves the type it read, so a later supplement run
                            // also takes this default branch.
                            waitPushWakeUpShowContentType = isPushShowBanknotes
                        }
                    } else {
                        // A supplement run reuses the saved item so the resent push shows the same
                        // coin. When nothing is saved, it falls back to a fresh lookup of type 1.
                        val item =
                            if (isSuppleCustomPush && !waitSuppleItem.isNullOrEmpty()) {
                                GsonUtils.getGson().fromJson<CurrencyItem>(
                                    waitSuppleItem,
                                    object : TypeToken<CurrencyItem>() {}.type
                                )
                            } else {
                                CurrencyInfoRepository.getPushData(
                                    type = 1
                                )
                            }

                        // No coin is available, so this falls back to the default push, as if type
                        // 2 had been read.
                        if (item == null) {
                            showDefaultPush(config, isNormalPushStyle, isSuppleCustomPush, stillWaitSupMute)
                            CacheControl.pushWakeUpShowContentType = 0
                            if (!isSuppleCustomPush) {
                                waitPushWakeUpShowContentType = isPushShowBanknotes
                            }
                        } else {
                            // Returns as soon as the image request starts. The notification itself
                            // is posted later from a Glide callback, so the bookkeeping below runs
                            // before it appears.
                            showCurrencyPush(
                                config,
                                item,
                                isNormalPushStyle = isNormalPushStyle,
                                isSuppleCustomPush = isSuppleCustomPush,
                                isWaitSuppleMute = stillWaitSupMute
                            )

                            //记录当前push的展示类型
                            CacheControl.pushWakeUpShowContentType = 2
                            // A fresh run saves the item and the type it read for a later
                            // supplement. A supplement run empties the saved item, so the next
                            // supplement run looks up a fresh item.
                            if (!isSuppleCustomPush) {
                                waitSuppleItem = GsonUtils.getGson().toJson(item)
                                waitPushWakeUpShowContentType = isPushShowBanknotes
                            } else {
                                waitSuppleItem = ""
                            }
                        }
                    }
                }

                // Same flow as the coin branch with item type 2, except that a shown banknote
                // stores 1 instead of 2. Since only 2 selects the default push, a banknote run is
                // followed by another banknote run rather than by the default push.
                CacheControl.isUsedScanBanknotesFunc -> {

                    if (isPushShowBanknotes == 2) {
                        showDefaultPush(config, isNormalPushStyle, isSuppleCustomPush, stillWaitSupMute)
                        CacheControl.pushWakeUpShowContentType = 0
                        if (!isSuppleCustomPush) {
                            waitPushWakeUpShowContentType = isPushShowBanknotes
                        }
                    } else {
                        val item =
                            if (isSuppleCustomPush && !waitSuppleItem.isNullOrEmpty()) {
                                GsonUtils.getGson().fromJson<CurrencyItem>(
                                    waitSuppleItem,
                                    object : TypeToken<CurrencyItem>() {}.type
                                )
                            } else {
                                CurrencyInfoRepository.getPushData(
                                    type = 2
                                )
                            }

                        if (item == null) {
                            showDefaultPush(config, isNormalPushStyle, isSuppleCustomPush, stillWaitSupMute)
                            CacheControl.pushWakeUpShowContentType = 0
                            if (!isSuppleCustomPush) {
                                waitPushWakeUpShowContentType = isPushShowBanknotes
                            }
                        } else {
                            showCurrencyPush(
                                config,
                                item,
                                isNormalPushStyle = isNormalPushStyle,
                                isSuppleCustomPush = isSuppleCustomPush,
                                isWaitSuppleMute = stillWaitSupMute
                            )
                            //记录当前push的展示类型
                            CacheControl.pushWakeUpShowContentType = 1

                            if (!isSuppleCustomPush) {
                                waitSuppleItem = GsonUtils.getGson().toJson(item)
                                waitPushWakeUpShowContentType = isPushShowBanknotes
                            } else {
                                waitSuppleItem = ""
                            }
                        }
                    }
                }

                else -> {
                    // Neither coin nor banknote scanning has been used. The default push is shown,
                    // and CacheControl and the saved fields are left as they are.
                    showDefaultPush(config, isNormalPushStyle, isSuppleCustomPush, stillWaitSupMute)
                }
            }
        } else {
            // Days since first install, measured from network time. The +1 makes a difference of 0
            // on the install day read as day 1.
            val dayCount = DateUtils.getDiffDay(
                NetTime.getTimeMillis(),
                (CTX.app as ScanApp).appFirstInstallTime
            ) + 1L
            val pushTitle = CTX.app.getString(R.string.App_Push21)
            val pushContent = CTX.app.getString(
                PushContentUtils.getPushContent19().first,
                dayCount.toString()
            )
            BitmapUtils.drawableToBitmap(CTX.app.getDrawable(R.drawable.ic_logo))
            val gotoButtonText = CTX.appContext.getString(R.string.App_Button_Go)

            withContext(Dispatchers.Main) {
                val extras = Bundle()
                // The text is stored as a JSON string, not as a CurrencyItem object. In onClick,
                // Gson cannot read a string as a CurrencyItem, so a tap lands in the catch branch;
                // because key_function is empty here, the tap opens nothing.
                extras.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(pushContent))
                extras.putString("key_function", "")

                // Only the second button carries a pending intent, which opens the main screen
                // with these extras; the first button has only a label.
                val okBtnAction = BtnAction(
                    btn = CTX.appContext.getString(R.string.App_Button_OK),
                    pendingIntent = NotificationMessageHelper.getContentIntentToMain(
                        context = CTX.appContext,
                        pushType = pushType,
                        bundle = extras,
                        channelId = channelId(config),
                        isMessagingStyle = true,
                    )
                )

                NotificationMessageHelper.NotificationData(
                    title = pushTitle,
                    content = pushContent,
                    btnAction1 = BtnAction(gotoButtonText),
                    btnAction2 = okBtnAction,

                    icon = R.drawable.ic_logo,
                ).let {
                    // The same three-way choice appears in both show methods. A waiting supplement
                    // hands the built data to suppleMute; the system style builds and posts a
                    // standard notification tagged System; otherwise the custom layout is posted
                    // tagged Custom.
                    if (stillWaitSupMute) {
                        suppleMute(
                            item = config,
                            notifyInfo = it,
                            data = extras,
                        )
                    } else if (isNormalPushStyle) {
                        extras.putString("key_status", "System")
                        NotificationMessageHelper.buildNormalNotification(
                            context = CTX.appContext,
                            pushType = pushType,
                            notificationData = it,
                            bundle = extras,
                            channelId = channelId(config),
                            ploy = config,
                        ).let {
                            NotificationMessageHelper.notify(
                                context = CTX.appContext,
                                pushType = pushType,
                                bundle = extras,
                                subPair = hashMapOf("key_status" to "System"),
                                notification = it,
                            )
                        }
                    } else {
                        // Posting a custom-layout push starts the waiting state that the
                        // supplement checks at the top of execute read.
                        setWaitSuppleMute(true)

                        extras.putString("key_status", "Custom")

                        CommonPush(
                            CTX.appContext,
                            R.drawable.ic_logo,
                            pushTitle,
                            pushContent,
                            gotoButtonText,
                            R.drawable.bg_wakeup,
                            -1,
                            false,
                            "",
                        ).showNotification(
                            pushType = pushType,
                            autoCancel = true,
                            channelId = channelId(config),
                            ploy = config,
                            bundle = extras,
                            subPair = hashMapOf("key_status" to "Custom"),
                        )
                    }
                }
            }
        }
        // Records the push under the config id, or 0 if there is none, together with whether this
        // run was a waiting supplement. Every path that got past the two early returns reaches
        // this call.
        savePushTime(result.second?.id ?: 0, stillWaitSupMute)
        return result

    }

    /**
     * Coin or Banknote
     */
    private suspend fun showCurrencyPush(
        ploy: PloyEntity,
        item: CurrencyItem,
        isNormalPushStyle: Boolean,
        isSuppleCustomPush: Boolean,
        isWaitSuppleMute: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            // Item type 1 is a coin; any other type is treated as a banknote for the title, icon,
            // style tag and key_function.
            val currencyFunction = if (item.type == 1) "Coin" else "Banknote"

            // Builds and posts the notification once a bitmap is available. It is called from
            // either image callback below, so a failed download still produces a push.
            val action: (Bitmap) -> Unit = { image ->
                val extras = Bundle()
                extras.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(item))
                extras.putString("key_function", currencyFunction)

                val okBtnAction = BtnAction(
                    btn = CTX.appContext.getString(R.string.App_Button_Details),
                )
                val okBtnAction2 = BtnAction(
                    btn = CTX.appContext.getString(R.string.App_Button_OK),
                    pendingIntent = NotificationMessageHelper.getContentIntentToMain(
                        context = CTX.appContext,
                        pushType = pushType,
                        bundle = extras,
                        channelId = channelId(ploy),
                        isMessagingStyle = true,
                    )
                )

                NotificationMessageHelper.NotificationData(
                    title = CTX.appContext.getString(
                        if (item.type == 1) R.string.App_Currency_Coin else R.string.App_Currency_Banknot
                    ),
                    content = item.name,

                    btnAction1 = okBtnAction,
                    btnAction2 = okBtnAction2,

                    icon = if (item.type == 1) R.drawable.push_coin else R.drawable.push_banknotes,
                    iconBmp = image,
                ).let {
                    // Same three-way choice as in execute, with the currency kind passed as the
                    // style. The extras carry the whole item, so a tap opens its detail screen.
                    if (isWaitSuppleMute) {
                        suppleMute(
                            item = ploy,
                            notifyInfo = it,

                            data = extras,
                            type = currencyFunction,
                        )
                    } else if (isNormalPushStyle) {
                        extras.putString("key_status", "System")

                        NotificationMessageHelper.buildNormalNotification(
                            context = CTX.appContext,
                            pushType = pushType,
                            notificationData = it,
                            bundle = extras,
                            channelId = channelId(ploy),
                            ploy = ploy,
                        ).let {
                            NotificationMessageHelper.notify(
                                context = CTX.appContext,
                                pushType = pushType,
                                bundle = extras,
                                subPair = hashMapOf("key_status" to "System"),
                                notification = it,
                                style = currencyFunction,
                            )
                        }

                    } else {//custom
                        // Starts the waiting state, exactly as the custom branch in execute does.
                        setWaitSuppleMute(true)

                        extras.putString("key_status", "Custom")
                        // The custom layout receives the item and the loaded bitmap directly,
                        // instead of a NotificationData.
                        CoinInfoPush(
                            context = CTX.appContext,
                            currencyItem = item,
                            bitmap = image,
                        ).showNotification(
                            pushType = pushType,
                            autoCancel = true,
                            channelId = channelId(ploy),
                            ploy = ploy,
                            bundle = extras,
                            subPair = hashMapOf("key_status" to "Custom"),
                            style = currencyFunction,
                        )
                    }
                }
            }

            //Load image
            val imageRequest = object : SimpleTarget<Bitmap>() {
                // Glide delivers this callback on the main thread, so the notification is built
                // and posted there.
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    action(bitmap)
                }

                // Falls back to the bundled default icon for this item, decoded from resources.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    action(
                        BitmapFactory.decodeResource(
                            CTX.app.resources,
                            CurrencyInfoRepository.getDefaultIcon(item)
                        )
                    )
                }
            }
            // Glide requires into() to be called on the main thread, which is why this block runs
            // under Dispatchers.Main. The coroutine does not wait for the load to finish before
            // returning.
            Glide.with(CTX.app)
                .asBitmap()
                .load(item.obverseUrl)
                .into(imageRequest)
        }
    }

    /**
     * Builds a reminder for the last used scan function, titled with that function's entrance
     * name. The result goes through the same suppleMute, system or custom choice as in execute.
     */
    private suspend fun showDefaultPush(
        config: PloyEntity,
        normalPushStyle: Boolean,
        isFromSupple: Boolean,
        waitSuppleMute: Boolean,
    ) {
        // May be null or empty when no function has been recorded.
        var lastUsedName = FunctionUseRepository.lastUsedFunction()
        // A user who opened a currency detail but has no recorded function is pointed at
        // entranceCoin.
        if (lastUsedName.isNullOrEmpty() && CacheControl.isEnterCurrencyDetail) {
            lastUsedName = "entranceCoin"
        }
        // A name missing from the map gives an empty title and an empty entrance name in the
        // content text.
        val entranceName = ScanEntranceManager.entranceNames[lastUsedName] ?: ""
        val pushContent = CTX.app.getString(PushContentUtils.getPushContent22(entranceName).first)
        val buttonText = CTX.app.getString(R.string.App_Push23)
        // Icons per function come from the flavor; a name missing from that map falls back to
        // ic_logo below.
        val icon = ScanApp.flavor.pushFunIcons()[lastUsedName]

        withContext(Dispatchers.Main) {
            val extras = Bundle()
            // The content is stored as a JSON string, so a tap is routed by key_function through
            // the catch branch of onClick.
            extras.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(pushContent))
            extras.putString("key_function", lastUsedName)

            val okBtnAction = BtnAction(
                btn = CTX.appContext.getString(R.string.App_Button_OK),
                pendingIntent = NotificationMessageHelper.getContentIntentToMain(
                    context = CTX.appContext,
                    pushType = pushType,
                    bundle = extras,
                    channelId = channelId(config),
                    isMessagingStyle = true,
                )
            )

            NotificationMessageHelper.NotificationData(
                title = entranceName,
                content = pushContent,
                btnAction1 = BtnAction(buttonText),
                btnAction2 = okBtnAction,

                icon = icon ?: R.drawable.ic_logo,
            ).let {
                if (waitSuppleMute) {
                    suppleMute(
                        item = config,
                        notifyInfo = it,
                        data = extras,
                        type = lastUsedName,
                    )
                } else if (normalPushStyle) {
                    extras.putString("key_status", "System")
                    NotificationMessageHelper.buildNormalNotification(
                        context = CTX.appContext,
                        pushType = pushType,
                        notificationData = it,
                        bundle = extras,
                        channelId = channelId(config),
                        ploy = config,
                    ).let {
                        NotificationMessageHelper.notify(
                            context = CTX.appContext,
                            pushType = pushType,
                            bundle = extras,
                            subPair = hashMapOf("key_status" to "System"),
                            notification = it,
                            style = lastUsedName,
                        )
                    }
                } else {//custom
                    // Starts the waiting state, exactly as the custom branch in execute does.
                    setWaitSuppleMute(true)

                    extras.putString("key_status", "Custom")
                    CommonPush(
                        CTX.appContext,
                        R.drawable.ic_logo,
                        entranceName,
                        pushContent,
                        buttonText,
                        R.drawable.bg_wakeup,
                        -1,
                        false,
                        lastUsedName,
                    ).showNotification(
                        pushType = pushType,
                        autoCancel = true,
                        channelId = channelId(config),
                        ploy = config,
                        bundle = extras,
                        subPair = hashMapOf("key_status" to "Custom"),
                        style = lastUsedName,
                    )
                }
            }
        }
    }

    /**
     * Handles a tap on any of the three contents by reading the KEY_PUSH_CONTENT and key_function
     * extras set when the push was built.
     */
    override fun onClick(activity: Activity, intent: Intent) {
        val json = intent.getStringExtra("KEY_PUSH_CONTENT")
        val functionName = intent.getStringExtra("key_function")
        // With no content, this posts GotoFunction with the function name, or with an empty name
        // when the name is missing.
        if (json.isNullOrEmpty()) {
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(
                GotoFunction(functionName ?: ""),
                GotoFunction::class.java.name
            )
        } else {
            // A parse failure opens the named function when one is given, and otherwise does nothing.
            try {
                // Only extras written by showCurrencyPush parse to an item here. A content of JSON
                // null gives null, and the tap then does nothing.
                val coinInfo = GsonUtils.getGson().fromJson(json, CurrencyItem::class.java)
                if (coinInfo != null) {
                    // Updates the alternation value. Opening a coin sets 0, so the next coin-user
                    // run shows a coin again instead of the default push; opening a banknote sets
                    // 1.
                    if (coinInfo.type == 1) {
                        CacheControl.pushWakeUpShowContentType = 0
                    } else {
                        CacheControl.pushWakeUpShowContentType = 1
                    }

                    // Opens the detail screen for the tapped item with the push source; the return
                    // below skips the rest of the handler.
                    CurrencyInfoDetailActivity.launch(
                        activity,
                        coinInfo,
                        CurrencyInfoDetailActivity.SOURCE_PUSH,
                    )
                    return
                }
            } catch (e: Exception) {
                if (!functionName.isNullOrEmpty()) {
                    (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(
                        GotoFunction(functionName),
                        GotoFunction::class.java.name
                    )
                }
            }
        }
    }
}
