/*
 * Feeds Android activity lifecycle events into CtxActivityManger. Start and resume push the
 * activity, stop pops it from the started list, and destroy also pops it from the not-destroyed
 * list. Create and start stamp startTime. Exceptions from push and from the destroy pop are
 * swallowed, while the stop pop is not wrapped.
 */
package com.evdanor.scanner.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class CtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val act = activity.localClassName
        CtxActivityManger.startTime = System.currentTimeMillis()
    }

    override fun onActivityStarted(activity: Activity) {
        val act = activity.localClassName
        CtxActivityManger.startTime = System.currentTimeMillis()

        try {
            CtxActivityManger.pushActivity(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Pushing again on resume only moves an existing entry to the end of each list.
     */
    override fun onActivityResumed(activity: Activity) {
        val act = activity.localClassName
        try {
            CtxActivityManger.pushActivity(activity)
        } catch (e: Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {

        val act = activity.localClassName
    }

    override fun onActivityStopped(activity: Activity) {

        val act = activity.localClassName
        CtxActivityManger.popActivity(activity, false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

        val act = activity.localClassName
        try {
            CtxActivityManger.popActivity(activity, true)
        } catch (e: Exception) {
        }
    }
}
