/*
 * Provides the common base for the app's screens. On create it styles the status bar, records
 * itself as the current activity in CtxActivityManger and then calls the subclass's observe().
 * Resume records it again and runs an optional callback. Stop clears the record only when this
 * instance still holds it, so a newer activity's entry is kept. Pause and destroy flush MMKV
 * storage. waitAd is a suspend helper that polls ad readiness behind an optional loading popup,
 * and the remaining methods hand system-bar styling to EdgeToEdge and CommonUtils.
 */
package com.evdanor.scanner.base

import app.insets.WindowInsetsHelper
import app.utils.CommonUtils

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.AdRefresh
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.InBarUtils
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.UserControl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import poly.ad.core.ADType

abstract class BaseActivity : AppCompatActivity(), IStatusBarTint {

    /**
     * Runs at the start of every onResume, before the activity is recorded as current; null means
     * nothing runs.
     */
    var callResume: (() -> Unit)? = null

    /**
     * Only the night bits of uiMode are compared, so "no" and "undefined" both count as day;
     * onCreate passes the inverse to choose light status bar icons.
     */
    open fun isNight(): Boolean {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        InBarUtils.initBarHeight(this)
        // Clearing the flag before measuring means later attachments skip the bar height reads
        // unless something sets it again, while InBarUtils runs on every attach.
        if (WindowInsetsHelper.insetsEnabled) {
            WindowInsetsHelper.insetsEnabled = false
            WindowInsetsHelper.getStatusBarHeight(this)
            WindowInsetsHelper.getNavBarHeight(this)
        }
    }

    /**
     * Declared inside the class, so this extension can only be used from BaseActivity and its
     * subclasses; each access calls DataDatabase.getInstance().
     */
    val AppCompatActivity.scanDatabase: DataDatabase
        get() = DataDatabase.getInstance()

    /**
     * 兼容设置
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window styling happens before super.onCreate, and observe() after it; the transparent
        // bar applies only when a subclass overrides hasTranslucentStatusBar to return true.
        if (hasTranslucentStatusBar()) {
            CommonUtils.setTransparentStatusBar(window)
        }
        CommonUtils.setLightStatusBar(this, !this.isNight())
        CtxActivityManger.currentActivity = this@BaseActivity

        super.onCreate(savedInstanceState)

        observe()
    }

    /**
     * 初始化数据观察者
     *
     */
    abstract fun observe()

    override fun onDestroy() {
        super.onDestroy()
        MMKVUtils.sync()
        // Uses the fully qualified class name, so every instance of the same screen class reports
        // under the same key.
        AdRefresh.actDestroy(this.javaClass.name)
    }

    override fun onPause() {
        super.onPause()
        MMKVUtils.sync()
    }

    override fun onResume() {
        super.onResume()
        callResume?.invoke()

        CtxActivityManger.currentActivity = this@BaseActivity

        AdRefresh.onResume()
    }

    override fun onStop() {
        super.onStop()

        // Cleared on stop when still current, and set again on resume and create.
        if (CtxActivityManger.currentActivity === this@BaseActivity) {
            CtxActivityManger.currentActivity = null
        }
    }

    /**
     * Returns at once when duration exceeds the remote maximum, the ads are already ready or the
     * user is VIP; otherwise it waits by polling, and duration serves only that first comparison.
     */
    open suspend fun waitAd(
        duration: Long,
        isShowLoading: Boolean = false,
        isOnlyNative: Boolean = false,
        onNeedLoading: (() -> Unit)? = null,
    ) {
        val keyIntervalMax = FirebaseHelper.getInt("key_in_wait_ad_max_duration")
        val adIsReady = if (!isOnlyNative) {
            AdControl.isReady(ADType.INTER)
            AdControl.isReady(ADType.NATIVE)
            (AdControl.isReady(ADType.INTER) && AdControl.isReady(ADType.NATIVE))
        } else {
            AdControl.isReady(ADType.NATIVE, "IAD_PUB_1004488")
            AdControl.isComplete(ADType.NATIVE, "IAD_PUB_1004488")
            AdControl.isReady(ADType.NATIVE, "IAD_PUB_1004488") && AdControl.isComplete(ADType.NATIVE, "IAD_PUB_1004488")
        }

        if (duration > keyIntervalMax || adIsReady || UserControl.isVip()) {
            return
        }

        // For example, a remote maximum of 3000 gives maxCount 30, and the loop runs while count
        // <= 30, so up to 31 passes of about 100 ms each (about 3.1 s); a maximum under 100 gives
        // 0 and a single pass.
        val maxCount = keyIntervalMax / 100
        var splashLoading: BasePopupView? = null

        // The popup is built and shown on the main thread; without it the caller's onNeedLoading
        // callback is invoked there instead.
        if (isShowLoading) {
            withContext(Dispatchers.Main) {
                val popupInfo = PopupInfo()
                popupInfo.c = true
                popupInfo.d = null
                popupInfo.e = null
                popupInfo.a = false
                popupInfo.b = false
                val style = LoadingPopupView.Style.Spinner
                val view = LoadingPopupView(this@BaseActivity)
                view.v = style
                view.B = true
                view.addInnerContent()
                view.C = null
                view.a()
                view.v = style
                view.a()
                view.popupInfo = popupInfo
                view.C = getString(R.string.App_Loading)
                view.a()
                // The returned popup is kept so the finally block can dismiss it.
                splashLoading = view.show()
            }
        } else {
            withContext(Dispatchers.Main) {
                onNeedLoading?.invoke()
            }
        }
        // Poll every 100 ms until the ads are ready or the max count is reached, reloading every 5 polls
        var count = 0
        try {
        do {
            // In the default mode the loop demands the interstitial plus the named native unit
            // being ready and complete, which is stricter than the early-return check on the
            // default native.
            val isReady = if (isOnlyNative) {
                AdControl.isReady(ADType.NATIVE, "IAD_PUB_1004488") &&
                        AdControl.isComplete(ADType.NATIVE, "IAD_PUB_1004488")
            } else {
                AdControl.isReady(ADType.INTER) &&
                        AdControl.isReady(
                            ADType.NATIVE,
                            "IAD_PUB_1004488"
                        ) && AdControl.isComplete(ADType.NATIVE, "IAD_PUB_1004488")
            }
            // The pause comes after the check, so even a ready result costs one 100 ms wait; delay
            // is also where cancellation takes effect.
            delay(100)
            // Reloads happen on passes 0, 5, 10 and so on, and both ad types are requested even in
            // native-only mode.
            if (!isReady && count % 5 == 0) {
                AdControl.load(ADType.INTER)
                AdControl.load(ADType.NATIVE)
            }
            count++
        } while (!isReady && count <= maxCount)

        if (!isOnlyNative) {
            AdControl.isReady(ADType.INTER)
            AdControl.isReady(ADType.NATIVE)
        } else {
            AdControl.isReady(ADType.INTER, "IAD_PUB_1004488")
            AdControl.isComplete(ADType.NATIVE, "IAD_PUB_1004488")
        }
        } finally {
        // NonCancellable lets the dismissal run on the main thread even when the waiting coroutine
        // was cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            splashLoading?.dismiss()
        }
        }
    }

    // 修改语言
    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped with the app locale only when a language has been chosen; a null
        // or empty selection keeps the system context.
        val lang = CacheControl.selectUseLang
        if (!TextUtils.isEmpty(lang)) {
            try {
                val context = LanguageUtils.updateContextLocale(newBase, LanguageUtils.getAppLocal())
                super.attachBaseContext(context)
            } catch (e: Exception) {
            }
        } else {
            super.attachBaseContext(newBase)
        }

    }

    /**
     * These helpers forward to EdgeToEdge, with base added to the inset-derived padding, margin or
     * height.
     */
    open fun fitNavigationBars(view: View, base: Int = 0) {
        EdgeToEdge.fitNavigationBars(view, base)
    }

    open fun fitNavigationBarsMargin(view: View, base: Int = 0) {
        EdgeToEdge.fitNavigationBarsMargin(view, base)
    }

    open fun fitStatusBars(view: View, base: Int = 0) {
        EdgeToEdge.fitStatusBars(view, base)
    }

    open fun fitStatusBarsMargin(view: View, base: Int = 0) {
        EdgeToEdge.fitStatusBarsMargin(view, base)
    }

    open fun navigationBarsByHeight(view: View, baseHeight: Int = 0) {
        EdgeToEdge.navigationByHeight(view, baseHeight)
    }

    open fun statusBarsByHeight(view: View, baseHeight: Int = 0) {
        EdgeToEdge.statusBarsByHeight(view, baseHeight)
    }

    /**
     * Unlike onCreate, this always makes the status bar transparent, whatever
     * hasTranslucentStatusBar returns.
     */
    open fun resetStatusBar(isNight: Boolean, fitSystemBar: ViewGroup? = null) {
        CommonUtils.setLightStatusBar(this, !isNight)
        CommonUtils.setTransparentStatusBar(window)
        if (fitSystemBar != null) {
            EdgeToEdge.fitStatusBars(fitSystemBar)
        }
    }

    override fun getStatusBarColorInt(): Int {
        return ContextCompat.getColor(this, R.color.c1_1_start)
    }

    fun setStatusBarColor(statusColor: Int) {
        // Android applies window.statusBarColor only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusColor
    }

    /**
     * Because hasTranslucentStatusBar defaults to false, this setter and the Int and resource
     * setters below do nothing unless a subclass overrides it.
     */
    override fun setStatusBarColorDefault() {
        if (hasTranslucentStatusBar()) {
            setStatusBarColorInt(getStatusBarColorInt())
        }
    }

    override fun setStatusBarColorInt(colorInt: Int) {
        try {
            if (hasTranslucentStatusBar()) {
                val window = window
                CommonUtils.setTransparentStatusBar(window)
                CommonUtils.ensureStatusBarView(window, colorInt)
            }
        } catch (e: Throwable) {
        }
    }

    override fun setStatusBarResource(colorResID: Int) {
        try {
            if (hasTranslucentStatusBar()) {
                val window = window
                val color = ContextCompat.getColor(this, colorResID)
                CommonUtils.setTransparentStatusBar(window)
                CommonUtils.ensureStatusBarView(window, color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses return true to enable the transparent bar in onCreate and the status bar colour
     * setters above.
     */
    override fun hasTranslucentStatusBar(): Boolean {
        return false
    }
}
