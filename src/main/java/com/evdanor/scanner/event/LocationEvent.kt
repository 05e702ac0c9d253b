package com.evdanor.scanner.event

/**
 * @property code Int
 * @property msg String
 */
data class LocationEvent(val code: Int, val msg: String = "")
