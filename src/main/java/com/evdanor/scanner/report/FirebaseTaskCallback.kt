/*
 * Bridges a Play Services task's completion and failure callbacks to FirebaseHelper, handing it
 * the shared boolean flag and the caller's listener so that both outcomes reach a single pair of
 * handlers.
 */
package com.evdanor.scanner.report

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class FirebaseTaskCallback(
    val completedRef: Ref.BooleanRef,
    val listener: OnCompleteListener
) : com.google.android.gms.tasks.OnCompleteListener<Any>,
    OnFailureListener {

    override fun onComplete(task: Task<Any>) {
        FirebaseHelper.onFetchSuccess(completedRef, listener, task)
    }

    override fun onFailure(e: Exception) {
        FirebaseHelper.onFetchFailure(completedRef, listener, e)
    }
}
