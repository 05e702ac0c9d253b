package com.evdanor.scanner.ui.news.widget

/**
 * Interface definition for a callback to be invoked when the scroll
 * changed.
 */
interface OnScrollChangedCallback
{
    // Receives the horizontal and vertical scroll amounts.
    fun onScroll(dx: Int, dy: Int)
}
