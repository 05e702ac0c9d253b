/*
 * Reports notification and camera permission status as a JSON object of 1/0 values keyed by
 * NoticeAllow and CameraAllow. uploadPermission sends only when some status differs from its
 * cached value. uploadPermissionByTime sends at most once per calendar day, based on a cached date
 * string. Both refresh the cached statuses and do the checks and sending on GlobalScope, so they
 * return before that work finishes. Because a change-driven report also stamps today's date, a
 * later daily call on the same day is skipped.
 */
package com.evdanor.scanner.utils

import android.content.Context
import android.os.Build

import com.google.gson.JsonObject
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.report.EventReport

import java.text.SimpleDateFormat

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PermissionReportUtil {
    /**
     * Insertion order fixes the property order in the JSON; only the keys are read, and each key
     * selects which check runs.
     */
    private val reportPermission: LinkedHashMap<String, String> =
        linkedMapOf(NoticeAllow to "", CameraAllow to android.Manifest.permission.CAMERA)

    @OptIn(DelicateCoroutinesApi::class)
    fun uploadPermission(context: Context) {
        GlobalScope.launch {
            val jsonObject = JsonObject()
            var needReport = false
            reportPermission.forEach {
                // Any key other than NoticeAllow is treated as the camera check.
                val status = when (it.key) {
                    NoticeAllow -> if (NotificationUtils.checkNotification(context)) 1 else 0
                    else -> {
                        // Below API 23 the camera is reported as granted without a check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (XXPermissions.isGranted(context, android.Manifest.permission.CAMERA)) 1 else 0
                        } else {
                            1
                        }
                    }
                }
                jsonObject.addProperty(it.key, status)
                // For example, if the cached camera status is 1 and it is now 0, the cache is set
                // to 0 and a report is sent; when every status matches, nothing is sent and the
                // date is left unchanged.
                if (CacheControl.getPermissionReport(it.key) != status) {
                    CacheControl.setPermissionReport(it.key, status)
                    needReport = true
                }
            }

            if (needReport) {
                CacheControl.permissionReportDate = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
                EventReport.permissionStatus(jsonObject)
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun uploadPermissionByTime(context: Context) {
        val date = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // The comparison uses yyyy-MM-dd in the device's default time zone, so the day changes at
        // local midnight.
        if (date == CacheControl.permissionReportDate) {
            return
        }
        // Today's date is stamped before the coroutine runs, so even if the send fails, no second
        // daily report is attempted that day.
        CacheControl.permissionReportDate = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        GlobalScope.launch {
            val jsonObject = JsonObject()
            reportPermission.forEach {
                val status = when (it.key) {
                    NoticeAllow -> if (NotificationUtils.checkNotification(context)) 1 else 0
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (XXPermissions.isGranted(context, android.Manifest.permission.CAMERA)) 1 else 0
                        } else {
                            1
                        }
                    }
                }
                jsonObject.addProperty(it.key, status)
                // The cache is overwritten regardless of change, so the next uploadPermission
                // compares against the values just sent.
                CacheControl.setPermissionReport(it.key, status)
            }
            EventReport.permissionStatus(jsonObject)
        }
    }
}

/**
 * These key strings are also the property names in the reported JSON.
 */
private const val NoticeAllow = "NoticeAllow"
private const val CameraAllow = "CameraAllow"
private const val OPEN = 1
private const val CLOSE = 0
