/*
 * Wraps one of three launch calls in a zero-argument function object, so the same class can be
 * handed out as any of those callbacks. The constructor fields are stored loosely typed and are
 * cast to the selected call's parameter types only when invoked.
 */
package com.evdanor.scanner.ui.currencyinfo

import android.content.Context

import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.FoodInfoItem
import com.evdanor.scanner.ui.foodinfo.FoodInfoDetailActivity
import com.evdanor.scanner.ui.scanentrance.ScanEntranceFragment

import entrance.EntranceAction
import functions.FunctionDelegate

import java.io.Serializable

import kotlin.jvm.internal.Ref

// Shared body of three callbacks; [fifth] selects which one runs.
class DispatchFunction0(
    val first: Any,
    val second: Any,
    val third: Serializable,
    val fourth: FunctionDelegate,
    val fifth: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any value other than 0 or 1 falls through to the scan entrance handler, which reads
        // third as a Ref.FloatRef and fourth as an EntranceAction.
        return when (fifth) {
            // 0 opens the currency detail screen; a field that is not of the expected type throws
            // ClassCastException here.
            0 -> CurrencyInfoDetailActivity.launchActivity(
                first as Context,
                second as CurrencyItem,
                third as String,
                fourth as () -> Unit,
            )

            // 1 opens the food detail screen with the same argument layout.
            1 -> FoodInfoDetailActivity.startDetailActivity(
                first as Context,
                second as FoodInfoItem,
                third as String,
                fourth as () -> Unit,
            )

            else -> ScanEntranceFragment.handleEntranceAction(
                first as FragmentScanEntranceBinding,
                second as ScanEntranceFragment,
                third as Ref.FloatRef,
                fourth as EntranceAction,
            )
        }
    }
}
