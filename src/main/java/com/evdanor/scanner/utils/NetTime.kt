package com.evdanor.scanner.utils

import app.util3.ServerClock

/**
 * 获取时间相关，例如当前服务器ServerClock.now()
 */
object NetTime {
    /**
     * Milliseconds come from ServerClock.now(), not the device clock.
     */
    fun getTimeMillis(): Long = ServerClock.now()

    /** The same clock as [getTimeMillis], for callers that read it as a property. */
    val timeMillis: Long
        @JvmName("timeMillis") get() = ServerClock.now()
}
