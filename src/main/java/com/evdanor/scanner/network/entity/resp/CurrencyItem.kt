/*
 * Describes one coin as Gson decodes it from the currency responses, with image URLs, issuer and
 * physical measurements, and implements Serializable so it can go through Java object streams.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CurrencyItem(
    // 钱币唯一id
    @SerializedName("id") val id: Int,
    // 正面图片
    @SerializedName("obverse_url") val obverseUrl: String,
    // 反面图片
    @SerializedName("reverse_url") val reverseUrl: String,
    // 发行类型
    @SerializedName("type") val type: Int,
    // 名称
    @SerializedName("name") val name: String,
    // 发币国家或地区
    @SerializedName("issuer") val issuer: String,
    // 年份时期
    @SerializedName("period") val period: String,
    // 材质
    @SerializedName("material") var material: String,
    // 年份
    @SerializedName("year") var year: String,
    // 重量
    @SerializedName("weight") var weight: String,
    // 直径
    @SerializedName("diameter") var diameter: String,
    // 厚度
    @SerializedName("thickness") var thickness: String

) : Serializable
{
    // The key joins type and id with an underscore, so coins sharing an id but differing in type
    // stay distinct: type 2 with id 15 gives "2_15". With no backing field, it is rebuilt on each
    // read and is not serialized.
    val uniqueKey: String
        get() {
            return "${type}_$id"
        }
}
