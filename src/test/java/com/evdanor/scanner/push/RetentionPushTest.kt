package com.evdanor.scanner.push

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.event.RewardUnlock
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6.6: retention pushes armed by waitNotify are posted when the app goes to the background. */
@RunWith(RobolectricTestRunner::class)
class RetentionPushTest : WithBackend() {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun completeReminderTappedWithinAMinuteUnlocksTheResult() {
        val app = PushEnv.start()
        RetentionPush.waitNotify(RetentionPush.Type.Complete, "entranceCoin")
        PushEnv.toBackground()
        val n = PushEnv.waitNotification(app, PushType.RetentionComplete.id * 100)

        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        var unlocked = false
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            owner, RewardUnlock::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: RewardUnlock -> unlocked = true }
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(n.contentIntent).savedIntent).create().destroy()
        PushEnv.waitFor("reward unlock") { unlocked }
    }

    @Test
    fun splashReminderUsesItsOwnLayout() {
        val app = PushEnv.start()
        RetentionPush.waitNotify(RetentionPush.Type.Splash)
        PushEnv.toBackground()
        val n = PushEnv.waitNotification(app, PushType.RetentionSplash.ordinal)
        assertNotNull(n.contentView)
    }
}
