/*
 * Tracks live activities in three ordered lists fed by lifecycle callbacks, and works out from
 * them whether the app is in the foreground. mList holds started activities, mNotDestroyList those
 * not yet destroyed, and mHistoryList every pushed instance; add keeps each list free of
 * duplicates with the latest push at the end. pushActivity and popActivity sample the foreground
 * state before and after changing the lists, and notify registered ActivityCallback listeners only
 * on a transition. An optional class-name filter set by addFilter keeps listed activities from
 * counting as foreground.
 */
package com.evdanor.scanner.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import com.evdanor.scanner.MainActivity
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object CtxActivityManger {

    /**
     * Activities between start and stop or destroy; the last element is the most recently pushed
     * one.
     */
    private val mList: LinkedList<Activity> = LinkedList<Activity>()
    /**
     * Activities not yet destroyed. Only popActivity with isDestroy true, finishActivity(clazz)
     * and finishAllActivity remove entries.
     */
    private val mNotDestroyList: LinkedList<Activity> = LinkedList<Activity>()

    /**
     * Only ever appended to, so hasOpenedAct also sees activities that are already destroyed.
     */
    private val mHistoryList: LinkedList<Activity> = LinkedList<Activity>()


    var currentActivity: Activity? = null
    private var _activitys: Array<String>? = null
    private val _activityCallbackList: MutableList<ActivityCallback> = mutableListOf()
    /**
     * Stamped on create, start and each push, and reset to 0 when the app leaves the foreground.
     */
    var startTime: Long = 0


    fun initUIMode(isNight: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isNight) AppCompatDelegate.MODE_NIGHT_YES else
                AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun addFilter(activitys: Array<String>) {
        _activitys = activitys
    }

    /**
     * Moves an existing entry to the end instead of adding it twice. For example, [A, B] with A
     * pushed again becomes [B, A], while pushing B leaves it unchanged.
     */
    private fun add(list: LinkedList<Activity>, activity: Activity) {
        if (list.contains(activity)) {
            if (list.last != activity) {
                list.remove(activity)
                list.add(activity)
            }
        } else {
            list.add(activity)
        }
    }

    fun finishCurrentActivity() {
        val activity: Activity? = currentActivity()
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * Prefers the assigned currentActivity field, and falls back to the last started activity only
     * when that field is null.
     */
    fun currentActivity(): Activity? {
        if (currentActivity != null) {
            return currentActivity
        }
        return if (mList.isEmpty()) currentActivity else mList.last
    }

    /**
     * Unlike currentActivity(), the last started activity wins, and the field is used only when
     * mList is empty.
     */
    fun currentActInAd(): Activity? {
        return if (mList.isEmpty()) this.currentActivity else mList.last
    }

    /**
     * Removes the activity only from mList; its mNotDestroyList entry stays until the destroy
     * callback pops it.
     */
    fun finishActivity(activity: Activity) {
        mList.remove(activity)
        activity.finish()
    }

    /**
     * Clears the list right away, before the destroy callbacks arrive, so their later pops find
     * nothing to remove.
     */
    fun finishAllActivity() {
        for (activity in mNotDestroyList) {
            activity.finish()
        }
        mNotDestroyList.clear()
    }

    /**
     * The list is left unchanged here, so finished activities leave mNotDestroyList through
     * popActivity on destroy. Exceptions are swallowed.
     */
    fun finishAllExceptMain() {
        try {
            for (activity in mNotDestroyList) {
                if (activity !is MainActivity) {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun refreshUIMode(isNight: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isNight) AppCompatDelegate.MODE_NIGHT_YES else
                AppCompatDelegate.MODE_NIGHT_NO
        )

        // Iterates a copy so that lifecycle callbacks changing mList cannot break the loop;
        // finishing or destroyed activities are skipped.
        for (activity in LinkedList(mList)) {
            if (activity.isFinishing || activity.isDestroyed) {
                continue
            }
            activity.recreate()
        }
    }

    fun addActivityCallback(activityCallback: ActivityCallback) {
        _activityCallbackList.add(activityCallback)
    }

    fun removeActivityCallback(activityCallback: ActivityCallback) {
        _activityCallbackList.remove(activityCallback)
    }


    /**
     * Empty mList means background, and with no filter any started activity counts. With isFilter
     * false the filter is ignored. Otherwise some started activity must be missing from the
     * filter: filter [X] with mList [X] gives false, and with [X, Y] gives true.
     */
    fun isForeground(isFilter: Boolean = true): Boolean {
        val size = mList.size
        if (mList.isEmpty()) return false
        if (_activitys == null || _activitys!!.isEmpty()) return mList.isNotEmpty()
        return if (!isFilter) true else {
            var isFore = false
            val activityList = LinkedList(mList)
            for (item in activityList) {
                if (item != null) {
                    try {
                        val index = _activitys!!.indexOf(item.javaClass.name)
                        if (index == -1) {
                            isFore = true
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            return isFore
        }
    }

    /**
     * Called on both start and resume, and add makes the repeat harmless. The state is sampled
     * before the lists change, so listeners get true only on a background-to-foreground
     * transition.
     */
    fun pushActivity(activity: Activity) {

        startTime = System.currentTimeMillis()

        val isForeground = isForeground()
        add(mList, activity)
        add(mNotDestroyList, activity)
        add(mHistoryList, activity)

        if (!isForeground && isForeground()) {
            _activityCallbackList.forEach {
                it.onForeground(activity, true)
            }
        }

        val size = mList.size
    }

    /**
     * Stop (isDestroy false) removes the activity from mList only, and destroy also removes it
     * from mNotDestroyList. Listeners get false, and startTime resets, only when this removal
     * moves the app to the background.
     */
    fun popActivity(activity: Activity, isDestroy: Boolean) {

        val isForeground = isForeground()
        mList.remove(activity)
        if (isDestroy) {
            mNotDestroyList.remove(activity)
        }

        if (isForeground && !isForeground()) {
            startTime = 0
            _activityCallbackList.forEach {
                it.onForeground(activity, false)
            }
        }
    }

    /**
     * Matches the exact class only, not subclasses. Breaking right after the removal keeps the
     * loop from going on over the modified list.
     */
    fun finishActivity(clazz: Class<*>) {
        for (activity in mNotDestroyList) {
            if (activity.javaClass == clazz) {
                mNotDestroyList.remove(activity)
                activity.finish()
                break
            }
        }
    }

    /**
     * Exact fully qualified class-name match among activities that are not yet destroyed.
     */
    fun hasAct(act: String): Boolean {
        val activityList = LinkedList(mNotDestroyList)
        for (activity in activityList) {
            if (activity.javaClass.name == act) {
                return true
            }
        }
        return false
    }

    fun hasAct(acts: Array<String>): Boolean {
        var isForeground = false
        val activityList = LinkedList(mNotDestroyList)
        for (activity in activityList) {
            if (acts.indexOf(activity.javaClass.name) != -1) {
                isForeground = true
            }
        }
        return isForeground
    }

    /**
     * Walks the not-destroyed activities newest first, collects those whose class name contains
     * target, and returns the last one collected, which is the oldest match. For example, [A1, B,
     * A2] with target "A" reverses to [A2, B, A1], matches [A2, A1] and yields A1's name. It
     * returns an empty string when nothing matches.
     */
    fun getSecondActName(target: String): String {
        val backStacks = LinkedList<Activity>(mNotDestroyList)
        backStacks.reverse()
        val targetList = mutableListOf<Activity>()
        for (item in backStacks) {
            if (item.componentName.className.contains(target)) {
                targetList.add(item)
            }
        }
        return if (targetList.isNotEmpty()) {
            val index = targetList.size - 1
            if (index == -1) {
                ""
            } else {
                val item = targetList[index]
                item.componentName.className
            }
        } else {
            ""
        }
    }

    /**
     * Searches the history list, so activities that are already destroyed still count.
     */
    fun hasOpenedAct(act: String): Boolean {
        val activityList = LinkedList(mHistoryList)
        return activityList.any { it.javaClass.name == act }
    }

}
