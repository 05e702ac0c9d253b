/*
 * Single English text; with no SerializedName, Gson reads the JSON key "en".
 */
package com.evdanor.scanner.network.entity.resp

data class Display(
    val en: String
)
