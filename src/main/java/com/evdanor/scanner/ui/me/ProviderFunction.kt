/*
 * Wraps a target and a kind in a no-argument function, so one class can serve for many lambdas.
 * invoke casts target to the type that kind expects, then either returns an object derived from it
 * or calls a static screen helper with it. Kinds 13 and 12 give an iterator over an Iterable or an
 * array, 11 opens the private shared preferences file REPORT_SHARED_PREF from the Context in
 * i4.b_2's a, and 0 to 10 forward to helpers. A target of the wrong type throws
 * ClassCastException.
 */
package com.evdanor.scanner.ui.me

import android.content.Context
import com.evdanor.scanner.databinding.ActivityCreateResultBinding
import com.evdanor.scanner.databinding.ActivityScanResultBinding
import com.evdanor.scanner.databinding.ActivityWeatherParticularsBinding
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.ui.result.BaseResultActivity
import com.evdanor.scanner.ui.result.CreateResultActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import com.evdanor.scanner.ui.scanentrance.ScanEntranceFragment
import com.evdanor.scanner.ui.scanfood.ScanFoodDetailActivity
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView
import kotlin.jvm.functions.Function0

/**
 * Shared no-argument function; [kind] selects what is produced from [target].
 */
class ProviderFunction(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // A new iterator is made on every call, so each invocation starts again at the first
            // element.
            13 -> (target as Iterable<*>).iterator()
            12 -> (target as Array<*>).iterator()

            // MODE_PRIVATE keeps the preferences file readable by this app only.
            11 -> (target as i4.b_2)
                .a
                .getSharedPreferences("REPORT_SHARED_PREF", Context.MODE_PRIVATE)

            10 -> WeatherLineChartView.runViewCallback(target as WeatherLineChartView)
            9 -> WeatherParticularsActivity.runBindingCallback(target as ActivityWeatherParticularsBinding)
            8 -> ScanReceiptResultActivity.hideNativeAdView(target as ScanReceiptResultActivity)
            7 -> ScanPdfResultActivity.runActivityCallback(target as ScanPdfResultActivity)
            6 -> ScanFoodDetailActivity.launchScanCodeScreen(target as ScanFoodDetailActivity)
            5 -> ScanEntranceFragment.hideNativeAd(target as FragmentScanEntranceBinding)
            4 -> ScanResultActivity.runBindingCallback(target as ActivityScanResultBinding)
            3 -> CreateResultActivity.hideAdPlaceholder(target as ActivityCreateResultBinding)
            2 -> BaseResultActivity.runCallback(target as com.appsflyer.a_2)
            1 -> SubscribeActivity.openPlaySubscriptions(target as SubscribeActivity)
            // Kinds outside 0 to 13, for example 14 or -1, fall to the else branch, which returns
            // target itself rather than failing.
            0 -> BaseMeFragment.hideAdView(target as BaseMeFragment)
            else -> target
        }
    }

}
