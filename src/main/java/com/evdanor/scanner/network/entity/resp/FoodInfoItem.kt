/*
 * Holds one food product that Gson fills from JSON, with each property bound to its snake_case key
 * by @SerializedName. It is Serializable, so a whole item can be written through Java
 * serialization.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodInfoItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("ingredients_text")
    val ingredientsText: String,
    @SerializedName("nutriscore_grade")
    val nutriscoreGrade: String,
    @SerializedName("nova_group")
    val novaGroup: Int,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("product_quantity")
    val productQuantity: String,
    @SerializedName("product_quantity_unit")
    val productQuantityUnit: String,
    @SerializedName("image_front_url")
    var imageFrontUrl: String = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("quote")
    var quote: String
) : Serializable{
    /**
     * Returns id unchanged, since it is already a String; use it wherever items need one identity
     * key.
     */
    fun getUniqueKey() = id.toString()
}
