/*
 * Wraps one of thirty call sites in a single Function1, so a callback can be passed around as an
 * object. The constructor stores a target and a kind, and invoke switches on kind. It casts the
 * target and the incoming argument to the types that branch expects and passes both to a
 * static-style handler. Kinds 0 to 28 each pick a named handler, and every other kind falls
 * through to the LangSelectActivity back handler. Kind 0 is the one branch with logic of its own:
 * it checks the ad response before forwarding. A target or argument of the wrong type makes the
 * cast throw when invoke is called, not at construction.
 */
package app.ads

import android.view.View
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.databinding.ActivityScanBanknotesResultBinding
import com.evdanor.scanner.databinding.ActivityScanCoinResultBinding
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.notify.act.BasePushActivity
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity
import com.evdanor.scanner.ui.coupons.CouponsFragment
import com.evdanor.scanner.ui.create.internal.CreateSocialFragment
import com.evdanor.scanner.ui.create.internal.CreateUrlFragment
import com.evdanor.scanner.ui.create.internal.CreateWhatsappFragment
import com.evdanor.scanner.ui.guide.GuideCreateActivity
import com.evdanor.scanner.ui.guide.GuideScanActivity
import com.evdanor.scanner.ui.result.dialog.FoodsDetailsDialog
import com.evdanor.scanner.ui.result.dialog.WebBrowserDialog
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesResultActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesTipsDialog
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinTipsDialog
import com.evdanor.scanner.ui.scanentrance.ScanEntranceFragment
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptActivity
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity
import java.util.Locale

/**
 * Each instance is bound to one branch for its whole life, since kind and target are fixed at
 * construction and never reassigned.
 */
class ActionRouter(target: Any?, kind: Int) :
   Function1<Any?, Any?> {

   /**
    * This is the receiver for the chosen handler, and its required type depends on kind: for
    * example a MainActivity for kind 8 or a Bitmap for kind 7.
    */
   val target: Any? = target
   /**
    * Selects the branch in invoke; for example, kind 13 routes a View to
    * CouponsFragment.onRefreshClick.
    */
   val kind:   Int = kind

   /**
    * Returns whatever the selected handler returns; kind 0 always returns Unit.
    */
   override fun invoke(arg: Any?): Any? {
      // Kind is not range-checked, so negative values and values above 28 all reach the else
      // branch instead of failing.
      return when (this.kind) {
         0 -> {
            // A null response is allowed here and simply skips the forwarding below.
            val response = arg as AdResponse?
            if (response != null) {
               // The response is forwarded only when AdContentCheck.hasAdContent accepts it, so a
               // rejected response produces no call.
               if (AdContentCheck.hasAdContent(response)) {
                  val showCounts = com.mitavio.sdk.d0_2.a
                  val type = response.type
                  // For kind 0 the target must be an e0_2, and its e field supplies the value
                  // passed along with the response type.
                  val placementId = (this.target as com.mitavio.sdk.e0_2).e
                  com.mitavio.sdk.d0_2.d(type, placementId)
               }
            }
            // Unit is returned whether or not the forwarding call ran.
            Unit
         }
         // Kinds 1 to 6 forward to Room and SQLite helpers, so the argument is a connection,
         // database, statement or list rather than a UI value.
         1  -> AmbiguousColumnResolver.c(
            this.target as kotlin.jvm.internal.Ref.ObjectRef<*>,
            arg as java.util.List<*>
         )
         2  -> CoroutinesRoom.Companion.a(
            this.target as java.util.concurrent.Callable<*>,
            arg as androidx.sqlite.SQLiteConnection
         )
         3  -> RoomConnectionManager.a(
            this.target as RoomConnectionManager,
            arg as androidx.sqlite.db.SupportSQLiteDatabase
         )
         4  -> RoomRawQuery.b(
            this.target as Function1<*, *>,
            arg as androidx.sqlite.SQLiteStatement
         )
         5  -> RoomSQLiteQuery.a(
            this.target as RoomSQLiteQuery,
            arg as androidx.sqlite.SQLiteStatement
         )
         6  -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(
            this.target as Locale,
            arg as androidx.sqlite.db.SupportSQLiteDatabase
         )
         // The bitmap is the target and the stream is the argument, so a router can be built per
         // bitmap and invoked later with the destination stream.
         7  -> BarcodeImageProduct.writePngToStream(
            this.target as android.graphics.Bitmap,
            arg as java.io.OutputStream
         )
         // Kinds 8 to 11, 13, 17 to 20, 22, 23, 25, 26 and the else branch take a View argument,
         // so they can back click listeners.
         8  -> MainActivity.onCurrencyClick(
            this.target as MainActivity,
            arg as View
         )
         9  -> NativeIntersActivity.onCloseClicked(
            this.target as NativeIntersActivity,
            arg as View
         )
         10 -> NativeOpenActivity.onCloseClicked(
            this.target as NativeOpenActivity,
            arg as View
         )
         11 -> BasePushActivity.onViewClicked(
            this.target as BasePushActivity,
            arg as View
         )
         // Kinds 12, 21, 24 and 28 receive an OnBackPressedCallback, so they can serve back-press
         // handling.
         12 -> BusinessCardListActivity.handleBackPressed(
            this.target as BusinessCardListActivity,
            arg as androidx.activity.OnBackPressedCallback
         )
         13 -> CouponsFragment.onRefreshClick(
            this.target as CouponsFragment,
            arg as View
         )
         // Kinds 14 to 16 receive the changed text as a CharSequence.
         14 -> CreateSocialFragment.onSocialInputChanged(
            this.target as CreateSocialFragment,
            arg as CharSequence
         )
         15 -> CreateUrlFragment.onUrlInputChanged(
            this.target as CreateUrlFragment,
            arg as CharSequence
         )
         16 -> CreateWhatsappFragment.onWhatsappInputChanged(
            this.target as CreateWhatsappFragment,
            arg as CharSequence
         )
         17 -> GuideCreateActivity.onNextClick(
            this.target as GuideCreateActivity,
            arg as View
         )
         18 -> GuideScanActivity.onNextClicked(
            this.target as GuideScanActivity,
            arg as View
         )
         19 -> FoodsDetailsDialog.dismissDialogClick(
            this.target as FoodsDetailsDialog,
            arg as View
         )
         20 -> WebBrowserDialog.onViewClicked(
            this.target as WebBrowserDialog,
            arg as View
         )
         21 -> ScanBanknotesActivity.handleBackPress(
            this.target as ScanBanknotesActivity,
            arg as androidx.activity.OnBackPressedCallback
         )
         // Here the target is the result screen's view binding, not the activity; kind 25 works
         // the same way.
         22 -> ScanBanknotesResultActivity.performWatchAdClick(
            this.target as ActivityScanBanknotesResultBinding,
            arg as View
         )
         23 -> ScanBanknotesTipsDialog.onCloseClick(
            this.target as ScanBanknotesTipsDialog,
            arg as View
         )
         24 -> ScanCoinActivity.handleBackPress(
            this.target as ScanCoinActivity,
            arg as androidx.activity.OnBackPressedCallback
         )
         25 -> ScanCoinResultActivity.triggerWatchAdClick(
            this.target as ActivityScanCoinResultBinding,
            arg as View
         )
         26 -> ScanCoinTipsDialog.onCloseClick(
            this.target as ScanCoinTipsDialog,
            arg as View
         )
         // The argument must be a Float; a boxed Float passed through Function1 satisfies the
         // cast.
         27 -> ScanEntranceFragment.updateBarColorByScroll(
            this.target as FragmentScanEntranceBinding,
            arg as Float
         )
         28 -> ScanReceiptActivity.handleBackPressed(
            this.target as ScanReceiptActivity,
            arg as androidx.activity.OnBackPressedCallback
         )
         else -> LangSelectActivity.onBackClicked(
            this.target as LangSelectActivity,
            arg as View
         )
      }
   }
}
