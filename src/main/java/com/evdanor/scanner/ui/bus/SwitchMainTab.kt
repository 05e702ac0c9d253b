/*
 * Event with a required tab index and two optional mutable fields, scanType and currencyType, both
 * null by default.
 */
package com.evdanor.scanner.ui.bus

class SwitchMainTab(val tabIndex: Int, var scanType: String? = null, var currencyType: Int? = null)
