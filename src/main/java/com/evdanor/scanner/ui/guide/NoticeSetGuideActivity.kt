/*
 * Guides the user to turn on notifications in the system settings, then hands off to
 * SplashActivity. Tapping the background, the hand or the open button opens the settings through
 * NotificationUtils. On each resume, for instance when the user comes back from settings, the
 * screen checks whether notifications are now enabled; if so, it uploads the permission state,
 * tracks an event and moves on. The skip button moves on without that check, and back presses are
 * ignored. A looping hand animation is held in animatorSet and cancelled in onDestroy.
 */
package com.evdanor.scanner.ui.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityNoticeSetGuideNewBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.PermissionReportUtil
import viewclick.onClick as click

class NoticeSetGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityNoticeSetGuideNewBinding
    private var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSetGuideNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("qpzzqx_zs")
        // Mirrors the hand image horizontally in right-to-left layouts, so its pointing motion
        // faces the other way.
        binding.ivHand.scaleX = if (binding.isRTL()) {
            -1f
        } else {
            1f
        }
        resetStatusBar(isNight())
        fitStatusBarsMargin(binding.ivSkip, 16)
        // Wraps the app name, padded with spaces, in bold markup whose font colour is the
        // R.color.t1 value. This becomes the format argument of AllowNotice_Content1, and the
        // result is rendered through Html.fromHtml.
        val env = "<strong><font color='" + resources.getColor(R.color.t1).toString() + "'> " + getString(R.string.app_name) + " </font></strong>"
        val string = getString(R.string.AllowNotice_Content1, env)

        binding.tvNoticeDesc.text = Html.fromHtml(string)
        binding.ivSkip.click { startNext() }
        binding.ivAllowBg.click {
            NotificationUtils.notificationSetting(this)
        }
        binding.tvOpen.click {
            NotificationUtils.notificationSetting(this)
        }

        EdgeToEdge.fitNavigationBarsMargin(binding.tvOpen, 22)

        binding.ivHand.click {
            NotificationUtils.notificationSetting(this)
        }

        binding.ivHand?.let { handAnim(it) }
    }

    private fun handAnim(ivHand: View) {
        // Each animator runs for 500 ms and reverses forever. This one and animatorSet2 move the
        // hand together from offset (-60, 0) to (0, 60) and back.
        val animatorSet1 = ObjectAnimator.ofFloat(ivHand, "translationX", -60f, 0f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        val animatorSet2 = ObjectAnimator.ofFloat(ivHand, "translationY", 0f, 60f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        // This pair moves the hand from offset (0, 80) to (-60, 0) and back.
        val animatorSet3 = ObjectAnimator.ofFloat(ivHand, "translationX", 0f, -60f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        val animatorSet4 = ObjectAnimator.ofFloat(ivHand, "translationY", 80f, 0f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        val animatorSet1Pair = AnimatorSet().apply {
            playTogether(animatorSet1, animatorSet2)
        }

        val animatorSet2Pair = AnimatorSet().apply {
            playTogether(animatorSet3, animatorSet4)
        }

        // Only the first call builds and stores the sequence, so onDestroy cancels the same set
        // that was started.
        if (animatorSet == null) {
            animatorSet = AnimatorSet().apply {
                playSequentially(animatorSet1Pair, animatorSet2Pair)
            }
        }

        animatorSet?.start()
    }

    fun startNext() {
        val intent = Intent()
        CtxActivityManger.finishActivity(MainActivity::class.java)
        intent.setClass(this, SplashActivity::class.java)
        intent.putExtras(getIntent())
        // Copies the launching extras and adds a From_Notice flag for the splash screen.
        intent.putExtra("From_Notice", true)
        startActivity(intent)
        finish()
    }

    override fun hasTranslucentStatusBar(): Boolean = true

    override fun observe() {

    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, including the first one and each return from the settings
        // screen.
        ScanApp.isFilterToForegroundSplash = true
        if (NotificationUtils.checkNotification(this)) {
            PermissionReportUtil.uploadPermission(this)
            EventReport.track("qpzzqx_ykq")
            startNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
    }

    /**
     * The empty override swallows back presses, so the screen can be left only through skip or by
     * enabling notifications.
     */
    override fun onBackPressed() {

    }
}
