/*
 * Guides the user to grant the draw-over-other-apps permission and then moves on. onCreate builds
 * a title with a bold, colored phrase, starts the Lottie animation, and wires the close, animation
 * and open controls. Tapping the animation or the open button only opens the system settings page,
 * so the grant is detected in onResume when the user comes back. startNext is the single exit,
 * reached from the close button or from a detected grant, and back presses are ignored.
 */
package com.evdanor.scanner.ui.guide

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Html

import viewclick.onClick as clicks

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityFloatWindowSetGuideBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.PermissionReportUtil

class FloatWindowGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityFloatWindowSetGuideBinding

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun observe() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloatWindowSetGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is cleared as soon as the screen is created, whether or not the permission is
        // later granted.
        CacheControl.newUserGuide = false
        resetStatusBar(isNight())
        // The highlighted phrase is wrapped in bold and font markup and passed as the first format
        // argument of App_Display_Over1, with the app name as the second; Html.fromHtml then
        // renders that markup.
        val str1 = "<strong><font color='" + resources.getColor(AppResources.color.c5) + "'> " + getString(AppResources.string.App_Display_Over2) + " </font></strong>"
        binding.tvTitle.text = Html.fromHtml(getString(AppResources.string.App_Display_Over1, str1, getString(AppResources.string.app_name)))
        // Lottie looks up the images the animation references under this assets folder.
        binding.viewLottie.imageAssetsFolder = "images/"
        binding.viewLottie.playAnimation()
        binding.ivClose.clicks { startNext() }
        // The settings page reports no result here; onResume checks canDrawOverlays once the user
        // returns.
        binding.viewLottie.clicks { XXPermissions.startPermissionActivity(this, *arrayOf(Permission.SYSTEM_ALERT_WINDOW)) }
        binding.tvOpen.clicks { XXPermissions.startPermissionActivity(this, *arrayOf(Permission.SYSTEM_ALERT_WINDOW))}
        EdgeToEdge.fitNavigationBarsMargin(binding.tvOpen, 22)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so if the permission is already granted the guide
        // leaves at once.
        if (Settings.canDrawOverlays(this)) {
            PermissionReportUtil.uploadPermission(this)
            startNext()
        }
    }

    fun startNext() {
        val intent = Intent()
        // Any MainActivity tracked by CtxActivityManger is finished first; SplashActivity then
        // starts with this activity's incoming extras plus From_Notice set to true.
        CtxActivityManger.finishActivity(MainActivity::class.java)
        intent.setClass(this, SplashActivity::class.java)
        intent.putExtras(getIntent())
        intent.putExtra("From_Notice", true)
        startActivity(intent)
        finish()
    }

    // Back navigation is blocked on this guide screen
    override fun onBackPressed() {

    }

}
