/*
 * Asks for camera permission before entering the main screen and shows a native ad meanwhile.
 * onCreate tracks an event, clears the new-user guide flag, wires the skip and open buttons, and
 * requests an ad. Both the event and the ad placement depend on whether CtxActivityManger reports
 * a MainActivity. The open button uses a runtime request unless an earlier denial was stored as
 * permanent; in that case it opens the settings page instead. onResume catches a grant made in
 * settings, and startMain is the shared exit.
 */
package com.evdanor.scanner.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View

import viewclick.onClick as clicks

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityGuideCameraBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil

import ad.callback.AdListenerAdapter

import poly.ad.core.NativeType
import poly.ad.model.Platform

class GuideCameraActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideCameraBinding

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is tracked only when no MainActivity is reported.
        if (!CtxActivityManger.hasAct(MainActivity::class.java.name)) {
            EventReport.track("Show_Guide_2")
        }
        CacheControl.newUserGuide = false
        binding = ActivityGuideCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.tvSkip, 10)
        binding.tvSkip.clicks { startMain() }
        binding.tvOpen.clicks {
            // CAMERA_PER_never holds the never flag from the last denial, and true means the
            // system would no longer show the request dialog. Each denial overwrites it, so a
            // later plain denial resets it to false.
            if (!MMKVUtils.getBoolean("CAMERA_PER_never", false)) {
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            MMKVUtils.putBoolean("CAMERA_PER_never", never)
                        }

                        // Only CAMERA is requested, so any grant leads straight to startMain
                        // without checking all.
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            startMain()
                        }
                    })
            } else {
                // Permission results from the settings page are picked up by the isGranted check
                // in onResume.
                XXPermissions.startPermissionActivity(this, *arrayOf(Permission.CAMERA))
            }
        }

        // The placement is Guide_Scan_2 when MainActivity is reported and Guide_New_User_2
        // otherwise. The lambda hides the ad card.
        AdControl.showNative(
            binding.viewAd.adContainer,
            NativeType.Native1,
            if (CtxActivityManger.hasAct(MainActivity::class.java.name)) "Guide_Scan_2" else "Guide_New_User_2",
            { binding.viewAd.adCard.visibility = View.GONE },
            object : AdListenerAdapter() {
                // This stops an ad that loads late from being shown into an activity that is
                // finishing or already destroyed.
                override fun isCanShow(): Boolean {
                    return !isFinishing && !isDestroyed
                }

                // The ad card appears only once showing starts, and the loading view inside it is
                // hidden after the ad is shown.
                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adCard.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.adLoading.visibility = View.GONE
                }

                // If no ad is ready, the whole card is hidden so no empty space is left.
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adCard.visibility = View.GONE
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Permission status is reported on every resume, including returns from the system dialog
        // or the settings page.
        PermissionReportUtil.uploadPermission(this)
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            startMain()
        }
    }

    fun startMain() {
        val intent = Intent()
        // A MainActivity is started with this activity's extras only if none is reported;
        // otherwise this activity just finishes and exposes the existing one.
        if (!CtxActivityManger.hasAct(MainActivity::class.java.name)) {
            intent.setClass(this, MainActivity::class.java)
            intent.putExtras(getIntent())
            startActivity(intent)
        }
        finish()
    }

}
