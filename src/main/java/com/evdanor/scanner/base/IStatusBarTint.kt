package com.evdanor.scanner.base

/**
 * Status-bar colouring of a screen: the colour it wants, and setters that apply one only when the
 * screen draws under a translucent status bar (hasTranslucentStatusBar).
 */
interface IStatusBarTint {
    fun getStatusBarColorInt(): Int

    fun setStatusBarColorDefault()

    fun setStatusBarColorInt(colorInt: Int)

    fun setStatusBarResource(colorResID: Int)

    fun hasTranslucentStatusBar(): Boolean
}
