/*
 * Builds and posts the app's push notifications and keeps the state needed to regroup them.
 * buildNormalNotification makes either a messaging-style notification tied to a long-lived
 * shortcut for the push type, or a standard one with an optional big picture and action buttons;
 * buildNotification does the same for custom RemoteViews layouts. Both attach PendingIntents that
 * open SplashActivity with the push type as JSON under key_type, plus a delete broadcast to
 * NotificationDismissedReceiver. notify posts under pushType.id * 100 and, in messaging style,
 * records the builder cached by the latest build, so building must come first. Once two other
 * types are recorded, older ones move into one group under a summary with id 0, which checkReset
 * and clear undo.
 */
package com.evdanor.scanner.notify

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap

import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.DeviceUtils

import coroutine.AppScope

import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Singleton, so the builder cache, channel id and per-type records below are shared by every
 * caller in the process; building, posting, grouping and reset all read and write the same maps.
 */
object NotificationMessageHelper {

    /**
     * Group key shared by re-posted older notifications and by the summary posted with id 0; fresh
     * builds use their own time-based group keys, so they join this group only when notify
     * re-posts them.
     */
    private const val GROUP_KEY = "group_notifications"
    /**
     * Last builder produced by buildNormalNotification, keyed by pushType.id and replaced on each
     * build; notify copies the entry for its type into notificationMap, so a type notified without
     * a prior build gets no record.
     */
    private var lastNotificationTemp = HashMap<Int, NotificationCompat.Builder>()
    /**
     * Channel of the most recent buildNormalNotification call; reset to an empty string by clear.
     */
    private var lastChannelId = ""
    /**
     * One record per push type shown in messaging style, holding the builder needed to re-post it
     * into the shared group and whether that has happened; added by notify, removed by notify,
     * checkReset and clear.
     */
    private var notificationMap = ConcurrentHashMap<PushType, NotificationBean>()

    /**
     * Creates a notification shortcut for Android 10+
     * 为 Android 10+ 创建通知快捷方式
     */
    private fun createNotificationShortcut(
        context: Context,
        shortcutId: String,
        notificationData: NotificationData,
        pushType: PushType?
    ) {
        // Below API 29 no shortcut is created and the caller carries on building the notification
        // regardless.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        // Any failure while building or publishing the shortcut is printed and swallowed, so
        // notification building continues without it.
        try {
            // Create person object
            // 创建人物对象
            val personBuilder = Person.Builder()
                .setName(
                    if (notificationData.title.isNotEmpty()) {
                        notificationData.title
                    } else {
                        CTX.appContext.getString(R.string.app_name)
                    }
                )

            // Icon priority for the person: supplied bitmap, then the icon resource if positive,
            // then the app logo; with icon left at its default -1 and no bitmap, the logo is used.
            // Resource icons go through getCompatibleNotificationIcon for its brand and API
            // fallbacks.
            notificationData.iconBmp?.let {
                personBuilder.setIcon(IconCompat.createWithBitmap(it))
            } ?: run {
                if (notificationData.icon > 0) {
                    val personIcon = getCompatibleNotificationIcon(context, notificationData.icon)
                    personBuilder.setIcon(personIcon)
                } else {
                    val defaultIcon = getCompatibleNotificationIcon(context, R.drawable.ic_logo)
                    personBuilder.setIcon(defaultIcon)
                }
            }

            // A null push type gives the fallback key; otherwise key and locus id equal
            // functionName, the same value buildNormalNotification passes to setKey and
            // setLocusId, which ties the notification to this shortcut.
            val pushTypeIdStr = pushType?.functionName ?: "group"
            personBuilder.setKey(pushTypeIdStr)
            personBuilder.setImportant(true)

            val person = personBuilder.build()
            val categories = setOf("com.luckystep.category.TEXT_SHARE_TARGET")

            // shortcutId has the form shortcut_<functionName>, as built by
            // buildNormalNotification; a long-lived shortcut with a person is what the platform
            // uses to treat a messaging notification as a conversation.
            val shortcut = ShortcutInfo.Builder(context, shortcutId).apply {
                setLocusId(LocusIdCompat(pushTypeIdStr).toLocusId())
                // toShortcutInfoPerson converts the androidx Person to the platform type
                // ShortcutInfo.Builder needs; it returns null only below API 29, which the early
                // return already excludes.
                person.toShortcutInfoPerson()?.let { setPerson(it) }
                setLongLived(true)
                notificationData.iconBmp?.let {
                    val icnIcon = Icon.createWithBitmap(it)
                    setIcon(icnIcon)
                } ?: run {
                    if (notificationData.icon > 0) {
                        setIcon(getCompatibleLargeIcon(context, notificationData.icon))
                    } else {
                        setIcon(getCompatibleLargeIcon(context, R.drawable.ic_logo))
                    }
                }
                // The app name replaces an empty title because setShortLabel rejects an empty
                // string.
                setShortLabel(notificationData.title.ifEmpty { CTX.appContext.getString(R.string.app_name) })
                setCategories(categories)
                // Opens SplashActivity with the same key_type JSON as the content intent; the
                // action is set because ShortcutInfo refuses an intent without one.
                val intent = Intent(
                    context,
                    SplashActivity::class.java
                ).apply {
                    action = Intent.ACTION_VIEW
                    putExtra("key_type", GsonUtils.getGson().toJson(pushType))
                }
                setIntent(intent)
            }.build()
            // A shortcut with the same id is updated in place, so each push type keeps a single
            // dynamic shortcut; going over the dynamic shortcut limit throws into the catch below.
            context.getSystemService(ShortcutManager::class.java)?.addDynamicShortcuts(listOf(shortcut))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a platform Icon for ShortcutInfo.setIcon with the same branch order as
     * getCompatibleNotificationIcon: for the checked brand at API 34 or above the drawable is
     * rasterized to a bitmap, elsewhere the resource is referenced if it loads, else the app logo.
     * Any exception falls back to ic_notice and then to the system info icon.
     */
    private fun getCompatibleLargeIcon(context: Context, iconResId: Int): Icon {
        return try {
            // Samsung on API 34+: build the icon from a bitmap
            // Samsung API 34+：通过位图创建图标
            if (Build.BRAND.lowercase() == "samsung" && Build.VERSION.SDK_INT >= 34) {
                // ContextCompat.getDrawable throws for an unknown id rather than returning null,
                // so such ids reach the catch block and ic_notice instead of the logo branch
                // below.
                val drawable = ContextCompat.getDrawable(context, iconResId)
                if (drawable != null) {
                    Icon.createWithBitmap(drawable.toBitmap())
                } else {
                    val fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo)
                    if (fallbackDrawable != null) {
                        Icon.createWithBitmap(fallbackDrawable.toBitmap())
                    } else {
                        Icon.createWithResource(context, R.drawable.ic_notice)
                    }
                }
            } else {
                // Loading the drawable once here only validates the id; createWithResource stores
                // the id and loads lazily, so an invalid id would otherwise surface only when the
                // icon is drawn.
                if (isValidIconResource(context, iconResId)) {
                    Icon.createWithResource(context, iconResId)
                } else {
                    Icon.createWithResource(context, R.drawable.ic_logo)
                }
            }
        } catch (e: Exception) {
            try {
                Icon.createWithResource(context, R.drawable.ic_notice)
            } catch (e: Exception) {
                Icon.createWithResource(context, android.R.drawable.ic_dialog_info)
            }
        }
    }

    /**
     * Safely gets a compatible notification icon for different Android versions and brands
     * 安全地为不同 Android 版本和品牌获取兼容的通知图标
     */
    private fun getCompatibleNotificationIcon(context: Context, iconResId: Int): IconCompat {
        // Same branch order as getCompatibleLargeIcon but produces IconCompat for Person.setIcon;
        // keep the two in step when changing the brand or API conditions.
        return try {
            if (Build.BRAND.lowercase() == "samsung" && Build.VERSION.SDK_INT >= 34) {
                val drawable = ContextCompat.getDrawable(context, iconResId)
                if (drawable != null) {
                    IconCompat.createWithBitmap(drawable.toBitmap())
                } else {
                    val fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo)
                    if (fallbackDrawable != null) {
                        IconCompat.createWithBitmap(fallbackDrawable.toBitmap())
                    } else {
                        IconCompat.createWithResource(context, R.drawable.ic_notice)
                    }
                }
            } else {
                // 检查资源是否有效
                if (isValidIconResource(context, iconResId)) {
                    IconCompat.createWithResource(context, iconResId)
                } else {
                    IconCompat.createWithResource(context, R.drawable.ic_logo)
                }
            }
        } catch (e: Exception) {
            try {
                IconCompat.createWithResource(context, R.drawable.ic_notice)
            } catch (e: Exception) {
                IconCompat.createWithResource(context, android.R.drawable.ic_dialog_info)
            }
        }
    }

    /**
     * Gets a PendingIntent for the notification content
     * 获取通知内容的 PendingIntent
     *
     * @param isMessagingStyle Whether this is for messaging style notification / 是否用于消息样式通知
     */
    @SuppressLint("WrongConstant")
    fun getContentIntent(
        context: Context,
        pushType: PushType,
        bundle: Bundle? = null,
        requestCode: Int = pushType.id * 100,
        channelId: String,
        isMessagingStyle: Boolean
    ): PendingIntent {

        // Always targets SplashActivity; requestCode defaults to pushType.id * 100, matching the
        // id notify posts under, e.g. id 3 gives request code 300.
        val intentClass = SplashActivity::class.java
        val intent = Intent(context, intentClass)
        var newBundle = bundle
        if (newBundle == null) {
            newBundle = Bundle()
        }
        // A passed bundle is used as is, so key_type is also written into the caller's Bundle;
        // getContentIntentToMain works on a copy instead.
        newBundle.putString("key_type", GsonUtils.getGson().toJson(pushType))

        intent.putExtras(newBundle)
        // With the same request code and an intent differing only in extras, FLAG_UPDATE_CURRENT
        // reuses the existing PendingIntent and replaces its extras, so the latest build for a
        // type decides what a tap delivers.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Gets a PendingIntent for the notification content
     * 获取通知内容的 PendingIntent
     *
     * @param isMessagingStyle Whether this is for messaging style notification / 是否用于消息样式通知
     */
    fun getContentIntentToMain(
        context: Context,
        pushType: PushType,
        bundle: Bundle? = null,
        requestCode: Int = pushType.id * 88,
        channelId: String,
        isMessagingStyle: Boolean
    ): PendingIntent {
        // Same target as getContentIntent plus key_to_main; its default request code pushType.id *
        // 88 differs from id * 100 for any non-zero id, e.g. 3 gives 264 versus 300, so the two do
        // not share one PendingIntent for the same type.
        val intent = Intent(context, SplashActivity::class.java)
        val bundleCopy = Bundle()
        bundle?.let {
            bundleCopy.putAll(it)
        }
        // Both keys are written after copying, so they override any same-named entries in the
        // passed bundle.
        bundleCopy.putBoolean("key_to_main", true)
        bundleCopy.putString("key_type", GsonUtils.getGson().toJson(pushType))
        intent.putExtras(bundleCopy)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Label for an action button; with pendingIntent null, buildNormalNotification uses the
     * notification's content intent for the button.
     */
    data class BtnAction(
        val btn: String,
        val pendingIntent: PendingIntent? = null
    )

    /**
     * Writes a drawable resource to cache/images/image_<name>.jpg at JPEG quality 100 and returns
     * a FileProvider URI, or null on any failure; only a BitmapDrawable passes the cast, so a
     * vector or other drawable yields null.
     */
    private fun getImageUri(icon: Int, name: String): Uri? {
        try {
            val drawable = ContextCompat.getDrawable(CTX.appContext, icon) as BitmapDrawable
            val bmp = drawable.bitmap
            val imagesFolder = File(CTX.appContext.cacheDir, "images")
            // mkdirs returns false when the folder already exists; its result is ignored and the
            // write below decides success.
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "image_$name.jpg")
            java.io.FileOutputStream(file).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            // getUriForFile throws unless a FileProvider with this package-qualified authority
            // exposes the cache images folder, in which case null is returned.
            return FileProvider.getUriForFile(
                CTX.appContext,
                "${CTX.appContext.packageName}.fileprovider",
                file
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 检查图标资源是否有效
     * Check if the icon resource is valid
     */
    private fun isValidIconResource(context: Context, iconResId: Int): Boolean {
        // True only when the drawable loads; an unknown id makes getDrawable throw, which maps to
        // false, so ids such as 0 or the default -1 count as invalid.
        return try {
            val drawable = ContextCompat.getDrawable(context, iconResId)
            drawable != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Displays a notification / 显示通知
     *
     * @param context Application context / 应用程序上下文
     * @param pushType Push notification type / 推送消息类型
     * @param notification The notification to display / 要显示的通知
     * @param bundle Bundle extras / 额外数据
     * @param ployEntity Notification configuration entity / 通知配置实体
     * @param subPair Additional key-value pairs for analytics / 用于分析的额外键值对
     * @param isReport Whether to report analytics / 是否上报分析数据
     * @param reportId Report ID / 上报ID
     * @param style Notification style / 通知样式
     * @param isMessagingStyle Whether to use messaging style / 是否使用消息样式
     */
    fun notify(
        context: Context,
        pushType: PushType,
        notification: Notification,
        bundle: Bundle? = null,
        ployEntity: PloyEntity? = null,
        subPair: Map<String, String>? = null,
        isReport: Boolean = true,
        reportId: String = pushType.functionName,
        style: String = "Normal",
        isMessagingStyle: Boolean = ScanApp.flavor.isNormalPushStyle()
    ) {
        //Check notification permission / 检查通知权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Without the notification permission nothing is reported, cancelled, posted or
            // recorded, and no shortcut cleanup is scheduled.
            return
        }

        // The show is reported before posting, with style and reportId defaulting to Normal and
        // the push type's functionName.
        if (isReport) InPushControl.reportShow(style, reportId, subPair, false)
        // The previous notification for this type, id pushType.id * 100, is cancelled before
        // re-posting only when isReport is true; otherwise the post below replaces it in place
        // under the same id.
        val notificationManager = NotificationManagerCompat.from(context)
        //Cancel existing notification / 取消已存在的通知
        if (isReport) notificationManager.cancel(pushType.id * 100)
        //Create group notification for messaging style / 为消息样式创建分组通知
        if (isMessagingStyle) {
            // The current type is removed first so it never counts among the others; it is
            // re-added below with the builder from its latest build.
            notificationMap.remove(pushType)
            // Other types are collected in insertion order, skipping any key that shares
            // pushType.id; only the size of this map is read.
            val otherNotifications = LinkedHashMap<PushType, NotificationBean>()
            for (entry in notificationMap) {
                if (entry.key.id != pushType.id) {
                    otherNotifications[entry.key] = entry.value
                }
            }

            // Grouping starts when at least two other types are recorded: with A and B shown, C
            // arrives, so A and B are re-posted into GROUP_KEY under a summary while C is posted
            // alone; when D arrives later, only C, still ungrouped, is moved in.
            if (otherNotifications.size >= 2) {

                var isShouldCancelGroup = false
                //所有 is_add_group 为 false，创建分组
                for (entry in notificationMap) {
                    // Keys with the current id are never re-posted; if such a record was already
                    // grouped its notification is cancelled, and if it is the only record the
                    // whole state is cleared after the loop.
                    if (entry.key.id == pushType.id) {
                        if (entry.value.isAddGroup) {
                            notificationManager.cancel(entry.key.id * 100)
                            isShouldCancelGroup = notificationMap.size == 1
                        }
                        continue
                    }
                    // Each record is moved into the group at most once; isAddGroup is set at the
                    // end of this block so later calls skip it.
                    if (!entry.value.isAddGroup) {
                        // Grouped copies move to channel 100011; the channel is created only on
                        // API 26 and above, where channels exist.
                        val channelId = "100011"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Create a notification channel for the history notification
                            NotificationUtils.createNotificationChannel(
                                context,
                                channelId,
                                "History Remind",
                                NotificationManager.IMPORTANCE_DEFAULT,
                                true,
                                false,
                                false
                            )
                        }
                        //add group
                        val oldbuilder = entry.value.builder
                        // The stored builder is changed in place and re-posted under its original
                        // id, which swaps the visible notification for a grouped copy; because the
                        // builder object itself is changed, the record keeps the grouped settings.
                        oldbuilder?.run {
                            setChannelId(channelId)
                            setGroup(GROUP_KEY)
                            setGroupSummary(false)
                            setAutoCancel(true)
                            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                            setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            val newnotification = build()
                            notificationManager.notify(entry.key.id * 100, newnotification)
                        }
                        // The summary uses a fixed title and the notice icon, not the content of
                        // the grouped types.
                        val data = NotificationData(
                            title = CTX.appContext.getString(R.string.App_Push21),
                            "",
                            icon = R.drawable.ic_notice
                        )


                        val memberBuilder = Person.Builder()
                        memberBuilder.setName(data.title)
                        val person = memberBuilder.setImportant(true).build()
                        val style = NotificationCompat.MessagingStyle(person)
                            .setConversationTitle( CTX.appContext.getString(R.string.App_Push21))

                        // The summary is posted under id 0, the id checkReset and clear cancel;
                        // its time is set 100 ms in the past, and posting it again for each
                        // ungrouped record just replaces it.
                        val grouprNotice = NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.drawable.ic_notice)
                            .setColor(ContextCompat.getColor(context, R.color.c5))
                            .setGroup(GROUP_KEY)
                            .setGroupSummary(true)
                            .setAutoCancel(true)
                            .setWhen(System.currentTimeMillis() - 100)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                            .setStyle(style)
                            .build()
                        notificationManager.notify(0, grouprNotice)

                        entry.value.isAddGroup = true
                    }
                }
                if (isShouldCancelGroup) {
                    clear()
                }
            }
        }


        // Posted under pushType.id * 100 in every case, e.g. id 3 becomes 300; grouping re-posts
        // and cancels under the same id.
        notificationManager.notify(pushType.id * 100, notification)

        // The record stores the builder cached by the latest buildNormalNotification for this id;
        // without one, the type stays out of notificationMap and cannot be grouped later.
        if (isMessagingStyle) {
            val temp = lastNotificationTemp[pushType.id]
            temp?.let {
                notificationMap[pushType] =
                    NotificationBean(it, pushType, System.currentTimeMillis())
            }
            //Clean up shortcut after a delay / 延迟后清理快捷方式
            AppScope.launch {
                delay(1000L)
                removeShortcut(context, pushType)
            }
        }

        pushType.functionName
    }

    /**
     * Saves a bitmap to file / 将位图保存到文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap, name: String): Uri? {
        // Returns null on any failure, in which case buildNormalNotification still adds the image
        // message, only without data.
        return try {
            val imagesFolder = File(CTX.appContext.cacheDir, "images")
            imagesFolder.mkdirs()
            // One file per push type, overwritten on each call, so content behind another type's
            // URI keeps its own bitmap.
            val file = File(imagesFolder, "science_image_$name.jpg")

            java.io.FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }

            // Same provider authority as getImageUri, so the same FileProvider must cover the
            // cache images folder.
            FileProvider.getUriForFile(
                CTX.appContext,
                "${CTX.appContext.packageName}.fileprovider",
                file
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Class representing notification data / 表示通知数据的类
     */
    data class NotificationData(
        val title: String,
        val content: String,
        val btnAction1: BtnAction? = null,
        val btnAction2: BtnAction? = null,
        val icon: Int = -1,
        val iconBmp: Bitmap? = null,
        val cover: Bitmap? = null
    )

    /**
     * 构建快捷方式人物数据
     *
     * Builds shortcut person data
     */
    private fun Person.toShortcutInfoPerson(): android.app.Person? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) null else
            android.app.Person.Builder()
                .setName(name)
                .setKey(key)
                .setIcon(icon?.toIcon())
                .setImportant(isImportant)
                .build()

    /**
     * Builds a normal notification / 构建普通通知
     */
    fun buildNormalNotification(
        context: Context,
        pushType: PushType,
        notificationData: NotificationData,
        bundle: Bundle? = null,
        autoCancel: Boolean = true,
        channelId: String = "10000",
        ploy: PloyEntity? = null,
        isMessagingStyle: Boolean = ScanApp.flavor.isNormalPushStyle(),
        isMute: Boolean = false
    ): Notification {

        // Create shortcut for Android 10+
        // 为 Android 10+ 创建快捷方式
        val shortcutId = "shortcut_${pushType.functionName}"
        /**
         * The shortcut is created for both styles on API 29 and above, but only the messaging
         * branch links to it through setShortcutId and setLocusId, and notify removes it again
         * only for messaging style.
         */
        createNotificationShortcut(context, shortcutId, notificationData, pushType)

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setPriority(5)
        notificationBuilder.setSmallIcon(R.drawable.ic_notice)

        /**
         * Messaging branch: title and icon become a Person keyed by functionName like the shortcut
         * person, and the content becomes a message from that person.
         */
        if (isMessagingStyle) {
            // Build messaging style notification
            // 构建消息样式通知

            // Create person object
            // 创建人物对象
            val personBuilder = Person.Builder()
                .setName(
                    if (notificationData.title.isNotEmpty()) {
                        notificationData.title
                    } else {
                        CTX.appContext.getString(R.string.app_name)
                    }
                )

            // Same icon priority as createNotificationShortcut, so the notification's person
            // matches the shortcut's.
            notificationData.iconBmp?.let {
                personBuilder.setIcon(IconCompat.createWithBitmap(it))
            } ?: run {
                if (notificationData.icon > 0) {
                    val personIcon = getCompatibleNotificationIcon(context, notificationData.icon)
                    personBuilder.setIcon(personIcon)
                } else {
                    val defaultIcon = getCompatibleNotificationIcon(context, R.drawable.ic_logo)
                    personBuilder.setIcon(defaultIcon)
                }
            }


            val person = personBuilder
                .setKey(pushType.functionName)
                .setImportant(true)
                .build()

            // Create messaging style
            // 创建消息样式
            val style = NotificationCompat.MessagingStyle(person)
                .setConversationTitle(CTX.appContext.getString(R.string.App_Push21))
                .setGroupConversation(false)
            // With a cover, an empty-text message carrying the bitmap as image/jpeg data is added
            // first at time t; the content message below uses currentTimeMillis() + 1 so it sorts
            // after the image even when both reads fall in the same millisecond.
            notificationData.cover?.let {
                val time = System.currentTimeMillis()
                val message = NotificationCompat.MessagingStyle.Message("", time, person)
                val uri = saveBitmapToFile(it, pushType.functionName)
                uri?.let { it1 -> message.setData("image/jpeg", it1) }
                style.addMessage(message)
            }
            style.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    notificationData.content,
                    System.currentTimeMillis() + 1,
                    person
                )
            )
            // Set notification style and properties
            // 设置通知样式和属性
            notificationBuilder.setStyle(style)
                .setShortcutId(shortcutId)
                .addPerson(person)
                .setLocusId(LocusIdCompat(pushType.functionName))
                .setCategory(
                if (!DeviceUtils.isLock(context) && !isMute && ploy != null && ploy.callFlag == 1 && ScanApp.flavor.isUseNotifyCall()) {
                    Notification.CATEGORY_CALL
                } else {
                    Notification.CATEGORY_MESSAGE
                }
            )
                .setGroup("group_${System.currentTimeMillis()}")
        } else {
            // Build standard notification
            // 构建标准通知
            notificationBuilder.setSmallIcon(R.drawable.ic_notice)
                .setContentText(notificationData.content)
                .setContentTitle(notificationData.title)
            // A positive icon id becomes the large icon as a bitmap; a cover set below replaces
            // it.
            if (notificationData.icon > 0) {
                notificationBuilder.setLargeIcon(
                    CTX.appContext.getDrawable(
                        notificationData.icon
                    )?.toBitmap()
                )
            }
            // bigLargeIcon(null) hides the large icon in the expanded view, while the cover stays
            // as the large icon in the collapsed one.
            notificationData.cover?.let {
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(notificationData.cover)
                        .bigLargeIcon(null as Bitmap?))
                notificationBuilder.setLargeIcon(it)
            }
            // CATEGORY_CALL only when DeviceUtils.isLock is false, the push is not muted, ploy
            // exists with callFlag 1 and the flavor allows it; a null ploy or any other callFlag
            // gives CATEGORY_MESSAGE. The messaging branch and the fallback build use the same
            // test.
            notificationBuilder.setCategory(
                if (!DeviceUtils.isLock(context) && !isMute && ploy != null && ploy.callFlag == 1 && ScanApp.flavor.isUseNotifyCall()) {
                    Notification.CATEGORY_CALL
                } else {
                    Notification.CATEGORY_MESSAGE
                }
            )
            // A group key from the current time makes each build its own group, separate from
            // GROUP_KEY, until notify re-posts the stored builder into the shared group.
            notificationBuilder.setGroup("group_${System.currentTimeMillis()}")
        }

        // Set content intent
        // 设置内容意图
        val contentIt = getContentIntent(
            context = context,
            pushType = pushType,
            bundle = bundle,
            channelId = channelId,
            isMessagingStyle = isMessagingStyle
        )
        /**
         * The content intent also serves as the default for the action buttons below.
         */
        notificationBuilder.setContentIntent(contentIt)

        // Set delete intent
        // 设置删除意图
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        /**
         * The dismiss broadcast carries pushType.id, not the posted id * 100, under a
         * package-qualified extra name, with a package-qualified action.
         */
        intent.action = context.packageName + ".NOTIFICATION_DISMISSED"
        intent.putExtra(context.packageName + ".notificationId", pushType.id)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        /**
         * Request code pushType.id keeps one dismiss PendingIntent per type; FLAG_UPDATE_CURRENT
         * refreshes its extras on each build.
         */
        val notificationDismissedPendingIntent =
            PendingIntent.getBroadcast(
                context,
                pushType.id,
                intent,
                flags
            )
        notificationBuilder.setDeleteIntent(notificationDismissedPendingIntent)

        /**
         * Buttons have no icon; any failure while adding them is ignored so the notification is
         * still built.
         */
        try {
            // Add action buttons
            notificationData.btnAction1?.let {
                notificationBuilder.addAction(
                    NotificationCompat.Action.Builder(
                        null, it.btn, it.pendingIntent ?: contentIt
                    ).build()
                )
            }
            notificationData.btnAction2?.let {
                notificationBuilder.addAction(
                    NotificationCompat.Action.Builder(
                        null, it.btn, it.pendingIntent ?: contentIt
                    ).build()
                )
            }
        } catch (e: Exception) {

        }

        // Set additional properties
        // 设置其他属性
        notificationBuilder.setAutoCancel(autoCancel)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(ContextCompat.getColor(context, R.color.c5))
            .setOngoing(if (autoCancel) ploy?.isHang == 2 else true)

        /**
         * The builder is cached after every setting is applied, so notify and later grouping
         * re-post the full notification. Ongoing above is true when autoCancel is false, else true
         * only when ploy.isHang is 2; a null ploy gives false.
         */
        lastNotificationTemp[pushType.id] = notificationBuilder
        lastChannelId = channelId
        /**
         * A NoSuchMethodError from build retries with a plain title and text builder without
         * messaging style, actions or delete intent; any other exception yields a minimal
         * notification with only icon, texts, content intent and autoCancel.
         */
        return try {
            notificationBuilder.build()
        } catch (e: NoSuchMethodError) {
            try {
                val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setPriority(5)
                notificationBuilder.setSmallIcon(R.drawable.ic_notice)
                    .setContentTitle(notificationData.title)
                    .setContentText(notificationData.content)
                    .setContentIntent(
                        getContentIntent(
                            context = context,
                            pushType = pushType,
                            bundle = bundle,
                            channelId = channelId,
                            isMessagingStyle = isMessagingStyle
                        )
                    )
                notificationBuilder
                    .setAutoCancel(autoCancel)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setColor(ContextCompat.getColor(context, R.color.c5))
                    .setOngoing(if (autoCancel) ploy?.isHang == 2 else true)
                if (notificationData.icon > 0) {
                    notificationBuilder.setLargeIcon(
                        CTX.appContext.getDrawable(
                            notificationData.icon
                        )?.toBitmap()
                    )
                }
                notificationData.cover?.let {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(it)
                            .bigLargeIcon(null as Bitmap?))
                    notificationBuilder.setLargeIcon(it)
                }
                notificationBuilder.setCategory(
                    if (!DeviceUtils.isLock(context) && !isMute && ploy != null && ploy.callFlag == 1 && ScanApp.flavor.isUseNotifyCall()) {
                        Notification.CATEGORY_CALL
                    } else {
                        Notification.CATEGORY_MESSAGE
                    }
                )
                notificationBuilder.setGroup("group_${System.currentTimeMillis()}")
                notificationBuilder.build().apply {
                    // After the plain rebuild, the cache entry is replaced by a builder holding
                    // only icon, title and text, so notify records and later regroups that reduced
                    // version.
                    lastNotificationTemp[pushType.id] = NotificationCompat.Builder(context, channelId)
                        .setPriority(5)
                    lastNotificationTemp[pushType.id]!!.setSmallIcon(R.drawable.ic_notice)
                        .setContentTitle(notificationData.title)
                        .setContentText(notificationData.content)
                }
            } catch (e: Exception) {
                // Last resort when the plain rebuild throws; the cache is not updated here.
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notice)
                    .setContentTitle(notificationData.title)
                    .setContentText(notificationData.content)
                    .setContentIntent(
                        getContentIntent(
                            context = context,
                            pushType = pushType,
                            bundle = bundle,
                            channelId = channelId,
                            isMessagingStyle = isMessagingStyle
                        )
                    )
                    .setAutoCancel(autoCancel)
                    .build()
            }
        } catch (e: Exception) {
            // Same minimal notification for any other exception from the first build; the cached
            // full builder is left as stored.
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notice)
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.content)
                .setContentIntent(
                    getContentIntent(
                        context = context,
                        pushType = pushType,
                        bundle = bundle,
                        channelId = channelId,
                        isMessagingStyle = isMessagingStyle
                    )
                )
                .setAutoCancel(autoCancel)
                .build()
        }
    }

    /**
     * Builds a custom notification / 构建自定义通知
     */
    fun buildNotification(
        context: Context,
        remoteViews31Head: RemoteViews?,
        remoteViews: RemoteViews,
        remoteViewsBig: RemoteViews,
        pushType: PushType,
        bundle: Bundle? = null,
        autoCancel: Boolean = true,
        activityClass: Class<out Activity>?,
        channelId: String = "10000",
        ploy: PloyEntity? = null
    ): Notification {
        // Nothing is cached here, so notify in messaging style stores no record for custom-layout
        // notifications; ongoing follows the same autoCancel and isHang rule as
        // buildNormalNotification, and the group key is unique per build.
        val m = NotificationCompat.Builder(context, channelId)
            .setPriority(1)
            .setSmallIcon(R.drawable.ic_notice)
            .setContentText(CTX.appContext.getString(R.string.app_name))
            .setAutoCancel(autoCancel)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(ContextCompat.getColor(context, R.color.c5))
            .setOngoing(if (autoCancel) ploy?.isHang == 2 else true)
            .setGroup("push_${System.currentTimeMillis()}")

        // On API 31 and above with a heads-up layout, that layout serves as both the heads-up and
        // collapsed view and remoteViews becomes the expanded view, so remoteViewsBig is not
        // applied; otherwise remoteViews is collapsed and remoteViewsBig expanded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && remoteViews31Head != null) {
            m.setCustomHeadsUpContentView(remoteViews31Head)
            m.setCustomContentView(remoteViews31Head)
            m.setCustomBigContentView(remoteViews)
        } else {
            m.setCustomContentView(remoteViews)
            m.setCustomBigContentView(remoteViewsBig)
        }

        // Set content intent
        // 设置内容意图
        val contentIt = getContentIntent(
            context = context,
            pushType = pushType,
            bundle = bundle,
            channelId = channelId,
            isMessagingStyle = false
        )
        // Same request code and key_type extras as buildNormalNotification for this type, so a
        // later build of either kind replaces the extras the other set.
        m.setContentIntent(contentIt)

        // Set delete intent
        // 设置删除意图
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.action = context.packageName + ".NOTIFICATION_DISMISSED"
        intent.putExtra(context.packageName + ".notificationId", pushType.id)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // Dismiss handling matches buildNormalNotification and shares its PendingIntent through
        // request code pushType.id.
        val notificationDismissedPendingIntent = PendingIntent.getBroadcast(
            context,
            pushType.id,
            intent,
            flags
        )
        m.setDeleteIntent(notificationDismissedPendingIntent)

        // A NoSuchMethodError falls back to a builder without custom views; any other exception
        // falls back to one with only icon, text and autoCancel, with no content or delete intent.
        return try {
            m.build()
        } catch (e: NoSuchMethodError) {
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notice)
                .setContentText(CTX.appContext.getString(R.string.app_name))
                .setAutoCancel(autoCancel)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(
                    getContentIntent(
                        context = context,
                        pushType = pushType,
                        bundle = bundle,
                        channelId = channelId,
                        isMessagingStyle = false
                    )
                )
                .build()
        } catch (e: Exception) {
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notice)
                .setContentText(CTX.appContext.getString(R.string.app_name))
                .setAutoCancel(autoCancel)
                .build()
        }
    }

    /**
     * Checks and resets notification state / 检查并重置通知状态
     */
    fun checkReset(notifyId: Int) {
        // notifyId is compared with PushType.id, the id the delete intent carries, not the posted
        // id * 100; only the first matching record is removed.
        notificationMap.keys.firstOrNull { it.id == notifyId }?.let {
            notificationMap.remove(it)
        }
        // If no remaining record is grouped, the summary under id 0 is cancelled; e.g. with A
        // grouped and B not, removing A leaves only B, so the summary goes.
        notificationMap.values.filter { it.isAddGroup }.let {
            if (it.isEmpty()) {
                val reset = NotificationManagerCompat.from(CTX.appContext)
                //Clear parent group / 清除父组
                reset.cancel(0)
            }
        }
        // An empty map resets everything through clear, which cancels id 0 again; cancelling an id
        // that is not shown has no effect.
        if (notificationMap.isEmpty()) {
            clear()
        }
    }

    /**
     * Cleans up old shortcuts when the limit is reached
     * 达到上限时清理旧的快捷方式
     */
    fun cleanupOldShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        try {
            // Without a ShortcutManager service nothing is trimmed.
            val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
            val shortcuts = shortcutManager.dynamicShortcuts
            // e.g. six dynamic shortcuts sorted newest first lose the last two, the oldest by
            // lastChangedTimestamp; four or fewer are left untouched.
            if (shortcuts != null && shortcuts.size > 4) {
                // Keep the 4 most recently changed shortcuts and remove the rest
                // 保留最近更改的 4 个快捷方式，删除其余的
                val oldShortcuts = shortcuts
                    .sortedByDescending { it.lastChangedTimestamp }
                    .drop(4)
                    .map { it.id }
                shortcutManager.removeDynamicShortcuts(oldShortcuts)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always drops cached builders and the channel id; with isCancel true it also drops every
     * grouping record and cancels the summary at id 0, while individual notifications stay posted.
     */
    fun clear(isCancel: Boolean = true) {
        lastNotificationTemp.clear()
        lastChannelId = ""
        if (isCancel) {
            notificationMap.clear()
            val reset = NotificationManagerCompat.from(CTX.appContext)
            //Clear parent group / 清除父组
            reset.cancel(0)
        }
    }

    /**
     * Removes the dynamic shortcut named shortcut_<functionName> that buildNormalNotification
     * created; below API 29 none was created, so there is nothing to remove.
     */
    fun removeShortcut(context: Context, pushType: PushType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        try {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
            val shortcutId = "shortcut_${pushType.functionName}"
            shortcutManager.removeDynamicShortcuts(listOf(shortcutId))
        } catch (e: Exception) {
            e.printStackTrace()
            //Shortcut removal failure does not affect the main process
            //快捷方式删除失败不影响主流程
        }
    }

    /**
     * 通知记录：builder、类型、时间、是否已分组、排序时间
     * Notification record: builder, type, time, group flag, sort time
     */
    data class NotificationBean(
        val builder: NotificationCompat.Builder,
        val pushType: PushType,
        val time: Long = System.currentTimeMillis(),
        var isAddGroup: Boolean = false,
        var sortTime: Long = 0,
    )
}
