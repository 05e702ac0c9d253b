/*
 * Builds and posts the recommendation push, which promotes either a scan entrance or a coin or
 * banknote record, and routes taps on it. execute lets the base class decide whether a push is
 * due. It then takes the new-user rotation or a default function push, or, once both coin and
 * banknote scanning were used, alternates currency and function content through
 * CacheControl.pushRecommendShowContentType. A custom-view push sets the base's wait-supple-mute
 * flag, and the next run re-sends the same content through suppleMute, so content type, percentage
 * and currency item are kept in MMKV. onClick reads KEY_PUSH_CONTENT to open a detail screen or a
 * function.
 */
package com.evdanor.scanner.notify.impl

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.GotoFunction
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.PushContentUtils
import com.evdanor.scanner.notify.item.CoinInfoPush
import com.evdanor.scanner.notify.item.CommonPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.utils.MMKVUtils

import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner

import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 推荐类
 */
class RecommendImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.Recommend
    /**
     * Content type used by the last non-supplementary currency-branch push, persisted so a
     * supplementary re-send picks the same kind; each key is suffixed with the push type's
     * functionName and read when the object is created.
     */
    private var waitPushRecommendShowContentType =
        MMKVUtils.getInt("waitPushRecommendShowContentType_" + pushType.functionName, true)
    /**
     * Percentage shown in the last function push text; execute stores every value it uses, and a
     * supplementary re-send reads it back so both pushes show the same number.
     */
    private var waitRandomValue =
        MMKVUtils.getInt("waitRandomValue_" + pushType.functionName, true)
    /**
     * JSON of the currency item shown by the last non-supplementary currency push; a supplementary
     * re-send decodes it instead of fetching new data, and it is cleared to an empty string after
     * that re-send.
     */
    private var waitSuppleItem =
        MMKVUtils.getString("waitSuppleItem_" + pushType.functionName, true)

    /**
     * Each setter updates the cached field and writes MMKV under the same key used when loading,
     * so the value survives a process restart.
     */
    private fun setWaitPushRecommendShowContentType(value: Int) {
        waitPushRecommendShowContentType = value
        MMKVUtils.putInt("waitPushRecommendShowContentType_" + pushType.functionName, value, true)
    }

    private fun setWaitRandomValue(value: Int) {
        waitRandomValue = value
        MMKVUtils.putInt("waitRandomValue_" + pushType.functionName, value, true)
    }

    private fun setWaitSuppleItem(value: String) {
        waitSuppleItem = value
        MMKVUtils.putString("waitSuppleItem_" + pushType.functionName, value, true)
    }

    /**
     * Every path returns the base result unchanged; only the side effects of posting a
     * notification and recording the push time vary.
     */
    override suspend fun execute(
        source: Source,
        lastPushTime: Long
    ): Pair<Boolean, PloyEntity?> {
        // The base decides whether this push is due and which PloyEntity drives it; a null entity
        // means nothing is shown, even for a supplementary re-send.
        val executeResult = super.execute(source, lastPushTime)
        val item = executeResult.second
        if (item == null) {
            return executeResult
        }
        // A pending supplementary custom push forces the custom view, while a pending supple mute
        // forces system style; the custom case wins if both hold.
        var isNormalStyle = ScanApp.flavor.isNormalPushStyle()
        val waitSuppleMute = waitSuppleMute(item)
        val isSuppleCustomPush = isSuppleCustomPush(item)
        if (isSuppleCustomPush) {
            isNormalStyle = false
        } else if (waitSuppleMute) {
            isNormalStyle = true
        }
        val isFromSupple = isSuppleCustomPush || waitSuppleMute
        // A supplementary re-send goes ahead even when the base reports false, since it repeats a
        // push already shown.
        if (!executeResult.first && !isFromSupple) {
            return executeResult
        }
        val entranceNames = ScanEntranceManager.entranceNames
        val list = entranceNames.keys.toList()
        // Users who have used no function and opened no currency detail get the rotation below,
        // seeded from the function this push promoted last time; every other case is handled and
        // returned inside the else block, so its value never reaches the rotation.
        val lastUsedFunction =
            if (!FunctionUseRepository.isUsed() && !CacheControl.isEnterCurrencyDetail) {
                MMKVUtils.getString("dealRecommend_function")
            } else {
                // A currency item can be offered only when both coin and banknote scanning have
                // been used; otherwise the default function push after this block is shown.
                if (CacheControl.isUsedScanCoinFunc && CacheControl.isUsedScanBanknotesFunc) {
                    // A re-send reuses the stored content type so it repeats the original kind
                    // instead of the alternated one.
                    val contentType = if (isFromSupple) {
                        waitPushRecommendShowContentType
                    } else {
                        CacheControl.pushRecommendShowContentType
                    }
                    // Content type 1 shows a currency item, any other a function; the two alternate
                    when (contentType) {
                        1 -> {
                            // A re-send decodes the stored item; otherwise a fresh item is fetched
                            // from CurrencyInfoRepository.
                            val currencyItem = if (isFromSupple && !TextUtils.isEmpty(waitSuppleItem)) {
                                GsonUtils.getGson()
                                    .fromJson<CurrencyItem>(
                                        waitSuppleItem, object :
                                            TypeToken<CurrencyItem?>() {}.type
                                    )
                            } else {
                                CurrencyInfoRepository.getPushData(2)
                            }
                            // With no item to show, the function push is sent instead and the type
                            // stays 1, so the next run tries a currency item again.
                            if (currencyItem == null) {
                                showDefaultPush(
                                    item,
                                    isNormalStyle,
                                    isFromSupple,
                                    waitSuppleMute
                                )
                                CacheControl.pushRecommendShowContentType = 1
                                if (!isFromSupple) {
                                    setWaitPushRecommendShowContentType(contentType)
                                }
                                savePushTime(item.id, waitSuppleMute)
                                return executeResult
                            }
                            showCurrencyPush(
                                item,
                                currencyItem,
                                isNormalStyle,
                                isFromSupple,
                                waitSuppleMute
                            )
                            // After a currency push the next run shows a function (type 2), and
                            // the shown item is saved for a possible re-send; a re-send clears it
                            // so it is not reused.
                            CacheControl.pushRecommendShowContentType = 2
                            if (!isFromSupple) {
                                setWaitSuppleItem(GsonUtils.getGson().toJson(currencyItem))
                                setWaitPushRecommendShowContentType(contentType)
                            } else {
                                setWaitSuppleItem("")
                            }
                            savePushTime(item.id, waitSuppleMute)
                            return executeResult
                        }

                        else -> {
                            // Any type other than 1 yields a function push and sets the next run
                            // back to currency content.
                            showDefaultPush(
                                item,
                                isNormalStyle,
                                isFromSupple,
                                waitSuppleMute
                            )
                            CacheControl.pushRecommendShowContentType = 1
                            if (!isFromSupple) {
                                setWaitPushRecommendShowContentType(contentType)
                            }
                            savePushTime(item.id, waitSuppleMute)
                            return executeResult
                        }

                    }
                }
                // Reached when coin or banknote scanning has not been used yet: always a function
                // push.
                showDefaultPush(item, isNormalStyle, isFromSupple, waitSuppleMute)
                savePushTime(item.id, waitSuppleMute)
                return executeResult
            }
        // Worked rotation: with keys [a, b, c] and last function c at index 2, a normal push takes
        // (2 + 1) % 3 = 0, so a, while a re-send keeps index 2, so c. An unknown or empty last
        // function gives index -1, which becomes 0 either way.
        val index = list.indexOf(lastUsedFunction)
        // A supplementary push repeats the function of the previous push, otherwise the next one is taken
        val function = list[((if (!isFromSupple) index + 1 else index.coerceAtLeast(0)) % list.size)]
        // nextInt(10) yields 0 to 9, so a fresh value lies in 85 to 94; a re-send reuses the
        // stored one, and either value is stored again.
        var randomValue = if (isFromSupple) {
            waitRandomValue
        } else {
            Random().nextInt(10) + 85
        }
        setWaitRandomValue(randomValue)
        val text = entranceNames[function]
            .orEmpty()
        // getPushContent24 returns a string resource and a format kind; kind 1 takes only the
        // function name.
        val pushContent24 = PushContentUtils.getPushContent24(text)
        val type = pushContent24.second
        val resId = pushContent24.first
        val string = if (type == 1) {
            CTX.app.getString(resId, text)
        } else {
            // The other formats differ in argument order: App_Push24_1 takes the name and then a
            // percent such as 91%, while the rest take the number first. The check compares
            // resolved strings, not resource ids.
            if (resId.resToString() == AppResources.string.App_Push24_1.resToString()) {
                CTX.app.getString(resId, text, "$randomValue%")
            } else {
                CTX.app.getString(resId, randomValue.toString(), text)
            }
        }
        val string2 = CTX.app.getString(AppResources.string.App_Button_Try)
        val flavorPushImageDrawable = ScanApp.flavor.pushFunIcons()[function]
        // Notification building and posting run on the main thread; the bookkeeping after this
        // block runs only once it completes.
        withContext(Dispatchers.Main) {
            val bundle = Bundle().apply {
                // The content is stored as a JSON string literal, not an object, so onClick fails
                // to parse it as a CurrencyItem and falls back to opening key_function.
                putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(string))
                putString("key_function", function)
            }
            // The Try button carries no intent here; the OK button opens the main screen with this
            // bundle.
            val tryAction = NotificationMessageHelper.BtnAction(string2)
            val okAction = NotificationMessageHelper.BtnAction(
                CTX.appContext.getString(AppResources.string.App_Button_OK),
                NotificationMessageHelper.getContentIntentToMain(
                    CTX.appContext,
                    pushType,
                    bundle,
                    channelId = channelId(item),
                    isMessagingStyle = true
                )
            )
            val data = NotificationMessageHelper.NotificationData(
                text,
                string,
                tryAction,
                okAction,
                flavorPushImageDrawable?.toInt() ?: AppResources.drawable.ic_logo
            )
            // A pending supple mute hands the prepared data to the base's suppleMute instead of
            // posting here; return@withContext leaves only this block, so the function is still
            // saved and the push time recorded.
            if (waitSuppleMute) {
                suppleMute(item, data, bundle, function)
                return@withContext
            }
            if (isNormalStyle) {
                bundle.putString("key_status", "System")
                val build = NotificationMessageHelper.buildNormalNotification(
                    CTX.appContext,
                    pushType,
                    data,
                    bundle,
                    channelId = channelId(item),
                    ploy = item
                )
                NotificationMessageHelper.notify(
                    CTX.appContext,
                    pushType,
                    build,
                    bundle,
                    subPair = hashMapOf("key_status" to "System"),
                    style = function
                )
            } else {
                // Posting a custom view marks a supple mute as pending, which makes the next
                // execute re-send this same function in system style.
                setWaitSuppleMute(true)
                bundle.putString("key_status", "Custom")
                CommonPush(
                    CTX.appContext,
                    flavorPushImageDrawable?.toInt() ?: AppResources.drawable.ic_logo,
                    text,
                    string,
                    string2,
                    -1,
                    AppResources.drawable.push_recommend_bg,
                    function != "entranceCreateCard",
                    function
                ).showNotification(
                    pushType,
                    autoCancel = true,
                    channelId = channelId(item),
                    ploy = item,
                    bundle = bundle,
                    subPair = hashMapOf("key_status" to "Custom"),
                    style = function
                )
            }
        }
        // Saved after posting so the next new-user push advances from this function, or a re-send
        // repeats it.
        MMKVUtils.putString("dealRecommend_function", function)
        savePushTime(item.id, waitSuppleMute)
        return executeResult
    }

    override fun onClick(
        activity: Activity,
        intent: Intent
    ) {
        val extra = intent.getStringExtra("KEY_PUSH_CONTENT")
        val extra1 = intent.getStringExtra("key_function")
        // Clicks are routed on KEY_PUSH_CONTENT. When it is missing or empty, the stored function
        // is opened through a GotoFunction event. Otherwise it is parsed as a CurrencyItem, and
        // content that is not a CurrencyItem also opens the stored function.
        if (extra.isNullOrEmpty()) {
            val event = GotoFunction(extra1.orEmpty())
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(event, GotoFunction::class.java.name)
        } else {
            try {
                val json = GsonUtils.getGson()
                    .fromJson<CurrencyItem>(extra, CurrencyItem::class.java)
                // Gson returns null for input such as the JSON null literal, and then nothing is
                // opened.
                if (json != null) {
                    // Resetting the type to 1 after opening a currency item makes the next
                    // eligible push offer currency content again.
                    CacheControl.pushRecommendShowContentType = 1
                    CurrencyInfoDetailActivity.launch(
                        activity,
                        json,
                        CurrencyInfoDetailActivity.SOURCE_PUSH
                    )
                }
            } catch (e: Exception) {
                // Content that is not a currency item opens the stored function
                val event = GotoFunction(extra1.orEmpty())
                (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(event, GotoFunction::class.java.name)
            }
        }
    }

    /**
     * Posts a notification about one coin or banknote record; it is built only once Glide delivers
     * a bitmap, so this returns before anything is posted and execute records the push time first.
     */
    private suspend fun showCurrencyPush(
        ployEntity: PloyEntity,
        item: CurrencyItem,
        isNormalStyle: Boolean,
        isFromSupple: Boolean,
        isSuppleMute: Boolean
    ) {
        withContext(Dispatchers.Main) {
            // Type 1 means coin and any other value means banknote; the name is sent as
            // key_function and as the notification style.
            val functionName = if (item.type == 1) "Coin" else "Banknote"
            val bitmapAction: (Bitmap) -> Unit = { bitmap ->
                val bundle = Bundle().apply {
                    // Here the content is the item object as JSON, which onClick can parse back to
                    // open the currency detail screen.
                    putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(item))
                    putString("key_function", functionName)
                }
                val detailsAction = NotificationMessageHelper.BtnAction(
                    CTX.appContext.getString(AppResources.string.App_Button_Details)
                )
                val okAction = NotificationMessageHelper.BtnAction(
                    CTX.appContext.getString(AppResources.string.App_Button_OK),
                    NotificationMessageHelper.getContentIntentToMain(
                        CTX.appContext,
                        pushType,
                        bundle,
                        channelId = channelId(ployEntity),
                        isMessagingStyle = true
                    )
                )
                val data = NotificationMessageHelper.NotificationData(
                    CTX.appContext.getString(
                        if (item.type == 1) {
                            AppResources.string.App_Currency_Coin
                        } else {
                            AppResources.string.App_Currency_Banknot
                        }
                    ),
                    item.name,
                    detailsAction,
                    okAction,
                    if (item.type == 1) {
                        AppResources.drawable.push_coin
                    } else {
                        AppResources.drawable.push_banknotes
                    },
                    iconBmp = bitmap
                )
                if (isSuppleMute) {
                    suppleMute(ployEntity, data, bundle, functionName)
                } else {
                    if (isNormalStyle) {
                        bundle.putString("key_status", "System")
                        val build = NotificationMessageHelper.buildNormalNotification(
                            CTX.appContext,
                            pushType,
                            data,
                            bundle,
                            channelId = channelId(ployEntity),
                            ploy = ployEntity
                        )
                        NotificationMessageHelper.notify(
                            CTX.appContext,
                            pushType,
                            build,
                            bundle,
                            subPair = hashMapOf("key_status" to "System"),
                            style = functionName
                        )
                    } else {
                        setWaitSuppleMute(true)
                        bundle.putString("key_status", "Custom")
                        CoinInfoPush(
                            context = CTX.appContext,
                            currencyItem = item,
                            bitmap = bitmap
                        ).showNotification(
                            pushType,
                            autoCancel = true,
                            channelId = channelId(ployEntity),
                            ploy = ployEntity,
                            bundle = bundle,
                            subPair = hashMapOf("key_status" to "Custom"),
                            style = functionName
                        )
                    }
                }
            }
            val path2 = item.obverseUrl
            Glide.with(CTX.app as Context)
                .asBitmap()
                .load(path2)
                .into(object : SimpleTarget<Bitmap>() {
                    // On a failed load the bundled default icon for the item is decoded, so a
                    // notification is still posted.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Fall back to the bundled icon for the currency type
                        BitmapFactory.decodeResource(
                            CTX.app.getResources(),
                            CurrencyInfoRepository.getDefaultIcon(item)
                        ).also {
                            bitmapAction(it)
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapAction(resource)
                    }
                })
        }
    }

    /**
     * Posts a function recommendation chosen from FunctionUseRepository history rather than from
     * the stored dealRecommend_function, and records the chosen function as used.
     */
    private suspend fun showDefaultPush(
        item: PloyEntity,
        isNormalStyle: Boolean,
        isFromSupple: Boolean,
        isSuppleMute: Boolean
    ) {
        val entranceNames = ScanEntranceManager.entranceNames
        val list = entranceNames.keys.toList()
        var lastUsedFunction = FunctionUseRepository.lastUsedFunction()
        // A user who has only opened a currency detail is treated as if entranceDocument was used
        // last, so the rotation starts after it.
        if (TextUtils.isEmpty(lastUsedFunction) && CacheControl.isEnterCurrencyDetail) {
            lastUsedFunction = "entranceDocument"
        }
        val index = list.indexOf(lastUsedFunction)
        // Same rotation as in execute: the next entry normally and the same entry for a re-send;
        // because recordUse stores the choice, a re-send finds it as the last used function.
        val function = list[((if (!isFromSupple) index + 1 else index.coerceAtLeast(0)) % list.size)]
        FunctionUseRepository.recordUse(function)
        val text = entranceNames[function]
            ?: ""
        val pushContent26 = PushContentUtils.getPushContent26()
        val type = pushContent26.second
        val resId = pushContent26.first
        // Kind 0 takes no arguments; otherwise the text names the previously used function, not
        // the promoted one, and a key missing from the map gives an empty name.
        val string = if (type == 0) {
            CTX.app.getString(resId)
        } else {
            CTX.app.getString(
                resId, entranceNames[lastUsedFunction].orEmpty()
            )
        }
        val string2 = CTX.appContext.getString(AppResources.string.App_Button_Try)
        val flavorPushImageDrawable = ScanApp.flavor.pushFunIcons()[function]
        withContext(Dispatchers.Main) {
            val bundle = Bundle().apply {
                putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(string))
                putString("key_function", function)
            }
            val tryAction = NotificationMessageHelper.BtnAction(string2)
            val okAction = NotificationMessageHelper.BtnAction(
                CTX.appContext.getString(AppResources.string.App_Button_OK),
                NotificationMessageHelper.getContentIntentToMain(
                    CTX.appContext,
                    pushType,
                    bundle,
                    channelId = channelId(item),
                    isMessagingStyle = true
                )
            )
            val data = NotificationMessageHelper.NotificationData(
                text,
                string,
                tryAction,
                okAction,
                flavorPushImageDrawable?.toInt() ?: AppResources.drawable.ic_logo
            )
            // The dispatch below matches execute: suppleMute for a pending mute, a system-style
            // notification, or a custom CommonPush that sets the mute flag.
            if (isSuppleMute) {
                suppleMute(item, data, bundle, function)
                return@withContext
            }

            if (isNormalStyle) {
                bundle.putString("key_status", "System")
                val build = NotificationMessageHelper.buildNormalNotification(
                    CTX.appContext,
                    pushType,
                    data,
                    bundle,
                    channelId = channelId(item),
                    ploy = item
                )
                NotificationMessageHelper.notify(
                    CTX.appContext,
                    pushType,
                    build,
                    bundle,
                    subPair = hashMapOf("key_status" to "System"),
                    style = function
                )
            } else {
                setWaitSuppleMute(true)
                bundle.putString("key_status", "Custom")
                CommonPush(
                    CTX.appContext,
                    flavorPushImageDrawable?.toInt() ?: AppResources.drawable.ic_logo,
                    text,
                    string,
                    string2,
                    -1,
                    AppResources.drawable.push_recommend_bg,
                    function != "entranceCreateCard",
                    function
                ).showNotification(
                    pushType,
                    autoCancel = true,
                    channelId = channelId(item),
                    ploy = item,
                    bundle = bundle,
                    subPair = hashMapOf("key_status" to "Custom"),
                    style = function
                )
            }
        }
    }

}
