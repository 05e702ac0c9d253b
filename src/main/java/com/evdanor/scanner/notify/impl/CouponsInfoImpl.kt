/*
 * Decides whether to post a coupon notification and builds it. execute runs the base rule check,
 * but lets a supple push through even when those rules fail. It takes coupon items from the JSON
 * list persisted in waitSuppleItem or from a fresh CouponsRepository fetch, then shows the first
 * item on the main thread. showCouponNotification stores that item as JSON under KEY_PUSH_CONTENT,
 * which onClick parses later to open the coupon detail screen.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.notify.NotificationMessageHelper
import com.evdanor.scanner.notify.NotificationMessageHelper.BtnAction
import com.evdanor.scanner.notify.NotificationMessageHelper.NotificationData
import com.evdanor.scanner.notify.item.CouponsInfoPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.ui.coupons.CouponsDetailActivity
import com.evdanor.scanner.ui.coupons.CouponsRepository
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponsInfoImpl : BaseImpl() {
    /**
     * Persisted in MMKV under a key built from pushType.functionName, and the setter writes every
     * assignment through. pushType is a plain getter, so it already yields COUPONS_INFO during
     * initialisation.
     */
    private var waitSuppleItem: String = MMKVUtils.getString("waitSuppleItem_${pushType.functionName}", true)
        set(value) {
            field = value
            MMKVUtils.putString("waitSuppleItem_${pushType.functionName}", value, true)
        }

    override val pushType: PushType
        get() = PushType.COUPONS_INFO

    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        // 不符合基本规则
        val result = super.execute(source, lastPushTime)
        // Without a ploy there is nothing to push or record, so the base result is passed back
        // unchanged.
        val ploy = result.second ?: return result
        var isSuppleMute = false
        var isNormalPush = ScanApp.flavor.isNormalPushStyle()
        // 不符合基本规则，但是是待补发的苏打，可以推
        val waitSuppleMute = waitSuppleMute(ploy)
        // A supple custom push takes precedence over a pending supple push. Both set isSuppleMute,
        // but only the pending case keeps the normal style.
        if (isSuppleCustomPush(ploy)) {
            isNormalPush = false
            isSuppleMute = true
        } else if (waitSuppleMute) {
            isNormalPush = true
            isSuppleMute = true
        }
        // Example: first is false and neither supple check holds, so the method returns early
        // without fetching anything.
        if (!(result.first || isSuppleMute)) return result
        val list = arrayListOf<CouponsItem>()
        // A supple push reuses the list that an earlier normal push saved. If nothing is stored,
        // fresh items are fetched into list.
        if (isSuppleMute && !TextUtils.isEmpty(waitSuppleItem)) {
            //有待补发
            list.addAll(
                GsonUtils.getGson().fromJson(
                    waitSuppleItem,
                    object : TypeToken<List<CouponsItem>>() {}.type
                )
            )
        } else {
            //正常的去拉新的
            CouponsRepository.getPushCouponsList(list, true, true)
        }
        if (list.isEmpty()) return Pair(false, ploy)
        // A supple push consumes the stored list by clearing it. Any other push saves the items it
        // used, so a later supple push can resend them.
        waitSuppleItem = if (isSuppleMute) "" else GsonUtils.getGson().toJson(list)
        val couponsItem = list[0]
        // The image comes from a bundled drawable chosen by the coupon type, not from the network.
        withContext(Dispatchers.Main) {
            val localImgByType = CouponsRepository.getLocalImgByType(couponsItem.type)
            val bitmap = BitmapFactory.decodeResource(CTX.app.resources, localImgByType)
            // The isSuppleMute parameter receives waitSuppleMute, not the local flag. Example:
            // with a supple custom push and no pending supple push, isNormalPush is false, so the
            // custom-style branch below runs.
            showCouponNotification(
                couponsItem,
                "Coupons",
                this@CouponsInfoImpl,
                ploy,
                waitSuppleMute,
                isNormalPush,
                bitmap
            )
        }
        // Records the push time against the ploy id, together with whether this was a pending
        // supple push.
        savePushTime(result.second?.id ?: 0, waitSuppleMute)
        // Returns the base result as it came, so first reflects the base rule check even when a
        // supple push was shown.
        return result
    }

    private fun showCouponNotification(
        couponsItem: CouponsItem,
        functionName: String,
        couponsInfoImpl: CouponsInfoImpl,
        ploy: PloyEntity,
        isSuppleMute: Boolean,
        isNormalPush: Boolean,
        bitmap: Bitmap
    ) {
        val bundle = Bundle()
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(couponsItem))
        bundle.putString("key_function", functionName)
        val goMainBtnAction = BtnAction(
            CTX.appContext.getString(AppResources.string.App_Button_Details)
        )
        // Only the OK button carries an explicit intent, which opens the main screen with the
        // bundle. couponsInfoImpl is always this instance, as passed from execute.
        val okBtnAction = BtnAction(
            CTX.appContext.getString(AppResources.string.App_Button_OK),
            pendingIntent = NotificationMessageHelper.getContentIntentToMain(
                CTX.appContext,
                couponsInfoImpl.pushType,
                bundle,
                channelId = channelId(ploy),
                isMessagingStyle = true
            )
        )
        val data = NotificationData(
            title = CTX.appContext.getString(AppResources.string.App_Coupons),
            content = couponsItem.title,
            btnAction1 = goMainBtnAction,
            btnAction2 = okBtnAction,
            icon = AppResources.drawable.push_coupons,
            iconBmp = BitmapUtils.addBackgroundColorToBitmap(
                bitmap, CTX.appContext.getColor(AppResources.color.c1)
            )
        )
        // There are three styles: a supple push through the base helper, a system notification, or
        // the custom CouponsInfoPush layout. key_status in the bundle records which of the last
        // two was used.
        if (isSuppleMute) {
            // 苏打
            couponsInfoImpl.suppleMute(ploy, data, bundle, functionName)
        } else {
            if (isNormalPush) {
                bundle.putString("key_status", "System")
                val notification = NotificationMessageHelper.buildNormalNotification(
                    CTX.appContext,
                    couponsInfoImpl.pushType,
                    data,
                    bundle,
                    channelId = channelId(ploy),
                    ploy = ploy
                )
                NotificationMessageHelper.notify(
                    CTX.appContext,
                    couponsInfoImpl.pushType,
                    notification,
                    subPair = hashMapOf("key_status" to "System"),
                    style = functionName
                )
            } else {
                // Marks a supple push as pending through the base helper before showing the custom
                // layout.
                setWaitSuppleMute(true)
                bundle.putString("key_status", "Custom")
                val pushEntity = CouponsInfoPush(CTX.appContext, couponsItem, bitmap)
                pushEntity.showNotification(
                    couponsInfoImpl.pushType,
                    true,
                    channelId(ploy),
                    ploy,
                    bundle = bundle,
                    subPair = hashMapOf("key_status" to "Custom"),
                    style = functionName
                )
            }
        }
    }


    private fun loadCoverAndShow(
        action: (Bitmap) -> Unit,
        item: TypeItem,
    ) {
        // On load failure CouponImageTarget substitutes the bundled image, so action always
        // receives a bitmap.
        Glide.with(CTX.app)
            .asBitmap()
            .load(item.coverUrl)
            .into(CouponImageTarget(action))
    }

    override fun onClick(activity: Activity, intent: Intent) {
        // This is the payload that showCouponNotification writes; without it there is no coupon to
        // open.
        val string = intent.getStringExtra("KEY_PUSH_CONTENT")
        if (string.isNullOrEmpty()) {
            return
        }
        try {
            // Parse errors are caught, so a malformed payload leaves the current activity in
            // place.
            val couponsItem = GsonUtils.getGson().fromJson(string, CouponsItem::class.java)
            if (couponsItem != null) {
                CouponsDetailActivity.start(activity, couponsItem)
            }
        } catch (e: Exception) {
        }
    }
}
