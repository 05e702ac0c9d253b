package com.evdanor.scanner.pay

import android.app.Activity
import android.content.Context
import com.evdanor.scanner.network.entity.resp.ProductGoods
import com.evdanor.scanner.network.entity.resp.UserPower

object PayUtil {

    /**
     * Callers must handle null as well as an empty list.
     */
    var allGoods: List<ProductGoods>? = null
    const val API = "/pay/googleCheck/"


    fun init(context: Context) {

    }

    /**
     * Suspends, so it must be called from a coroutine. onCallBack may be null.
     */
    suspend fun getGoods(onCallBack: ((List<ProductGoods>) -> Unit)? = null) {

    }


    fun pay(
        act: Activity, product: ProductGoods, callback: PayCallback
    ) {

    }


    /**
     * 主动校验支付是否完成
     */
    fun checkRestore() {
        PayRepairUtil.repairIfNeed()
        // Runs with the defaults: no listener and isRecoveryVip false, so the result is not
        // reported back.
        doRepairTask()
    }

    interface RestoreListener {
        fun onFail(payStateCode: Int, detailCode: Int)
        fun onConfirmedSuccess(isVIP:Boolean)
        fun onNoOrder()
    }

    fun doRepairTask(
        callBack: RestoreListener? = null,
        isRecoveryVip:Boolean = false,
    ) {

    }



    interface PayCallback {
        fun onGooglePaySuccess()
        fun onConfirmedSuccess(userPower: UserPower)
        fun onFail(payStateCode: Int, detailCode: Int)
    }
}
