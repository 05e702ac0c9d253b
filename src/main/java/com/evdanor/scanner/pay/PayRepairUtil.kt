package com.evdanor.scanner.pay

import android.os.Handler
import android.os.Looper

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

    }

}
