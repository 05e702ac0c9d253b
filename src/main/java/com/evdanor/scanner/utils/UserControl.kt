/*
 * Keeps the signed-in user's auth record (token, user and UserPower) as a JSON string in
 * CacheControl, and answers login, VIP and daily scan-quota questions by parsing that string again
 * on every read. init fetches a whole new record from the server, while checkUserPower refreshes
 * only the power part; both pass through updateInitData, which saves the record, switches MMKV
 * when the user id changes, and posts VipChange and stops or reloads ads when VIP status flips.
 * The scan counters are changed on a freshly parsed copy, so they last only once written back
 * through updateUserPower. isVip can itself start a background checkUserPower, at most once per
 * five minutes, measured from a persisted timestamp.
 */
package com.evdanor.scanner.utils

import android.text.TextUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.gson.Gson
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.FCMReq
import com.evdanor.scanner.network.entity.req.InitReq
import com.evdanor.scanner.network.entity.resp.AuthResp
import com.evdanor.scanner.network.entity.resp.UserPower
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import kotlinx.coroutines.launch
import com.evdanor.scanner.network.request
import coroutine.AppScope

object UserControl {
    // The same answers as the functions below, for callers that read them as properties.
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()
    val isAlwaysVip: Boolean @JvmName("isAlwaysVipValue") get() = isAlwaysVip()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    val isCanScanBanknotes: Boolean @JvmName("isCanScanBanknotesValue") get() = isCanScanBanknotes()
    val isCanScanCoin: Boolean @JvmName("isCanScanCoinValue") get() = isCanScanCoin()
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val userPower: UserPower? @JvmName("userPowerValue") get() = getUserPower()
    val subscribeExpireDate: String @JvmName("subscribeExpireDateValue") get() = getSubscribeExpireDate()

    /**
     * Set while init's request runs, so a second call returns at once; the finally below clears it
     * even when the request throws.
     */
    var initIng = false
    /**
     * Stops postFCMToken from starting an upload while another is still running.
     */
    private var isPostFCMTokening = false
    /**
     * Stored in MMKV so the five-minute throttle in isVip holds across restarts; every assignment
     * is written back.
     */
    private var lastCheckUserPowerTime: Long = MMKVUtils.getLong("last_check_user_power_time", false)
        set(value) {
            field = value
            MMKVUtils.putLong("last_check_user_power_time", value, false)
        }

    /**
     * With no saved auth record the new power is dropped, because nothing is written.
     */
    private fun updateUserPower(userPower: UserPower) {
        val authInfo = getAuthInfo()
        if (authInfo != null) {
            authInfo.userPower = userPower
            saveAuthInfo(authInfo)
        }
    }

    /**
     * Only VIP users are counted. If the last banknote scan was on another day than the server
     * time, the count restarts at 1; for example, 3 from yesterday becomes 1 today, and a second
     * scan today makes it 2.
     */
    fun addScanBanknotesCount() {
        if (!isVip()) {
            return
        }
        val userPower = getUserPower() ?: return
        if (!DateUtils.isSameDay(
                NetTime.getTimeMillis(), CacheControl.vipTodayBanknotesScanTime
            )
        ) {
            userPower.paperScanCount = 1
        } else {
            userPower.paperScanCount += 1
        }
        CacheControl.vipTodayBanknotesScanTime = NetTime.getTimeMillis()
        updateUserPower(userPower)
    }

    /**
     * Same daily rule as addScanBanknotesCount, with its own timestamp for coins.
     */
    fun addScanCoinCount() {
        if (!isVip()) {
            return
        }
        val userPower = getUserPower() ?: return
        if (!DateUtils.isSameDay(NetTime.getTimeMillis(), CacheControl.vipTodayCoinScanTime)) {
            userPower.coinScanCount = 1
        } else {
            userPower.coinScanCount += 1
        }
        CacheControl.vipTodayCoinScanTime = NetTime.getTimeMillis()
        updateUserPower(userPower)
    }

    /**
     * The check time is stamped before the request, so the throttle in isVip counts from the
     * attempt even if it fails. A success with null data calls neither callback.
     */
    suspend fun checkUserPower(
        onSuccess: ((UserPower) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        lastCheckUserPowerTime = NetTime.getTimeMillis()
        val result = NetApi.request { getUserPower() }
        if (result.error == null) {
            val data = result.data
            if (data != null) {
                val userPower = data.userPower
                val authResp = getAuthInfo()
                // Keeps the saved user and token and swaps in the new power; with no saved record
                // this passes null, which clears the stored record.
                updateInitData(authResp?.let { AuthResp(it.user?.copy(), userPower, it.token) })
                onSuccess?.invoke(userPower)
            }
        }
        if (result.error != null) {
            onFail?.invoke()
        }
    }

    /**
     * An empty cached string means no one is signed in. Each call returns a new object, so edits
     * to it are lost unless saved.
     */
    fun getAuthInfo(): AuthResp? {
        val localData = CacheControl.authResp
        if (localData.isEmpty()) {
            return null
        }
        return Gson().fromJson(localData, AuthResp::class.java)
    }

    fun getSubscribeExpireDate(): String {
        val authInfo = getAuthInfo()
        val userPower = authInfo?.userPower

        return if (isVip()) {
            // expireTime is in seconds and is multiplied by 1000 to get milliseconds.
            DateUtils.millis2String(userPower!!.expireTime * 1000, "yyyy.MM.dd")
        } else {
            ""
        }
    }

    fun getToken(): String {
        return getAuthInfo()?.token ?: ""
    }

    fun getUserId(): String {
        val authInfo = getAuthInfo() ?: return ""
        // A record without a user gives the text "null" here, because null.toString() returns it.
        return authInfo.user?.id.toString()
    }

    fun getUserIdReturnLong(): Long {
        val authInfo = getAuthInfo() ?: return 0L
        return authInfo.user?.id ?: 0L
    }

    fun getUserPower(): UserPower? {
        val authInfo = getAuthInfo()
        return authInfo?.userPower
    }

    suspend fun init() {
        if (initIng) {
            return
        }
        initIng = true
        // The token is cleared first, so isLogin is false while the request runs.
        CacheControl.token = ""
        val response = try {
            NetApi.api.init(InitReq(0))
        } finally {
            initIng = false
        }
        if (response.isCodeOk()) {
            val data = response.data
            if (data != null) {
                CacheControl.apply {
                    token = data.token
                    lastInitTime = System.currentTimeMillis()
                }
                updateInitData(data)
            }
        } else {
            response.message
        }
        // The config is fetched only after a successful init.
        if (response.isCodeOk()) {
            // The server's app config: its coupon_flag turns the coupons tab on.
            val config = NetApi.api.getConfig()
            if (config.isCodeOk()) config.data?.appConfig?.let { CacheControl.couponsSwitchFlag = it.couponFlag == 1 }
        }
    }

    fun isAlwaysVip(): Boolean {
        val userPower = getUserPower()
        // Lifetime needs both flags set to 1; no expiry time is checked.
        return userPower != null && userPower.isVip == 1 && userPower.lifeTimeFlag == 1
    }

    /**
     * Non-VIP users and users with no power data are not limited here.
     */
    fun isCanScanBanknotes(): Boolean {
        if (!isVip()) {
            return true
        }
        val userPower = getUserPower() ?: return true
        // On the first check of a new day the count is reset to 0 and saved, so the limit is
        // compared with today's count; with a limit of 5, a count of 5 gives false.
        if (!DateUtils.isSameDay(NetTime.getTimeMillis(), CacheControl.vipTodayBanknotesScanTime)) {
            userPower.paperScanCount = 0
            CacheControl.vipTodayBanknotesScanTime = NetTime.getTimeMillis()
            updateUserPower(userPower)
        }
        return userPower.paperScanDailyLimit > userPower.paperScanCount
    }

    fun isCanScanCoin(): Boolean {
        if (!isVip()) {
            return true
        }
        val userPower = getUserPower() ?: return true
        if (!DateUtils.isSameDay(NetTime.getTimeMillis(), CacheControl.vipTodayCoinScanTime)) {
            userPower.coinScanCount = 0
            CacheControl.vipTodayCoinScanTime = NetTime.getTimeMillis()
            updateUserPower(userPower)
        }
        return userPower.coinScanDailyLimit > userPower.coinScanCount
    }

    fun isLogin(): Boolean {
        val token = getToken()
        return !TextUtils.isEmpty(token)
    }

    fun isVip(): Boolean {
        var isVip = false
        val userPower = getUserPower()

        if (userPower != null && userPower.isVip == 1) {
            // The user is VIP while the server time in seconds is before expireTime, or when the
            // lifetime flag is set.
            isVip = NetTime.getTimeMillis() / 1000 < userPower.expireTime || userPower.lifeTimeFlag == 1
            if (!isVip) {
                // An expired VIP flag starts a refresh only when more than 300000 ms have passed
                // since the last check; this call still returns false.
                if (NetTime.getTimeMillis() - lastCheckUserPowerTime > 5 * 60 * 1000) {
                    AppScope.launch {
                        checkUserPower()
                    }
                }
            }

            return isVip
        }

        val itemId = userPower?.itemId ?: ""

        // A non-VIP user with an itemId is refreshed under the same throttle, so a purchase can
        // show up without a new login.
        if (!TextUtils.isEmpty(itemId) && NetTime.getTimeMillis() - lastCheckUserPowerTime > 5 * 60 * 1000) {
            AppScope.launch {
                checkUserPower()
            }
        }
        return false
    }

    fun postFCMToken(token: String) {
        // Uploads only for a logged-in user, for a non-empty token, and when no upload is running.
        if (isLogin() && !isPostFCMTokening && !TextUtils.isEmpty(token)) {
            isPostFCMTokening = true
            AppScope.launch {
                val result = NetApi.request { postFCMToken(FCMReq(token)) }
                if (result.error == null) {
                    if (result.data != null) {
                        // The confirmed token is stored and the temporary one cleared; the flag is
                        // reset on success and on failure alike.
                        CacheControl.fcmToken = token
                        CacheControl.fcmTempToken = ""
                        isPostFCMTokening = false
                    }
                }
                if (result.error != null || result.data == null) {
                    isPostFCMTokening = false
                }
            }
        }
    }

    /**
     * 更新登录信息
     *
     * @param authResp 用户信息
     */
    fun saveAuthInfo(authResp: AuthResp?, needUpdateTime: Boolean = false) {
        // Null means sign out: the stored record is cleared and nothing else changes.
        if (authResp == null) {
            CacheControl.authResp = ""
            return
        }
        // Stamping both scan times with the current time makes the next same-day quota check keep
        // the saved counts instead of resetting them.
        if (needUpdateTime) {
            CacheControl.apply {
                vipTodayBanknotesScanTime = NetTime.getTimeMillis()
                vipTodayCoinScanTime = NetTime.getTimeMillis()
            }
        }
        val toJson = Gson().toJson(authResp)
        CacheControl.authResp = toJson
    }

    /**
     * 缓存 token userId .... 等等的各种信息
     *
     */
    fun updateInitData(authResp: AuthResp?) {
        // User id and VIP status are read before the save so they can be compared with the new
        // record afterwards.
        val userId = getUserId()
        val isVip = isVip()

        saveAuthInfo(authResp, needUpdateTime = true)

        CacheControl.lastInitTime = System.currentTimeMillis()

        // When the user changes, MMKV switches to the new user's id and the FCM token is
        // registered again.
        if (userId != getUserId() && authResp != null) {
            MMKVUtils.init(authResp.user?.id.toString())
            FirebaseHelper.registerFCMToken()
        }

        val isVip2 = isVip()

        if (isVip != isVip2) {
            FlowBusStoreOwner.getViewModel<EventBusCore>()
                .postEvent(VipChange(isVip2), VipChange::class.java.name)
        }

        EventReport.reportAfInfoToService()

        // A VIP user always stops ads; ads reload only when status has just changed to non-VIP.
        if (isVip()) {
            AdControl.toStop()
        } else if (isVip != isVip2) {
            // vip状态发生变化，要重新加载广告
            AdControl.load()
        }
    }
}
