/*
 * Immutable value holding a store name with an optional id, logo reference and color.
 */
package com.evdanor.scanner.loyaltycard

data class StoreDefinition(
    val name:String,
    val id:String? = null,
    val logoReference:String? = null,
    val color:StoreColor? = null
)
