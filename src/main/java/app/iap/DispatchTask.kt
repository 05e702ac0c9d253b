/*
 * Packs a deferred call into a Runnable. A constructor stores an integer selector and three
 * untyped values, and run() later switches on the selector, casts the values to the types that
 * branch expects and makes the call. Selectors 0 to 2 run in-app purchase queries through a
 * PreloadManager or reflective billing-client wrappers, under CrashGuard checks. Selector 3 feeds
 * a supplied Task into a TaskCompletionSource, and the rest forward to static helpers of camera,
 * audio, work-manager and ad libraries. Because the fields are untyped, whoever builds the task
 * must pair each selector with values of exactly the types its branch casts to.
 */
package app.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r1
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0
import com.applovin.impl.x6_2
import com.applovin.impl.y1_2
import com.applovin.impl.y7_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1rSDK
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import crashguard.CrashGuard

import taskutil.CompletionForwarder
import taskutil.TaskSupplier

import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred calls, chosen by [kind],
 * with the stored [owner], [second] and [third] values.
 */
class DispatchTask : Runnable {
    /**
     * Selector read by run(). Values 0 to 28 pick their own branch, and any other value falls to
     * the else branch, including the 29 set by the three-argument constructor.
     */
    @JvmField
    val kind: Int
    /**
     * Usually the receiver or first argument of the chosen call. Branch 0 instead reads a Ref
     * holder here.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(owner: AFb1rSDK?, context: Context?, intent: Intent?) {
        // Nothing matches 29 before the else branch. The assignments store the Context in third
        // and the Intent in second, which is the crossed order the else branch reads them back in.
        kind = 29
        this.owner = owner
        third = context
        second = intent
    }

    /**
     * Note that kind is the third parameter, as in IapLogger's DispatchTask(ref, version, 0,
     * context).
     */
    constructor(owner: Any?, second: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.owner = owner
        this.second = second
        this.third = third
    }

    override fun run() {
        // In every branch the casts run outside any try, so a value of the wrong type throws
        // ClassCastException out of run().
        when (kind) {
            0 -> {
                // The Ref is read rather than a manager captured earlier, so this branch uses
                // whatever element the creator left in it.
                val manager = owner as Ref.ObjectRef<*>
                val type = second as InAppPurchaseUtils.BillingClientVersion
                val context = third as Context
                // If CrashGuard has flagged IapLogger, the query is skipped; throwables below are
                // reported under IapLogger, which builds this branch.
                if (CrashGuard.isObjectCrashing(IapLogger::class.java)) {
                    return
                }
                // IapLogger passes this task to the INAPP query, so this chains a SUBS query. Its
                // IapQueryListener gets 1 as the last argument, where IapLogger's in-app-only path
                // passes 0.
                try {
                    (manager.element as PreloadManager).queryPurchases(InAppPurchaseUtils.IAPProductType.SUBS, IapQueryListener(type, context, 1))
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(t, IapLogger::class.java)
                }
            }

            1 -> {
                // Branches 1 and 2 report failures under the class that owns the wrapper, and
                // under the wrapper instance itself for receiver lookups.
                val owner = this.owner as BidReportTask
                val originalPurchaseString = second as InAppPurchaseUtils.IAPProductType
                val onSuccessRunnable = third as Runnable
                if (CrashGuard.isObjectCrashing(BidReportTask::class.java)) {
                    return
                }
                try {
                    // A dynamic proxy implements the billing listener interface loaded by the
                    // wrapper, and QueryResponseHandler receives its callbacks together with the
                    // product type and the success runnable.
                    val callback = Proxy.newProxyInstance(owner.listenerClass.classLoader, arrayOf(owner.listenerClass), QueryResponseHandler(owner, originalPurchaseString, onSuccessRunnable))
                    val clazz = owner.billingClientClass
                    val method = owner.queryMethod
                    // The receiver is looked up under its own CrashGuard check. If the owner is
                    // flagged or billingClient throws, the result is null and null is passed on as
                    // the receiver.
                    val invokeObject = if (CrashGuard.isObjectCrashing(owner)) {
                        null
                    } else {
                        try {
                            owner.billingClient
                        } catch (t: Throwable) {
                            CrashGuard.handleThrowable(t, owner)
                            null
                        }
                    }
                    // The query method is called reflectively with the product type's n value and
                    // the proxy as its arguments.
                    ReflectionUtils.invokeMethod(clazz, method, invokeObject, originalPurchaseString.n, callback)
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(t, BidReportTask::class.java)
                }
            }

            2 -> {
                val owner = this.owner as BidLossTask
                val originalPurchaseString = second as InAppPurchaseUtils.IAPProductType
                val onSuccessRunnable = third as Runnable
                if (CrashGuard.isObjectCrashing(BidLossTask::class.java)) {
                    return
                }
                try {
                    // This is the same proxy scheme as branch 1, but the handler is a
                    // ShowErrorTask that holds the product type and runnable in an array, with
                    // mode 1.
                    val callback = Proxy.newProxyInstance(
                        owner.listenerClass.classLoader,
                        arrayOf(owner.listenerClass),
                        ShowErrorTask(owner, arrayOf<Any?>(originalPurchaseString, onSuccessRunnable), 1)
                    )
                    val clazz = owner.billingClientClass
                    val method = owner.queryMethod
                    val invokeObject = if (CrashGuard.isObjectCrashing(owner)) {
                        null
                    } else {
                        try {
                            owner.billingClient
                        } catch (t: Throwable) {
                            CrashGuard.handleThrowable(t, owner)
                            null
                        }
                    }
                    // Build the query parameters for the product type
                    val invokeObject2 = if (CrashGuard.isObjectCrashing(owner)) {
                        null
                    } else {
                        try {
                            // The params object is built in three reflective steps: a static
                            // builder factory with a null receiver, setting the product type's n
                            // on the builder, then the build method. A throw at any step makes the
                            // params null.
                            val purchaseClientImpl = ReflectionUtils.invokeMethod(owner.paramsClass, owner.newParamsBuilderMethod, null)
                            val purchaseHistoryParams = ReflectionUtils.invokeMethod(owner.paramsBuilderClass, owner.setProductTypeMethod, purchaseClientImpl, originalPurchaseString.n)
                            ReflectionUtils.invokeMethod(owner.paramsBuilderClass, owner.buildParamsMethod, purchaseHistoryParams)
                        } catch (t: Throwable) {
                            CrashGuard.handleThrowable(t, owner)
                            null
                        }
                    }
                    // Unlike branch 1, the query receives the built params object rather than the
                    // product type's n directly.
                    ReflectionUtils.invokeMethod(clazz, method, invokeObject, invokeObject2, callback)
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(t, BidLossTask::class.java)
                }
            }

            3 -> {
                val taskSupplier = owner as TaskSupplier
                val executor = second as ExecutorService
                // tcs always receives the outcome. CompletionForwarder with mode 2 is attached as
                // a continuation on executor, and an Exception thrown synchronously by call()
                // fails tcs directly.
                val tcs = third as TaskCompletionSource<Any>
                try {
                    (taskSupplier.call() as Task<Any?>).continueWith(executor, CompletionForwarder(2, tcs))
                } catch (exception: Exception) {
                    tcs.setException(exception)
                }
            }

            4 -> {
                // Branches 4 to 28 each pass the three values straight to one static helper, with
                // owner as the first argument.
                DefaultSurfaceProcessor.m(owner as DefaultSurfaceProcessor, second as Runnable, third as Runnable)
            }

            5 -> {
                InternalImageProcessor.b(owner as InternalImageProcessor, second as ImageProcessor.Request, third as CallbackToFutureAdapter.Completer<*>)
            }

            6 -> {
                SurfaceProcessorNode.a(owner as SurfaceProcessorNode, second as SurfaceEdge, third as Map.Entry<*, *>)
            }

            7 -> {
                DualSurfaceProcessor.a(owner as DualSurfaceProcessor, second as Runnable, third as Runnable)
            }

            8 -> {
                AudioSource.b(owner as AudioSource, second as Executor, third as AudioSource.AudioSourceCallback)
            }

            9 -> {
                // The argument order differs from branch 8: here the callback comes before the
                // executor.
                BufferedAudioStream.e(owner as BufferedAudioStream, second as AudioStream.AudioStreamCallback, third as Executor)
            }

            10 -> {
                // Here owner is a SettableFuture, not a WorkerUpdater.
                WorkerUpdater.b(owner as SettableFuture<*>, second as WorkManagerImpl, third as WorkRequest)
            }

            11 -> {
                com.anythink.core.common.r.a.a_2.b(
                    owner as com.anythink.core.common.r.a.a_2,
                    second as SharedPreferences.OnSharedPreferenceChangeListener,
                    third as String
                )
            }

            12 -> {
                a1_2.c(owner as a1_2, second as com.applovin.impl.sdk.ad.b_2, third as CustomTabsSession)
            }

            13 -> {
                a1_2.a(owner as a1_2, second as List<*>, third as CustomTabsSession)
            }

            14 -> {
                com.applovin.impl.adview.a_2.o(owner as com.applovin.impl.adview.a_2, second as String, third as String)
            }

            15 -> {
                d5_2.e(owner as d5_2, second as r4_2, third as q4_2.a_2)
            }

            16 -> {
                g4.a(owner as g4, second as Executor, third as g4.b_2)
            }

            17 -> {
                // Here owner is the MaxAdReviewListener itself, not an instance of l2_2.
                l2_2.B(owner as MaxAdReviewListener, second as String, third as MaxAd)
            }

            18 -> {
                MaxAdViewImpl.m(owner as MaxAdViewImpl, second as com.applovin.impl.mediation.ads.a_2.a_3, third as com.applovin.impl.h)
            }

            19 -> {
                MaxFullscreenAdImpl.b_2.a(owner as MaxFullscreenAdImpl.b_2, second as String, third as MaxError)
            }

            20 -> {
                r1.o(owner as r1, second as com.applovin.impl.b_2, third as g4)
            }

            21 -> {
                s3_2.d(owner as s3_2, second as String, third as Runnable)
            }

            22 -> {
                s3_2.g(owner as s3_2, second as View, third as List<*>)
            }

            23 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    owner as com.applovin.impl.sdk.network.b_2,
                    second as com.applovin.impl.sdk.network.d_2,
                    third as AppLovinPostbackListener
                )
            }

            24 -> {
                // Here owner is cast to com.applovin.impl.sdk.k_2, not to ImageViewUtils, and the
                // same holds for branch 26 with x6_2.
                ImageViewUtils.g(owner as com.applovin.impl.sdk.k_2, second as Bitmap, third as ImageView)
            }

            25 -> {
                u0.b(owner as u0, second as q0_2, third as Activity)
            }

            26 -> {
                x6_2.b(owner as com.applovin.impl.sdk.k_2, second as String, third as com.applovin.impl.sdk.ad.b_2)
            }

            27 -> {
                y7_2.f(owner as y7_2, second as com.applovin.impl.sdk.network.e, third as AppLovinPostbackListener)
            }

            28 -> {
                z1_2.b(owner as z1_2, second as y1_2, third as List<*>)
            }

            else -> {
                // This branch is reached by kind 29 and by any unmapped selector. third and second
                // are passed in this order so the Context again comes before the Intent.
                AFb1rSDK.a(owner as AFb1rSDK, third as Context, second as Intent)
            }
        }
    }
}
