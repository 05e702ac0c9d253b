/*
 * Waits four seconds and then reads the application from AppContext.
 */
package com.mitavio.sdk

import kotlinx.coroutines.delay

internal suspend fun DelayedInitCoroutine() {
    delay(4000L)

    val app = AppContext.application
}
