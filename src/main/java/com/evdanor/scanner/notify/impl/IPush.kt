/*
 * Declares what each push kind provides: finding its ploy for a source, running it against the
 * last push time, handling a click, and reading or saving push and click times by id.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source

interface IPush {

    fun getPloy(source: Source): PloyEntity?

    suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?>

    fun isLocalSetTime(): Boolean

    val pushType: PushType

    fun onClick(activity: Activity, intent: Intent)

    fun clearWait10()

    fun lastPushScreenLock(): Boolean

    fun lastPushClickTime(): Long

    fun savePushClickTime()

    fun minMarginDuration(): Long

    fun lastPushTime(id: Int): Long

    fun savePushTime(id: Int, isMute: Boolean)

}
