/*
 * Fades the activity's flyContent view from fully transparent to fully opaque when invoked; the
 * scope argument is not used.
 */
package com.evdanor.scanner.notify.act

import kotlinx.coroutines.CoroutineScope
import com.evdanor.scanner.utils.AnimationUtil

class FlyContentFadeIn(private val activity: BasePushActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AnimationUtil.alpha(activity.rootViewBind.flyContent, 0f, 1f)
    }
}
