/*
 * Six Double nutrient values, compared and copied by value as a data class.
 */
package com.evdanor.scanner.network.entity.resp

data class Nutriments(
    val energy: Double,
    val fat: Double,
    val carbohydrates: Double,
    val sugars: Double,
    val proteins: Double,
    val salt: Double
)
