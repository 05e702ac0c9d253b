/*
 * Works as a callback that receives a Bitmap. It holds arguments gathered earlier and, when the
 * icon bitmap arrives, forwards them with it to the banknote or coin routine that type selects.
 */
package com.evdanor.scanner.notify.impl

import android.graphics.Bitmap
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.PloyEntity
import kotlin.jvm.internal.Ref

class InfoBitmapHandler(
    private val data: CurrencyItem,
    private val dateString: String,
    private val clazz: BaseImpl,
    private val entity: PloyEntity,
    private val showBtn: Boolean,
    private val isOpenImg: Ref.BooleanRef,
    private val type: Int
) : (Bitmap) -> Unit {
    override fun invoke(iconBitmap: Bitmap) {
        // Type 0 needs clazz to be a BanknotesInfoImpl, and any other value needs a CoinInfoImpl.
        // A mismatch throws ClassCastException.
        when (type) {
            0 -> BanknotesInfoImpl.Execute2.showCurrencyNotification(
                data, dateString, clazz as BanknotesInfoImpl, entity, showBtn, isOpenImg,
                iconBitmap
            )
            else -> CoinInfoImpl.Execute2.showPushNotification(
                data, dateString, clazz as CoinInfoImpl, entity, showBtn,
                isOpenImg, iconBitmap
            )
        }
    }
}
