/*
 * Unchecked exception that Api raises when an ApiResponse's code is not ok.
 */
package com.common.android.coroutinehttp.lib

open class ApiException(message: String) : RuntimeException(message)
