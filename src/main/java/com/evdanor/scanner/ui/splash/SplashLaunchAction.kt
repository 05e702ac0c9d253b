/*
 * Holds the captured flags, result reference, activity and done flag so that
 * SplashBaseActivity.handleAdReadyState can run later as a no-argument function.
 */
package com.evdanor.scanner.ui.splash

import kotlin.jvm.internal.Ref

class SplashLaunchAction(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val resultRef: Ref.ObjectRef<Any?>,
    val activity: SplashBaseActivity,
    val doneRef: Ref.BooleanRef,
    val thirdFlag: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return SplashBaseActivity.handleAdReadyState(firstFlag, secondFlag, resultRef, activity, doneRef, thirdFlag)
    }
}
