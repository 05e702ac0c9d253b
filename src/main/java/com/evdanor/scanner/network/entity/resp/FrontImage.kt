/*
 * Wraps a single Display value, with no other fields or behavior.
 */
package com.evdanor.scanner.network.entity.resp

data class FrontImage(
    val display: Display
)
