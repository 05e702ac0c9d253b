/*
 * Keeps the app running past known, harmless exceptions, and reports the ones it lets through or
 * ends on. On construction it swaps in a reflective callback on the main thread's ActivityThread
 * handler, so anything thrown while the framework handles a message is first run through filter;
 * matches are recorded to Crashlytics and swallowed, the rest are rethrown. As the thread's
 * uncaught exception handler it runs filter and intercept: filtered exceptions are recorded and,
 * on the main thread, the looper is re-entered; DeadSystemException and OutOfMemoryError are
 * reported and the app exits; anything else goes to the previous default handler. Filter sets
 * combine built-in defaults with entries read from remote config on every check.
 */
package com.evdanor.scanner

import com.google.firebase.crashlytics.FirebaseCrashlytics as AdapterCallback
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.report.FirebaseHelper
import com.blankj.utilcode.util.AppUtils
import com.evdanor.scanner.CTX as ApplicationContextProvider
import android.net.Uri
import android.os.Build
import android.os.DeadSystemException
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * Default handler captured at construction, so an instance built before it is installed still
     * points at the earlier handler; if it is null, unhandled exceptions are dropped without a
     * crash dialog.
     */
    private val defHandler: Thread.UncaughtExceptionHandler?
    
    private val defaultFilterName = setOf(
        "BadForegroundServiceNotificationException",
        "CannotPostForegroundServiceNotificationException",
        "ForegroundServiceDidNotStartInTimeException",
        "NoClassDefFoundError",
        "ClassNotFoundException",
    )

    /**
     * Substrings searched in the message and in the full stack trace text, so a trace with a frame
     * under "com.onesignal." matches even when the message says nothing about it.
     */
    private val defaultFilterMsgs = setOf(
        "Bad notification(tag=",
        "Context.startForegroundService() did not then call Service.startForeground()",
        "com.onesignal.",
        "com.inmobi.media.",
        "android.media.AudioAttributes",
        "setIsContentSpatialized",
        "java.lang.ClassNotFoundException: android.app.LocaleManager",
        "android.app.LocaleManager"
    )

    init {
        // The lambda returns true to swallow the error, false to let MyCallBack rethrow it; a
        // failed hook is only logged and construction continues.
        ActivityThreadHook().hookHandleMessage { _, e ->
            var filterIntercepted = false
            // Both sets are rebuilt for each exception, so remote config changes take effect
            // without a restart.
            if (filter(e, getMergedFilterNames(), getMergedFilterMsgs())) {
                Log.e(TAG, "hookHandleMessage: ${e.stackTraceToString()}")
                AdapterCallback.getInstance().recordException(e)
                filterIntercepted = true
            }
            filterIntercepted
        }
        defHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    companion object {
        private const val TAG = "UncaughtExceptionHandler"
        private const val KEY_EXCEPTION_FILTER_NAMES = "exception_filter_names"
        private const val KEY_EXCEPTION_FILTER_MESSAGES = "exception_filter_messages"

        private fun report(ex: Throwable) {
            AdapterCallback.getInstance().recordException(ex)
        }

        /**
         * Adds a breadcrumb describing the native library directory before recording the error;
         * every throwable inside is caught and printed, so the call itself never throws.
         */
        fun reportUnsatisfiedLinkError(ex: Throwable) {
            try {
                val soLibDir = ApplicationContextProvider.getContext().applicationInfo.nativeLibraryDir
                val soLibFile = if (soLibDir.isNullOrBlank()) null else File(soLibDir)
                // On API 29+ a path that is not a plain file is also looked up through the content resolver
                val soLibExists = if (soLibFile == null) {
                    false
                } else if (soLibFile.exists()) {
                    true
                } else if (Build.VERSION.SDK_INT < 29) {
                    false
                } else {
                    try {
                        // No descriptor or a FileNotFoundException counts as missing; other
                        // exceptions fall through to the outer catch and skip the report.
                        val uri = Uri.parse(soLibDir)
                        val descriptor = ApplicationContextProvider.getContext().contentResolver
                            .openAssetFileDescriptor(uri, "r")
                        if (descriptor == null) {
                            false
                        } else {
                            try {
                                // Only existence matters here, so a failure to close is ignored.
                                descriptor.close()
                            } catch (e: IOException) {
                                // ignored
                            }
                            true
                        }
                    } catch (e: FileNotFoundException) {
                        false
                    }
                }
                val msg = if (soLibExists) {
                    // Non-recursive listing with a filter that accepts every entry.
                    val fileList = com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(
                        if (soLibDir.isNullOrBlank()) null else File(soLibDir),
                        java.io.FileFilter { true },
                        false
                    )
                    "so_lib_files: $fileList"
                } else {
                    "so_lib_files:$soLibDir not exist"
                }
                Log.d(TAG, msg)
                // The Crashlytics log line is written first so it is attached to the exception
                // recorded next.
                AdapterCallback.getInstance().log(msg)
                report(ex)
            } catch (e2: Throwable) {
                e2.printStackTrace()
            }
        }
    }

    // 合并后的classname
    private fun getMergedFilterNames(): MutableSet<String> {
        // Copies the defaults so remote entries never change them; duplicates collapse in the set.
        val merged = defaultFilterName.toMutableSet()

        try {
            val firebaseJson = FirebaseHelper.getString(KEY_EXCEPTION_FILTER_NAMES)
            if (!TextUtils.isEmpty(firebaseJson)) {
                // Prefer JSON array; fallback to comma-separated if parsing fails
                val firebaseList: List<String> = try {
                    // A JSON array such as ["A","B"] is parsed directly; otherwise "A, B,,C" falls
                    // back to a split giving A, B and C.
                    GsonUtils.getGson()
                        .fromJson(firebaseJson, Array<String>::class.java)
                        .toList()
                } catch (e: Exception) {
                    firebaseJson.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }

                merged += firebaseList
                Log.d(
                    TAG,
                    "getMergedFilterNames: added ${firebaseList.size} names from Firebase: $firebaseList"
                )
            }

        } catch (e: Exception) {
            // Any failure reading or parsing the config leaves just the defaults.
            Log.e(
                TAG,
                "getMergedFilterNames: failed to get Firebase config: ${e.message}"
            )
        }

        return merged
    }

    // 合并后的message
    private fun getMergedFilterMsgs(): MutableSet<String> {
        // Same merging as getMergedFilterNames, but the entries are message substrings and go to
        // the msgs side of filter.
        val merged = defaultFilterMsgs.toMutableSet()

        try {
            val firebaseJson = FirebaseHelper.getString(KEY_EXCEPTION_FILTER_MESSAGES)
            if (!TextUtils.isEmpty(firebaseJson)) {
                val firebaseList: List<String> = try {
                    GsonUtils.getGson()
                        .fromJson(firebaseJson, Array<String>::class.java)
                        .toList()
                } catch (e: Exception) {
                    firebaseJson.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }

                merged += firebaseList
                Log.d(
                    TAG,
                    "getMergedFilterMsgs: added ${firebaseList.size} messages from Firebase: $firebaseList"
                )
            }

        } catch (e: Exception) {
            Log.e(
                TAG,
                "getMergedFilterMsgs: failed to get Firebase config: ${e.message}"
            )
        }

        return merged
    }

    /**
     * 返回TRUE拦截异常, 不弹崩溃框
     */
    private fun intercept(thread: Thread, ex: Throwable): Boolean {
        // Returns true when handled here, false to hand off to defHandler; checks run filter
        // first, then DeadSystemException, then OutOfMemoryError.
        Log.w(TAG, "intercept: exception type=${ex.javaClass.name}, message=${ex.message}")
        Log.w(TAG, ex.stackTraceToString())
        
        val filterResult = filter(ex, getMergedFilterNames(), getMergedFilterMsgs())
        Log.d(TAG, "intercept: filter result=$filterResult, exception=${ex.javaClass.simpleName}, message=${ex.message}")
        
        if (filterResult) {
            Log.e(TAG, "uncaughtException: filtered exception, not crashing: ${ex.stackTraceToString()}")
            // Record the filtered exception without crashing
            AdapterCallback.getInstance().recordException(ex)
            return true
        }

        // The system process is gone, so the error is reported and the app exits instead of
        // delegating.
        if (ex is DeadSystemException) {
            report(ex)
            AppUtils.exitApp()
            return true
        }

        var ifReport = false
        if (ex is OutOfMemoryError) {
            Runtime.getRuntime().run {
                val maxMem = maxMemory()
                // Integer division into MiB: with maxMemory 268435456 and freeMemory 16777216 this
                // gives "cur_memory: 240M/256M".
                val msg =
                    "cur_memory: ${(maxMem - freeMemory()) / 1048576}M/${maxMem / 1048576}M"
                Log.d(TAG, msg)
                AdapterCallback.getInstance().log(msg)
            }
            report(ex)
            AppUtils.exitApp()
            // True keeps defHandler from also handling an error already reported before exit.
            ifReport = true
        }
        return ifReport
    }

    inner class ActivityThreadHook {

        /**
         * Reads the current ActivityThread, takes its mH handler and sets Handler.mCallback to
         * MyCallBack; Handler.dispatchMessage asks mCallback first, so every message to H passes
         * through the wrapper.
         */
        fun hookHandleMessage(intercept: (Message, Throwable) -> Boolean) {
            try {
                val aTClz: Class<*> = Class.forName("android.app.ActivityThread")
                val hClz = Class.forName("android.app.ActivityThread\$H")
                val mHField: Field = aTClz.getDeclaredField("mH")
                mHField.isAccessible = true
                // currentActivityThread is static, so it is invoked with a null receiver.
                val obj = mHField.get(aTClz.getDeclaredMethod("currentActivityThread").invoke(null))
                val callbackField: Field = Handler::class.java.getDeclaredField("mCallback")
                val method = hClz.getMethod("handleMessage", Message::class.java)
                callbackField.isAccessible = true
                // A null handler throws at obj!!, which the catch below logs like any other
                // reflective failure.
                callbackField.set(obj, MyCallBack(obj!!, method!!, intercept))
            } catch (e: Throwable) {
                e.printStackTrace()
                AdapterCallback.getInstance().log("hookHandleMessage exp -> ${e.stackTraceToString()}")
            }
        }

        inner class MyCallBack(
            private val hObj: Any,
            private val method: Method,
            private val intercept: (Message, Throwable) -> Boolean
        ) :
            Handler.Callback {
            /**
             * Runs H's own handleMessage reflectively and returns true so the Handler does not
             * dispatch the message a second time.
             */
            override fun handleMessage(message: Message): Boolean {
                return try {
                    method.invoke(hObj, message)
                    true
                } catch (e: Throwable) {
                    // Reflection wraps the thrown error in InvocationTargetException; unwrapping
                    // lets filter see the real type and message.
                    val error = if (e is InvocationTargetException) e.cause ?: e else e
                    if (!intercept(message, error)) {
                        // Rethrowing lets the error unwind the looper as a normal crash, reaching
                        // uncaughtException.
                        throw error
                    }
                    true
                }
            }
        }
    }

    private fun isActivityLaunchMessage(message: Message?): Boolean {
        // A null message is never a launch; the two what codes are the ones labelled below.
        if (message == null) return false
        return when (message.what) {
            100,    // LAUNCH_ACTIVITY
            159 -> true     // EXECUTE_TRANSACTION
            else -> false
        }
    }

    /**
     * Returns true on the first match, checking the top-level name, its message, its stack trace
     * text, then the cause chain; a null throwable or null message never matches.
     */
    private fun filter(t: Throwable?, name: Set<String>, msgs: Set<String>): Boolean {
        if (t == null) return false

        val exceptionName = t.javaClass.simpleName
        Log.d(TAG, "filter: checking exception name=$exceptionName, fullName=${t.javaClass.name}")

        // 1. Check the exception's simple name.
        if (name.contains(exceptionName)) {
            Log.d(TAG, "filter: matched by name: $exceptionName")
            return true
        }

        // 2. Check the direct message.
        val directMsg = t.message
        Log.d(TAG, "filter: checking message: $directMsg")
        if (msgs.any { directMsg?.contains(it) == true }) {
            Log.d(TAG, "filter: matched by message: ${msgs.find { directMsg?.contains(it) == true }} in $directMsg")
            return true
        }

        // 3. Check the stack trace.
        val stackTraceString = t.stackTraceToString()
        if (msgs.any { stackTraceString.contains(it) }) {
            Log.d(TAG, "filter: matched by stackTrace: ${msgs.find { stackTraceString.contains(it) }}")
            return true
        }

        // 4. Check up to 10 nested causes.
        var cur: Throwable? = t.cause
        var depth = 0
        val maxDepth = 10
        while (cur != null && depth < maxDepth) {
            val causeName = cur.javaClass.simpleName
            val causeMsg = cur.message
            Log.d(TAG, "filter: checking cause[$depth]: $causeName, message=$causeMsg")
            
            if (name.contains(causeName)) {
                Log.d(TAG, "filter: matched by cause name: $causeName")
                return true
            }
            if (msgs.any { causeMsg?.contains(it) == true }) {
                Log.d(TAG, "filter: matched by cause message: ${msgs.find { causeMsg?.contains(it) == true }} in $causeMsg")
                return true
            }
            // The cause's own trace text, checked because a frame can match when its message does
            // not.
            val st= cur.stackTraceToString()
            if (msgs.any { st.contains(it) }) {
                Log.d(TAG, "filter: matched by cause stackTrace: ${msgs.find { st.contains(it) }}")
                return true
            }
            
            cur = cur.cause
            depth++
        }

        Log.d(TAG, "filter: no match for $exceptionName")
        return false
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {

            // Computed apart from intercept because only filtered exceptions may resume the loop;
            // DeadSystemException and OutOfMemoryError return true from intercept but exit
            // instead.
            val filterResult = filter(ex, getMergedFilterNames(), getMergedFilterMsgs())
            if (!intercept(thread, ex)) {
                defHandler?.uncaughtException(thread, ex)
            } else {
                // Only the crashed main thread re-enters its looper; a filtered exception on
                // another thread just ends that thread quietly.
                if (filterResult && thread == Looper.getMainLooper().thread) {
                    try {
                        Log.d(TAG, "uncaughtException: attempting to resume main thread loop for filtered exception")
                        // Re-enters the main looper on the crashed main thread so the app keeps
                        // running after a filtered exception. This call only returns when the loop
                        // ends, and anything it throws is handled again as an uncaught exception.
                        Looper.loop()
                    } catch (loopException: Throwable) {
                        Log.e(TAG, "uncaughtException: failed to resume loop: ${loopException.message}")
                        // An error thrown from the resumed loop goes through the same handling
                        // again, which may resume the loop once more.
                        uncaughtException(thread, loopException)
                    }
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught here; an Error thrown while handling escapes this method.
            e.printStackTrace()
        }
    }
}
