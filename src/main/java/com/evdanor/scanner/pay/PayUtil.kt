/*
 * Sells subscriptions through the Play billing client and leaves VIP status to the server.
 * getGoods takes goods from the server, caches them and overlays the store's prices. pay looks up
 * store details, keeps its callback and opens the purchase screen; the client's listener hands the
 * outcome to that callback, then asks the server through confirm. queryPurchases and confirm also
 * serve the restore path. init must run first.
 */
package com.evdanor.scanner.pay

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.resp.ProductGoods
import com.evdanor.scanner.network.entity.resp.UserPower
import com.evdanor.scanner.network.request
import com.evdanor.scanner.utils.UserControl
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PayUtil {

    /**
     * Server goods kept for the process; getGoods writes store prices into these same objects, so
     * later reads see them.
     */
    var allGoods: List<ProductGoods>? = null
    const val API = "/pay/googleCheck/"

    /** payStateCode of PayCallback/RestoreListener.onFail: the step that failed; detailCode is the store's response code. */
    const val STATE_NO_PRODUCT = 1
    const val STATE_LAUNCH = 2
    const val STATE_PURCHASE = 3
    const val STATE_CONFIRM = 4

    /**
     * Set by init; any store call before it throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Held from launching a purchase until its first update; a newer pay replaces it.
     */
    private var payCallback: PayCallback? = null

    fun init(context: Context) {
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    suspend fun getGoods(onCallBack: ((List<ProductGoods>) -> Unit)? = null) {
        // Reuses allGoods when non-empty; an empty cache or a null server answer leads to a fetch,
        // and an empty result is cached and fetched again next time.
        val goods = allGoods?.takeIf { it.isNotEmpty() }
            ?: NetApi.request { queryPayGoods() }.data?.goods.orEmpty().also { allGoods = it }
        // The store's own prices replace the server's where the store answers.
        for (d in queryDetails(goods)) {
            // Only the first offer is read, and its last pricing phase, e.g. the recurring price
            // after a trial phase; details without offers are skipped.
            val phase = d.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull() ?: continue
            // Every server entry sharing the product id gets the price, in place.
            goods.filter { it.productId == d.productId }.forEach {
                it.formattedPrice = phase.formattedPrice
                it.priceAmountMicros = phase.priceAmountMicros
            }
        }
        onCallBack?.invoke(goods)
    }

    /** Connects to the store when needed; [onSetup] hears the setup's result. */
    private fun connect(onSetup: (BillingResult) -> Unit) {
        if (billingClient.isReady) {
            // When already connected, answers at once with a made-up OK result instead of
            // reconnecting.
            return onSetup(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build())
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) = onSetup(result)
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** The store's details of the goods; empty when the store can't be reached. */
    private suspend fun queryDetails(goods: List<ProductGoods>): List<ProductDetails> = suspendCoroutine { cont ->
        if (goods.isEmpty()) return@suspendCoroutine cont.resume(emptyList())
        // The setup result is not checked; the query runs whatever it was.
        connect {
            val products = goods.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it.productId).setProductType(ProductType.SUBS).build()
            }
            // The response code is ignored: the continuation resumes with whatever list the store
            // returns.
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
                cont.resume(list)
            }
        }
    }

    /** The store's subscription purchases of this account; empty when the store can't be reached. */
    fun queryPurchases(onResult: (List<Purchase>) -> Unit) {
        connect {
            // Keeps only PURCHASED ones, so pending purchases count as none.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { _, list ->
                onResult(list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
        }
    }

    fun pay(
        act: Activity, product: ProductGoods, callback: PayCallback
    ) {
        AppScope.launch(Dispatchers.Main) {
            val details = queryDetails(listOf(product)).firstOrNull()
            // Buys with the first offer, the same one whose price getGoods shows.
            val offer = details?.subscriptionOfferDetails?.firstOrNull()
            if (details == null || offer == null) {
                return@launch callback.onFail(STATE_NO_PRODUCT, BillingResponseCode.ITEM_UNAVAILABLE)
            }
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offer.offerToken).build()
                ))
                // The server ties the store's purchase to this user by it.
                .setObfuscatedAccountId(UserControl.getUserId())
                .build()
            // Set before launching so onPurchasesUpdated, which fires later, finds it.
            payCallback = callback
            val result = billingClient.launchBillingFlow(act, params)
            if (result.responseCode != BillingResponseCode.OK) {
                payCallback = null
                callback.onFail(STATE_LAUNCH, result.responseCode)
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Updates with no waiting callback are dropped; clearing it first means each callback
        // hears one outcome at most.
        val callback = payCallback ?: return
        payCallback = null
        // A cancel or error reports the store's code; OK with no purchases reports STATE_PURCHASE
        // with OK (0).
        if (result.responseCode != BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            return callback.onFail(STATE_PURCHASE, result.responseCode)
        }
        callback.onGooglePaySuccess()
        // A server failure has no store code, so detailCode is 0.
        confirm { power -> if (power != null) callback.onConfirmedSuccess(power) else callback.onFail(STATE_CONFIRM, 0) }
    }

    /** VIP comes from the server alone: asks it for the user's power, null when it can't answer. */
    fun confirm(onResult: (UserPower?) -> Unit) {
        AppScope.launch {
            UserControl.checkUserPower({ onResult(it) }, { onResult(null) })
        }
    }

    /**
     * 主动校验支付是否完成
     */
    fun checkRestore() {
        // Both steps query the store separately; doRepairTask runs here with no listener, so it
        // only asks the server.
        PayRepairUtil.repairIfNeed()
        doRepairTask()
    }

    interface RestoreListener {
        fun onFail(payStateCode: Int, detailCode: Int)
        /**
         * isVIP is read from UserControl after the server answers, not from the returned power.
         */
        fun onConfirmedSuccess(isVIP:Boolean)
        fun onNoOrder()
    }

    fun doRepairTask(
        callBack: RestoreListener? = null,
        isRecoveryVip:Boolean = false,
    ) {
        // No purchases means onNoOrder without asking the server; otherwise confirm decides, and a
        // null power becomes STATE_CONFIRM with detailCode 0.
        queryPurchases { purchases ->
            if (purchases.isEmpty()) {
                callBack?.onNoOrder()
            } else confirm { power ->
                if (power == null) callBack?.onFail(STATE_CONFIRM, 0) else callBack?.onConfirmedSuccess(UserControl.isVip())
            }
        }
    }



    /**
     * Order of calls: onFail alone before or during the purchase; or onGooglePaySuccess, then
     * onConfirmedSuccess or onFail with STATE_CONFIRM.
     */
    interface PayCallback {
        fun onGooglePaySuccess()
        fun onConfirmedSuccess(userPower: UserPower)
        fun onFail(payStateCode: Int, detailCode: Int)
    }
}
