/*
 * Receives foreground changes together with the activity that caused them.
 */
package com.evdanor.scanner.lifecycle

import android.app.Activity

interface ActivityCallback {
    fun onForeground(activity: Activity, isForeground: Boolean)
}
