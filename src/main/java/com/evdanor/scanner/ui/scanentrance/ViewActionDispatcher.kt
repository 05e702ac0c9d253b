/*
 * Routes one shared callback to fifteen UI handlers across the scanning screens, widgets and
 * dialogs. Each instance fixes a kind and two captured values, target and arg, when it is created.
 * When the callback later fires with its receiver, the kind picks the handler, and the three
 * values are cast to that handler's parameter types and passed in order. The handler's return
 * value comes back unchanged, so one class can serve as a click listener, a text or amount
 * callback, a boolean result or an event observer.
 */
package com.evdanor.scanner.ui.scanentrance

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.databinding.ActivityLanSelectBinding
import com.evdanor.scanner.databinding.ActivityScanFoodDetailBinding
import com.evdanor.scanner.databinding.DialogBusinessEditBinding
import com.evdanor.scanner.databinding.FragmentScanBinding
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.ui.businesscard.edit.dialog.BusinessCardEditDialog
import com.evdanor.scanner.ui.scanfood.ScanFoodDetailActivity
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity
import com.evdanor.scanner.ui.scanning.BaseScanCodeFragment
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultViewModel
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import com.evdanor.scanner.ui.widget.AlarmWeatherView
import com.evdanor.scanner.ui.widget.CurrencyInfoView
import com.evdanor.scanner.ui.widget.HotNewsView
import com.evdanor.scanner.ui.widget.SleepNewWeatherView
import java.io.File
import kotlin.jvm.internal.Ref

// Shared callback that forwards to one of several handlers, chosen by kind.
class ViewActionDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts are not checked against kind when the object is built. If a kind's expected types
     * do not match target, arg or receiver, a ClassCastException is thrown only when invoke runs,
     * and a null value cast to a non-null type fails the same way.
     */
    override fun invoke(receiver: Any?): Any? {
        // The order of the two captured values differs per kind. For example, kind 2 takes target
        // as the File and arg as the ScanPdfResultActivity, while kind 3 takes the activity as
        // target and a PdfDoc as arg.
        when (kind) {
            0 -> return ScanEntranceFragment.onReceiptClick(target as FragmentScanEntranceBinding, arg as ScanEntranceFragment, receiver as View)
            1 -> return ScanFoodDetailActivity.onBackClick(target as ActivityScanFoodDetailBinding, arg as ScanFoodDetailActivity, receiver as View)
            2 -> return ScanPdfResultActivity.onFileClick(target as File, arg as ScanPdfResultActivity, receiver as View)
            3 -> return ScanPdfResultActivity.onPdfDocClick(target as ScanPdfResultActivity, arg as PdfDoc, receiver as View)
            4 -> return BaseScanCodeFragment.onCameraSwitchClick(target as BaseScanCodeFragment, arg as FragmentScanBinding, receiver as View)
            5 -> return BaseScanCodeFragment.onSopClick(target as BaseScanCodeFragment, arg as String, receiver as View)
            // Kind 6 casts its receiver to String and passes it with the receipt field, unlike the
            // View receivers used by most branches.
            6 -> return ScanReceiptResultActivity.onAmountEntered(target as ScanReceiptResultActivity, arg as ScanReceiptResultViewModel.ReceiptAmountField, receiver as String)
            7 -> return LangSelectActivity.onGuideNextClicked(target as ActivityLanSelectBinding, arg as LangSelectActivity, receiver as View)
            // Kind 8 takes a Boolean receiver and shares a Ref.BooleanRef captured in arg, a
            // mutable flag that the creator and the handler both see across calls.
            8 -> return SplashBaseActivity.requestConsentThenAds(target as SplashBaseActivity, arg as Ref.BooleanRef, receiver as Boolean)
            9 -> return AlarmWeatherView.onLocationRefresh(target as AlarmWeatherView, arg as LifecycleOwner, receiver as LocationRefreshTypeEvent)
            10 -> return CurrencyInfoView.onMoreClick(target as Context, arg as CurrencyInfoView, receiver as View)
            11 -> return HotNewsView.HotNewsAdapter.openNewsDetails(target as BaseViewHolder, arg as HotNewsView.MultiItem, receiver as View)
            12 -> return SleepNewWeatherView.onLocationRefreshEvent(target as SleepNewWeatherView, arg as LifecycleOwner, receiver as LocationRefreshTypeEvent)
            // Kind 13 forwards text changes as a CharSequence. Any kind outside 0 to 13, including
            // negative values, falls through to the next branch, which resets the logo with a View
            // receiver.
            13 -> return BusinessCardEditDialog.onTextChanged(target as BusinessCardEditDialog, arg as ContentType, receiver as CharSequence)
            else -> return BusinessCardEditDialog.resetLogo(target as BusinessCardEditDialog, arg as DialogBusinessEditBinding, receiver as View)
        }
    }
}
