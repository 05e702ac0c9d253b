/*
 * Shows a web page inside a bottom sheet. A top-level settings extension turns off forced and
 * algorithmic darkening wherever the WebView supports those features. The fragment keeps its
 * address in the arguments and holds a nullable binding that onDestroyView clears. A WebViewClient
 * keeps the address text and the progress bar in step with page loads. The companion's static
 * handlers serve the back icon and the dialog's cancel.
 */
package com.evdanor.scanner.ui.result.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogWebBrowserBinding

/**
 * The lint check is suppressed because each WebSettingsCompat call is guarded by its own
 * isFeatureSupported test; together the two settings keep pages in their light rendering.
 */
@SuppressLint("RequiresFeature")
private fun WebSettings.applyLightWebContent() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_OFF)
    }
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, false)
    }
}

/**
 * Opens [url] in an in-app browser sheet: the address on top, a progress bar while a page loads,
 * back steps through the page history and closes the sheet at its start.
 */
class WebBrowserDialog(address: String = "") : BaseBottomDialogFragment() {

    // The address is kept in the arguments, so a sheet the system restores opens it again.
    private val url get() = requireArguments().getString(KEY_URL).orEmpty()

    /**
     * The address goes into the arguments in init, before the fragment is attached, so the url
     * getter can read it back.
     */
    init {
        arguments = bundleOf(KEY_URL to address)
    }

    /**
     * The binding is null before creteBinding and after onDestroyView, so WebView callbacks that
     * arrive late do nothing through the ?. calls.
     */
    private var _binding: DialogWebBrowserBinding? = null

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogWebBrowserBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        val binding = _binding ?: return
        binding.tvUrl.text = url
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            applyLightWebContent()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.loadingPro?.show()
                // The address is refreshed on each page start, so links and redirects show the
                // page now loading.
                url?.let { _binding?.tvUrl?.text = it }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.loadingPro?.hide()
            }
        }
        binding.ivBack.setOnClickListener { onViewClicked(this, it) }
        dialog?.setOnCancelListener { onDialogCancel(this, it) }
        // Loading starts last, after the client is installed, so the first page's start and finish
        // events reach the progress bar.
        binding.webView.loadUrl(url)
    }

    /**
     * The WebView is destroyed before the binding reference is dropped, while the view can still
     * be reached.
     */
    override fun onDestroyView() {
        _binding?.webView?.destroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun onViewClicked(dialog: WebBrowserDialog, view: View) {
            val webView = dialog._binding?.webView
            if (webView != null && webView.canGoBack()) webView.goBack() else dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onDialogCancel(dialog: WebBrowserDialog, dialogInterface: DialogInterface) {
            dialog._binding?.webView?.stopLoading()
        }
    }
}
