/*
 * Lets a web page host report when it is ready and how loading progresses.
 */
package com.evdanor.scanner.ui.news.widget

interface WebCallBack {
    /**
     * 网页加载成功的时候回调
     * */
    fun isReady()
    fun loadProgress(progress:Int)
}
