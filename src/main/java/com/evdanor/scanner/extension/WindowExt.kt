package com.evdanor.scanner.extension

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Lays the window out over the whole screen with transparent system bars. [hideStatusBar] also
 * hides the status bar, [hideNavigationBar] the navigation bar (immersive, a swipe shows them).
 */
fun Window.fullScreen(hideStatusBar: Boolean, hideNavigationBar: Boolean = false) {
    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    var flags = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    if (hideStatusBar) flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
    if (hideNavigationBar) flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    if (hideStatusBar || hideNavigationBar) flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    decorView.systemUiVisibility = flags
}
