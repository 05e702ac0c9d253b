/*
 * Starts purchase logging for a billing client version and later turns the collected purchase
 * details into logged events. startIapLogging picks the billing wrapper for the version and
 * queries in-app purchases, optionally chaining a subscription query through a DispatchTask.
 * logPurchases reads the wrappers' static purchase and detail maps, hands each to
 * PurchaseLogManager and then clears the purchase maps, so it has to run after the queries have
 * filled them.
 */
package app.iap

import android.content.Context

import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.integrity.a_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.n_2

import crashguard.CrashGuard

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

object IapLogger {
    /**
     * Once true, startIapLogging returns at once. The shown code sets it only when no wrapper was
     * obtained.
     */
    @JvmField
    val loggingStarted = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun startIapLogging(context: Context, purchaseType: InAppPurchaseUtils.BillingClientVersion) {
        if (CrashGuard.isObjectCrashing(IapLogger::class.java)) {
            return
        }
        try {
            if (loggingStarted.get()) {
                return
            }

            val preloadManagerRef = Ref.ObjectRef<PreloadManager?>()
            // Only V2_V4 and V5_V7 map to a wrapper. Any other version, or a null from
            // getOrCreateInstance, leaves the ref null.
            if (purchaseType == InAppPurchaseUtils.BillingClientVersion.V2_V4) {
                preloadManagerRef.element = BidReportTask.Companion.getOrCreateInstance(context)
            } else if (purchaseType == InAppPurchaseUtils.BillingClientVersion.V5_V7) {
                preloadManagerRef.element = BidLossTask.Companion.getOrCreateInstance(context)
            }
            if (preloadManagerRef.element == null) {
                loggingStarted.set(true)
                return
            }

            // The chained INAPP-then-SUBS path needs subscription auto-logging enabled, plus
            // either a_2.isEnabled() false or a V2_V4 client. For example, a V5_V7 client with a_2
            // enabled takes the in-app-only path.
            if (n_2.isEnabled(FeatureManager.Feature.AndroidIAPSubscriptionAutoLogging) &&
                (!a_2.isEnabled() || purchaseType == InAppPurchaseUtils.BillingClientVersion.V2_V4)
            ) {
                // The Ref itself goes to DispatchTask branch 0, which reads element again when it
                // runs.
                preloadManagerRef.element?.queryPurchases(
                    InAppPurchaseUtils.IAPProductType.INAPP,
                    DispatchTask(preloadManagerRef, purchaseType, 0, context)
                )
            } else {
                preloadManagerRef.element?.queryPurchases(
                    InAppPurchaseUtils.IAPProductType.INAPP,
                    IapQueryListener(purchaseType, context, 0)
                )
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, IapLogger::class.java)
        }
    }

    fun logPurchases(
        purchaseType: InAppPurchaseUtils.BillingClientVersion,
        applicationId: String
    ) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            // The first-launch flag is read once and reused for migration, for both filter calls
            // and for the final update, so all of them agree within one call.
            val firstAppLaunchWithNewIAP = PurchaseLogManager.getIsFirstAppLaunchWithNewIAP()
            // Migrate old cache history if first app launch with new IAP logic
            if (firstAppLaunchWithNewIAP) {
                PurchaseLogManager.migrateOldCacheHistory()
            }
            if (purchaseType == InAppPurchaseUtils.BillingClientVersion.V2_V4) {
                val v2v4Wrapper = BidReportTask.Companion
                // false marks the in-app map and true the subscription map. Both are paired with
                // the same detail map.
                PurchaseLogManager.filterPurchaseLogging(
                    v2v4Wrapper.getIapPurchaseDetailsMap(), v2v4Wrapper.getSkuDetailsMap(), false, applicationId, purchaseType, firstAppLaunchWithNewIAP
                )
                PurchaseLogManager.filterPurchaseLogging(
                    v2v4Wrapper.getSubsPurchaseDetailsMap(), v2v4Wrapper.getSkuDetailsMap(), true, applicationId, purchaseType, firstAppLaunchWithNewIAP
                )
                // Only the purchase maps are cleared, so a second call without new queries logs
                // nothing more, while the detail maps are kept.
                v2v4Wrapper.getIapPurchaseDetailsMap().clear()
                v2v4Wrapper.getSubsPurchaseDetailsMap().clear()
            } else {
                val v5v7Wrapper = BidLossTask.Companion
                PurchaseLogManager.filterPurchaseLogging(
                    v5v7Wrapper.getIapPurchaseDetailsMap(), v5v7Wrapper.getProductDetailsMap(), false, applicationId, purchaseType, firstAppLaunchWithNewIAP
                )
                PurchaseLogManager.filterPurchaseLogging(
                    v5v7Wrapper.getSubsPurchaseDetailsMap(), v5v7Wrapper.getProductDetailsMap(), true, applicationId, purchaseType, firstAppLaunchWithNewIAP
                )
                v5v7Wrapper.getIapPurchaseDetailsMap().clear()
                v5v7Wrapper.getSubsPurchaseDetailsMap().clear()
            }
            // This is recorded only after both maps were processed, so a throw earlier in this
            // call skips it.
            if (firstAppLaunchWithNewIAP) {
                PurchaseLogManager.setAppHasBeenLaunchedWithNewIAP()
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}
