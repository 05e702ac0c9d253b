/*
 * Bus event payload: true when the app entered the foreground.
 */
package com.evdanor.scanner.lifecycle

data class Foreground(val isForeground: Boolean)
