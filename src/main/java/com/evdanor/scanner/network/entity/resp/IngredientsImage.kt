/*
 * Wraps the Display of an ingredients image, with no SerializedName mapping on it.
 */
package com.evdanor.scanner.network.entity.resp

data class IngredientsImage(
    val display: Display
)
