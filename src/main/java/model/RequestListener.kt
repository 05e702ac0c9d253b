package model

/**
 * Callbacks around one request of [com.common.android.coroutinehttp.lib.TypedApi]: onStart first,
 * then onSuccess or onError, then onComplete.
 */
interface RequestListener {
    fun onStart()

    fun onSuccess(response: Any?)

    fun onError(e: Exception)

    fun onComplete()
}
