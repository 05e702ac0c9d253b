package com.evdanor.scanner.pay

import android.os.Handler
import android.os.Looper
import com.evdanor.scanner.utils.UserControl

/**
 * 支付异常保底机制
 */
object PayRepairUtil {

    private val hashSet = HashSet<String>()
    /**
     * Runnables posted here run on the main thread, whatever thread posts them.
     */
    private val UI_HANDLER = Handler(Looper.getMainLooper())

    fun repairIfNeed() {
        // A purchase the store holds while the server shows no VIP yet: the server is asked once
        // more a little later, once per purchase.
        PayUtil.queryPurchases { purchases ->
            if (purchases.filter { hashSet.add(it.purchaseToken) }.isNotEmpty() && !UserControl.isVip()) {
                UI_HANDLER.postDelayed({ PayUtil.confirm {} }, 5000)
            }
        }
    }

}
