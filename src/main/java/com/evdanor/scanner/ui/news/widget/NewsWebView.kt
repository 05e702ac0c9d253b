package com.evdanor.scanner.ui.news.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView for news pages and news videos: JavaScript and DOM storage on, links stay inside the
 * view, load progress goes to the [WebCallBack] given to [setProgressListener] (isReady once the
 * page reaches 100%).
 */
class NewsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var progressListener: WebCallBack? = null

    /** Receives the scroll steps of the page. */
    var onScrollChangedCallback: OnScrollChangedCallback? = null

    private var readyReported = false

    init {
        initSettings()
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // http(s) links open in this view; other schemes are not handled here.
                val scheme = request?.url?.scheme ?: return false
                return !(scheme == "http" || scheme == "https")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                readyReported = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                reportReady()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressListener?.loadProgress(newProgress)
                if (newProgress >= 100) {
                    reportReady()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    private fun reportReady() {
        if (!readyReported) {
            readyReported = true
            progressListener?.isReady()
        }
    }

    fun setProgressListener(listener: WebCallBack?) {
        progressListener = listener
    }

    /** Pauses every video element of the page. */
    fun pauseVideo() {
        evaluateJavascript(
            "(function(){var v=document.getElementsByTagName('video');" +
                "for(var i=0;i<v.length;i++){v[i].pause();}})();",
            null
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScroll(l - oldl, t - oldt)
    }
}
