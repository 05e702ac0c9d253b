/*
 * Gson-mapped pair holding the front and ingredients images of a product.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("front")
    val frontImage: FrontImage,
    @SerializedName("ingredients")
    val ingredientsImage: IngredientsImage
)
