/*
 * Opens either the privacy policy or the terms of service in a WebView. The choice comes from a
 * boolean extra that start() writes under "IS_PRIVACY" and onCreate reads back. onCreate inflates
 * the binding, tints the toolbar back arrow and makes it finish the screen, sizes the status bar,
 * and then loads the chosen page.
 */
package com.evdanor.scanner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityPrivacyWebBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor

class PrivacyWebActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyWebBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.apply {
            toolbar.navigationIcon = AppResources.drawable.svg_icon_line_arrow_left_small.resToDrawableTintColor(
                AppResources.color.i1.resToColor()
            )
            toolbar.setNavigationOnClickListener {
                finish()
            }

            statusBarsByHeight(binding.statusBar)

            // Keep link navigation inside this WebView
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    // Returning true tells the WebView the app handled this URL, because loadUrl
                    // just reissued it in place.
                    return true
                }
            }
            // When the extra is missing the default of true applies, so an intent without the key
            // shows the privacy policy.
            val isPrivacy = intent.getBooleanExtra("IS_PRIVACY", true)
            val url = if (isPrivacy) {
                "https://app.example/privacy-policy"
            } else {
                // Only the terms branch sets a toolbar title, so the privacy page keeps whatever
                // title the layout gives it.
                toolbar.setTitle(AppResources.string.App_TermOfService)
                "https://app.example/terms-of-service/"
            }
            webView.loadUrl(url)
        }
    }

    override fun observe() {


    }

    companion object {
        fun start(context: Context, isPrivacy: Boolean) {
            val intent = Intent(context, PrivacyWebActivity::class.java)
            intent.putExtra("IS_PRIVACY", isPrivacy)
            context.startActivity(intent)
        }
    }

}
