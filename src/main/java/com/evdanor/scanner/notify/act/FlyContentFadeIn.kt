package com.evdanor.scanner.notify.act

import kotlinx.coroutines.CoroutineScope
import com.evdanor.scanner.utils.AnimUtils

class FlyContentFadeIn(private val activity: BasePushActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fades flyContent from transparent to opaque over 500 ms.
        AnimUtils.alphaAnim(activity.rootViewBind.flyContent, 500L, null, 0f, 1f)
    }
}
