/*
 * Groups on/off flags for open, inter, native and banner ads, plus openNewUser, each type having a
 * place list; every flag defaults to true and every list to empty.
 */
package com.evdanor.scanner.model

class AdShowSwitch(
    val open: Boolean = true, val openPlace: Array<String> = arrayOf(),
    val openNewUser: Boolean = true,
    val inter: Boolean = true, val interPlace: Array<String> = arrayOf(),
    val native: Boolean = true, val nativePlace: Array<String> = arrayOf(),
    val banner: Boolean = true, val bannerPlace: Array<String> = arrayOf(),
)
