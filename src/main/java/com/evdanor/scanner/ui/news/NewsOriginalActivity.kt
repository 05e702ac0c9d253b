/*
 * Displays the URL passed in the key_data extra in a WebView, with a progress bar and a "more"
 * button that fades in after three seconds and hides or reappears as the page scrolls. When the
 * flavor's isNewDirectJumpOriginal is true, a banner ad is shown and every close goes through an
 * interstitial ad first. The real finish runs only after that ad closes or fails. Back steps
 * through the WebView history before closing the page.
 */
package com.evdanor.scanner.ui.news

import ad.callback.AdListenerAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityNewsOriginalBinding
import com.evdanor.scanner.ui.news.widget.WebCallBack
import viewclick.ViewClickBinder
import kotlinx.coroutines.launch

class NewsOriginalActivity : BaseActivity() {
    private lateinit var binding: ActivityNewsOriginalBinding

    companion object {
        /**
         * Extra key for the page URL, written by start and read in onCreate.
         */
        val KEY_DADA = "key_data"

        fun start(context: Context, linkUrl: String) {
            val intent = Intent(context, NewsOriginalActivity::class.java).apply {
                putExtra(KEY_DADA, linkUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsOriginalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.llTitle)
        val data = intent.getStringExtra(KEY_DADA)
        // A missing or empty URL closes the page at once, and the return skips all setup. This
        // goes through the overridden finish, so the interstitial path can apply here too.
        if (data.isNullOrEmpty()) {
            finish()
            return
        }
        binding.tvMediaUrl.text = data
        ViewClickBinder.bindClick(binding.ivBack) {
            finish()
        }
        ViewClickBinder.bindClick(binding.tvMore) {
            finish()
        }
        // The scroll handler compares alpha to exactly 1f or 0f. So the button joins scroll hiding
        // only once this delayed call, or a finished fade, sets one of those values.
        binding.tvMore.postDelayed({
            binding.tvMore.alpha = 1f
        }, 3000)
        binding.webView.setProgressListener(object : WebCallBack {
            override fun isReady() {
            }

            override fun loadProgress(progress: Int) {
                binding.loadingPro.progress = progress
                // The bar hides once progress reaches 100.
                binding.loadingPro.isVisible = progress < 100
            }

        })
        // Example: scrollY 500 and oldScrollY 460 give deltaY 40, which is above 30. With alpha at
        // 1 the button fades out over 300 ms and is then hidden. Any upward scroll with alpha at 0
        // makes it visible and fades it back in. Downward moves of 30 or less are ignored.
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val deltaY = scrollY - oldScrollY
            // scroll down
            if (deltaY > 30 && binding.tvMore.alpha == 1f) {
                binding.tvMore.animate().setDuration(300)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.tvMore.isVisible = false
                        }
                    })
            } else if (deltaY < 0 && binding.tvMore.alpha == 0f) {
                binding.tvMore.isVisible = true
                // Clears the fade-out listener, so its onAnimationEnd cannot hide the button again
                // after it reappears.
                binding.tvMore.animate().setListener(null)
                binding.tvMore.animate().setDuration(300).alpha(1f)
            } else if (scrollY == 0 && oldScrollY > 0) { // scrolled back to the top
                binding.tvMore.isVisible = true
                binding.tvMore.animate().setListener(null)
                binding.tvMore.animate().setDuration(300).alpha(1f)
            }
        }

        binding.webView.loadUrl(data)

        if (ScanApp.flavor.isNewDirectJumpOriginal()) {
            AdControl.showBanner(binding.bannerAd, "News_Details")
            fitNavigationBarsMargin(binding.bannerAd)
        }
    }

    override fun onBackPressed() {
        // While the WebView has history, back steps to the previous page instead of closing.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception thrown by pauseVideo is ignored.
        try {
            binding.webView.pauseVideo()
        } catch (e: Exception) {

        }
    }

    override fun observe() {
        lifecycleScope.launch {
            this.launch {

            }
        }
    }

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun finish() {
        // super.finish is captured in a lambda because inside the anonymous listener object, super
        // refers to AdListenerAdapter. The page closes whether the interstitial closes or fails.
        if (ScanApp.flavor.isNewDirectJumpOriginal()) {
            val onFinish: () -> Unit = { super.finish() }
            AdControl.showInter(this, "News_Details_Back", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    onFinish.invoke()
                }

                override fun onFail() {
                    super.onFail()
                    onFinish.invoke()
                }
            })
        } else {
            super.finish()
        }
    }
}
