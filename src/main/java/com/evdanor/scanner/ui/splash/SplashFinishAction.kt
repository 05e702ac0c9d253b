/*
 * Defers SplashBaseActivity.startLoadingPhase as a no-argument function, holding its activity,
 * shared done flag and boolean argument.
 */
package com.evdanor.scanner.ui.splash

import kotlin.jvm.internal.Ref

class SplashFinishAction(
    val activity: SplashBaseActivity,
    val doneRef: Ref.BooleanRef,
    val flag: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return SplashBaseActivity.startLoadingPhase(activity, doneRef, flag)
    }
}
