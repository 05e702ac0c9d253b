/*
 * First step of the new-user guide. It marks the guide as seen and, when no MainActivity is open,
 * reports Show_Guide_1 and starts a Splash-type retention notification. The toolbar back arrow and
 * the ad placement name both depend on which activities CtxActivityManger.hasAct reports. The next
 * button runs startMain, which chooses between MainActivity and GuideCreateAndScanActivity and
 * then always finishes this screen.
 */
package com.evdanor.scanner.ui.guide

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.R
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityGuideScanBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.scanning.ScanTimeoutActivity
import ad.callback.AdListenerAdapter
import viewclick.onClick as click
import poly.ad.core.NativeType
import poly.ad.model.Platform

class GuideScanActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CacheControl.newUserGuide = false
        // hasMainAct is read once here, but startMain and the ad placement query hasAct again at
        // their own time.
        val hasMainAct = CtxActivityManger.hasAct(MainActivity::class.java.name)
        if (!hasMainAct) {
            EventReport.track("Show_Guide_1")
            RetentionPush.waitNotify(RetentionPush.Type.Splash)
        }

        binding = ActivityGuideScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Outside the scan-timeout flow, the existing navigation icon is tinted transparent
        // instead of being removed.
        if (!CtxActivityManger.hasAct(ScanTimeoutActivity::class.java.name)) {
            // The !! requires the toolbar layout to define a navigation icon and throws if it has
            // none.
            val originalUpArrow: Drawable = binding.toolbar.navigationIcon!!
            // mutate() stops the transparent tint from reaching the drawable state shared with
            // other users of the same resource.
            val wrapDrawable = originalUpArrow.mutate()
            DrawableCompat.setTint(wrapDrawable, getColor(R.color.transparent))
            binding.toolbar.navigationIcon = wrapDrawable
        } else {
            binding.toolbar.navigationIcon =
                resToDrawableTintColor(R.drawable.svg_icon_line_arrow_left_small, resToColor(R.color.i1))
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        }
        fitStatusBarsMargin(binding.toolbar)

        // The height is applied just before the first draw, to 26 percent of the screen height; on
        // a 2400 px screen, 2400 × 0.26 = 624 px.
        binding.progressBarLoading.doOnPreDraw {
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = (ScreenUtils.getScreenHeight() * 0.26).toInt()
            }
        }

        // The label is chosen once in onCreate from the camera permission, so a later grant does
        // not change it while this screen stays open.
        binding.tvNext.setText(
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA))
                R.string.App_Confirm
            else
                R.string.App_Push2
        )
        binding.tvNext.click {
            startMain()
        }

        // The placement is "Nt_019" when MainActivity is already open and "Guide_New_User_1" on
        // the first-launch path.
        AdControl.showNative(
            binding.viewAd.v,
            NativeType.Native1,
            if (CtxActivityManger.hasAct(MainActivity::class.java.name)) "Nt_019" else "Guide_New_User_1",
            ::hideAd,
            object : AdListenerAdapter() {
                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.n.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.u.visibility = View.GONE
                }

                override fun isCanShow(): Boolean {
                    return !isFinishing && !isDestroyed
                }

                override fun onNoReady() {
                    super.onNoReady()
                    hideAd()
                }
            })
    }

    override fun hasTranslucentStatusBar() = true

    override fun observe() {

    }

    /**
     * With ScanTimeoutActivity open, MainActivity is brought forward with FLAG_ACTIVITY_CLEAR_TOP.
     * Otherwise, the second guide step starts only when MainActivity is absent. Both forward the
     * received extras.
     */
    private fun startMain() {
        val intent = Intent()
        if (CtxActivityManger.hasAct(ScanTimeoutActivity::class.java.name)) {
            intent.setClass(this, MainActivity::class.java)
            intent.putExtras(this.intent)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            if (!CtxActivityManger.hasAct(MainActivity::class.java.name)) {
                intent.setClass(this, GuideCreateAndScanActivity::class.java)
                intent.putExtras(this.intent)
                startActivity(intent)
            }
        }
        // This screen finishes in every branch, so when MainActivity is open and
        // ScanTimeoutActivity is not, the user simply returns to the existing screen.
        finish()
    }

    private fun hideAd() {
        binding.viewAd.n.visibility = View.GONE
    }
}
