package com.evdanor.scanner.ui.result.dialog

import android.annotation.SuppressLint
import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Keeps pages light: both the older force-dark switch and algorithmic darkening are turned off
 * where supported.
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
