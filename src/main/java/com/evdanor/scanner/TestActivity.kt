/*
 * Shows, in a WebView screen, the page whose URL arrives through the "url" extra set by launch.
 */
package com.evdanor.scanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityTestBinding

class TestActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, url: String) {
            Intent(context, TestActivity::class.java)
                .apply { putExtra("url", url) }
                .also { context.startActivity(it) }
        }
    }

    private lateinit var binding: ActivityTestBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra loads an empty string instead of failing.
        val url = intent.getStringExtra("url") ?: ""
        // A set client keeps link navigation inside this WebView rather than handing it to another
        // app; the page-finished hook does nothing.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }
        binding.webview.loadUrl(url)
    }

    override fun observe() {

    }
}
