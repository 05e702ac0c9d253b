/*
 * Sorts a thrown error by type into network failures, API errors and everything else, unwrapping
 * the cause of a cancellation, and returns false on every path. It can be reached through the
 * ExceptionHandler interface or through a suspend entry for flow errors.
 */
package com.evdanor.scanner.network

import androidx.core.content.ContextCompat
import app.network2.ExceptionHandler
import com.blankj.utilcode.util.ToastUtils
import com.common.android.coroutinehttp.lib.ApiException
import com.evdanor.scanner.CTX
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.CancellationException

class ApiExceptionHandler : ExceptionHandler {

    companion object {
        private const val TAG = "ApiExceptionHandler"
    }


    override fun handle(throwable: Exception): Boolean {
        return handleException(throwable)
    }

    suspend fun handleFlow(e: Throwable): Boolean {
        return handleException(e)
    }

    private fun fail(msg: String) {
        // The toast is posted to the main thread's executor, so fail can be called from any
        // thread.
        ContextCompat.getMainExecutor(CTX.appContext).execute {
            ToastUtils.showShort(msg)
        }
    }

    private fun handleException(e: Throwable): Boolean {
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so they must
        // come before the IOException branch, or it would catch them first.
        when (e) {
            is SocketTimeoutException -> {
                Objects.toString(e)
            }

            is UnknownHostException -> {
                Objects.toString(e)
            }

            is IOException -> {
                Objects.toString(e)
            }

            is ApiException -> {
            }

            else -> {
                Objects.toString(e)
                // Coroutine cancellation uses this CancellationException type, so a cancelled
                // request lands here, and its cause is checked against the same network failures.
                if (e is CancellationException && e.cause != null) {
                    if (e.cause is SocketTimeoutException || e.cause is UnknownHostException || e.cause is IOException) {
                        // 网络超时不做处理
                        Objects.toString(e.cause)
                    } else {
                        Objects.toString(e.cause)
                    }
                }
            }
        }
        return false
    }
}
