/*
 * Reports ad revenue to Firebase and AppsFlyer through EventReport, keeping running totals in
 * MMKV. The totals are scaled by getRevenue before they are compared with thresholds. report adds
 * each payout to five stored totals. It then fires one-off milestone events during the first 24
 * hours after install, and bucket events that reset their own total. reportAdShowed logs a single
 * impression, counts interstitial and native shows during the first day, and calls nowPost last.
 * launch turns the second and third app launch on the first day into one-off events.
 */
package com.evdanor.scanner.report

import com.google.firebase.analytics.FirebaseAnalytics
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.utils.MMKVUtils
import android.os.Bundle
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import poly.ad.core.ADType
import poly.ad.model.Platform

object RevenueReport {
    fun report(revenue: Double) {
        // Each key is a separate running total. RevenueAll and Revenue002 are only ever added to
        // here, while the other three are set back to zero below once their threshold fires.
        setCache("RevenueAll", getCache("RevenueAll") + revenue)
        setCache("Revenue", getCache("Revenue") + revenue)
        setCache("Revenue001", getCache("Revenue001") + revenue)
        setCache("Revenue002", getCache("Revenue002") + revenue)
        setCache("Revenue005", getCache("Revenue005") + revenue)

        // Totals are stored unscaled and divided by 1000 through getRevenue. A total at or below
        // zero skips the division and counts as 0.0, so a Revenue001 total of 12 gives sum2 =
        // 0.012.
        val sum1 = if (getCache("RevenueAll") > 0) getRevenue(getCache("RevenueAll")) else 0.0
        val sum = if (getCache("Revenue") > 0) getRevenue(getCache("Revenue")) else 0.0
        val sum2 = if (getCache("Revenue001") > 0) getRevenue(getCache("Revenue001")) else 0.0
        val sum3 = if (getCache("Revenue005") > 0) getRevenue(getCache("Revenue005")) else 0.0

        val isIn24 = isIn24()
        // Each list entry is a decimal threshold string, and r.toFloat() throws if an entry is not
        // numeric. For "0.5" the event is Ad_Revenue_05, sent with the lifetime total once that
        // total reaches 0.5 inside the first day.
        FirebaseHelper.reportRevenueList.forEach { r ->
            val event = Ad_Revenue + r.replace(".", "", false)
            if (sum1 >= r.toFloat() && isIn24) {
                val b = Bundle().apply {
                    putString("currency", "USD")
                    putFloat("value", sum1.toFloat())
                }
                EventReport.trackOnlyOne(event, true, b)
            }
        }
        // A bucket that reaches its threshold is reported with its whole value and then reset. So
        // 0.012 fires troas0_01 and restarts from zero, while 0.008 is kept and keeps
        // accumulating.
        if (sum2 >= 0.01) {
            val b = Bundle().apply {
                putString("currency", "USD")
                putFloat("value", sum2.toFloat())
            }
            EventReport.trackFirebase(troas0_01, b)
            setCache("Revenue001", 0.0)
        }
        if (sum3 >= 0.05) {
            val b = Bundle().apply {
                putString("currency", "USD")
                putFloat("value", sum3.toFloat())
            }
            EventReport.trackFirebase(troas0_05, b)
            setCache("Revenue005", 0.0)
        }
        if (sum >= 0.1) {
            val b = Bundle().apply {
                putString("currency", "USD")
                putFloat("value", sum.toFloat())
            }
            EventReport.trackFirebase(troas0_1, b)
            setCache("Revenue", 0.0)
        }
    }

    fun reportAdShowed(
        platform: Platform,
        showType: ADType,
        placementId: String?,
        currency: String,
        revenue: Double,
        reportPingBack: Boolean = false,
        isReportAdImpression: Boolean = true
    ) {
        // This uses the same scaling as report, so 1500 becomes 1.5. One bundle serves both the
        // standard ad_impression event and the per-platform event.
        val revenue2 = getRevenue(revenue)
        val b = Bundle().apply {
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "In-house")
            putString(FirebaseAnalytics.Param.AD_SOURCE, platform.name)
            putString(FirebaseAnalytics.Param.AD_FORMAT, showType.name)
            putString(FirebaseAnalytics.Param.AD_UNIT_NAME, placementId)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putDouble(FirebaseAnalytics.Param.VALUE, revenue2)
        }
        FirebaseAnalytics.getInstance(CTX.appContext).logEvent(
            FirebaseAnalytics.Event.AD_IMPRESSION,
            b)
        EventReport.trackFirebase("ad_impression_${platform.name}", b)
        EventReport.trackAF("ad_for_fb_purchase", arrayOf(Pair("af_revenue", revenue2),
            Pair("af_currency", currency)
        ))
        // The second purchase event carries 80 percent of the scaled value, for example 1.2 when
        // the value is 1.5.
        EventReport.trackAF("ad_for_fb_purchase_red", arrayOf(Pair("af_revenue", revenue2 * 0.8),
            Pair("af_currency", currency)
        ))
        if (reportPingBack) {
            EventReport.onPingBack(showType, revenue2, platform)
        }

        // 24 * 60 * 60 * 1000L is 86,400,000 ms, the same window that isIn24() uses. The cast
        // throws if the application object is not a ScanApp.
        val isIn24 = System.currentTimeMillis() - (CTX.app as ScanApp).appFirstInstallTime < 24 * 60 * 60 * 1000L
        if (isIn24) {
            if (showType == ADType.INTER) {
                // The show counters advance only inside the first day, so counts 2 and 3 mark the
                // second and third interstitial. Shows after that leave the stored count
                // unchanged.
                val index = MMKVUtils.getInt("SHOW_INTERS_COUNT", 0) + 1
                if (index == 2) {
                    EventReport.trackOnlyOne(User_IN_02, true)
                } else if (index == 3) {
                    EventReport.trackOnlyOne(User_IN_03, true)
                }
                MMKVUtils.putInt("SHOW_INTERS_COUNT", index)
            }

            if (showType == ADType.NATIVE) {
                val index = MMKVUtils.getInt("SHOW_NATIVE_COUNT", 0) + 1
                if (index == 2) {
                    EventReport.trackOnlyOne(User_NA_02, true)
                } else if (index == 3) {
                    EventReport.trackOnlyOne(User_NA_03, true)
                }
                MMKVUtils.putInt("SHOW_NATIVE_COUNT", index)
            }
        }
        EventReport.nowPost()
    }

    fun launch() {
        val isIn24 = System.currentTimeMillis() - (CTX.app as ScanApp).appFirstInstallTime < 24 * 60 * 60 * 1000L
        // launchAppCount is read exactly as CacheControl holds it. Only the second and third
        // launches within 24 hours of install fire an event.
        if (CacheControl.launchAppCount == 2 && isIn24) {
            EventReport.trackOnlyOne(User_Open_02, true)
        }
        if (CacheControl.launchAppCount == 3 && isIn24) {
            EventReport.trackOnlyOne(User_Open_03, true)
        }
    }

    const val Ad_Revenue = "Ad_Revenue_"
    const val User_IN_02 = "User_IN_02"
    const val User_IN_03 = "User_IN_03"
    const val User_NA_02 = "User_NA_02"
    const val User_NA_03 = "User_NA_03"
    const val troas0_01 = "troas0_01"
    const val troas0_05 = "troas0_05"
    const val troas0_1 = "troas0_1"
    const val User_Open_02 = "User_Open_02"
    const val User_Open_03 = "User_Open_03"

    // Divides by 1000, keeping 9 decimal places with half-up rounding
    private fun getRevenue(revenue: Double): Double {
        // Mode 4 is the integer code BigDecimal uses for that rounding. BigDecimal(revenue) takes
        // the double's exact binary value, so the rounding at nine places trims its long
        // expansion.
        return BigDecimal(revenue).divide(BigDecimal(1000), 9, 4).toDouble()
    }

    private fun isIn24(): Boolean =
        System.currentTimeMillis() - (CTX.app as ScanApp).appFirstInstallTime < TimeUnit.HOURS.toMillis(
            24
        )

    private fun getCache(key: String) = MMKVUtils.getDouble(key)

    private fun setCache(key: String, value: Double) = MMKVUtils.putDouble(key, value)
}
