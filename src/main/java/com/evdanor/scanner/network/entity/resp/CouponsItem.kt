/*
 * Serializable server coupon with a local update time, an expiry check against NetTime, and a
 * composite key.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.evdanor.scanner.utils.NetTime
import java.io.Serializable

data class CouponsItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("expire_time")
    val expireTime: Long,
):Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts at 0.
     */
    var updateLocalTime:Long= 0L
    /**
     * Counts as expired once NetTime.getTimeMillis() equals or passes expireTime.
     */
    fun isExpired():Boolean{
        return NetTime.getTimeMillis()>=expireTime
    }
    /**
     * For code "A1", type 2 and id 7, this gives "A1_2_7".
     */
    fun obtainUniqueKey():String{
        return "${code}_${type}_${id}"
    }
}
