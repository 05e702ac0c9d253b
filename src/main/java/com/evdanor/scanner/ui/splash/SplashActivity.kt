/*
 * Shows splash loading progress: the first progress update fades in the bar and label, and later
 * updates only set the bar value and percent text. On resume it hides the navigation bar in sticky
 * immersive mode.
 */
package com.evdanor.scanner.ui.splash

import android.graphics.Color
import android.view.View
import com.evdanor.scanner.databinding.ActivitySplashBinding

class SplashActivity : SplashBaseActivity() {

    override fun ActivitySplashBinding.runSplashAnim() {

    }

    override fun updatePro(pro: Int) {
        val binding = getBinding()
        // The bar is still invisible only before the first update, so this reveal runs once.
        if (binding.loadingPro.visibility == View.INVISIBLE) {
            binding.loadingPro.visibility = View.VISIBLE
            binding.tvEnteringTheApp.visibility = View.VISIBLE
            binding.tvProgressValue.visibility = View.GONE

            binding.loadingPro.animate().alpha(1f).start()
            binding.tvEnteringTheApp.animate().alpha(1f).start()
            binding.tvProgressValue.animate().alpha(1f).start()
        }

        binding.loadingPro.progress = pro
        binding.tvProgressValue.text = "$pro%"
    }

    override fun onResume() {
        super.onResume()
        // The flags are ORed into the current value so that system UI flags already set stay on.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.navigationBarColor = Color.TRANSPARENT
        actionBar?.hide()
    }

}
