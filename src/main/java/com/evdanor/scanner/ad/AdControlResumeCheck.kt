/*
 * After suspending for 300 ms, finishes the activity CtxActivityManger reports as current in ad,
 * unless it is null or counts as the main screen. The native open and native interstitial
 * activities are finished in either case.
 */
package com.evdanor.scanner.ad

import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.lifecycle.CtxActivityManger
import java.util.Objects
import kotlinx.coroutines.delay

/**
 * 延迟 300ms 后，若当前广告界面不是主页，或是原生开屏/插屏界面，则关闭它。
 */
internal suspend fun checkAdActivityAfterResume() {
    delay(300)
    // Splitting on dots and taking index 1 gives "evdanor", so any activity whose class name
    // contains that segment counts as the main screen.
    val main = "com.evdanor.scanner.MainActivity".split(".")[1];
    Objects.toString(CtxActivityManger.currentActInAd());
    val adAct = CtxActivityManger.currentActInAd();
    if (adAct == null || adAct.javaClass.name.contains(main)) {
        if (CtxActivityManger.currentActInAd()?.javaClass?.name != NativeOpenActivity::class.java.name
            && CtxActivityManger.currentActInAd()?.javaClass?.name != NativeIntersActivity::class.java.name
        ) {
            return;
        }
    }
    CtxActivityManger.currentActInAd()?.finish();
}
