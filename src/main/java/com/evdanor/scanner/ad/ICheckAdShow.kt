/*
 * Optional hooks for screens that host ads; every member has an empty or default body.
 */
package com.evdanor.scanner.ad

import com.evdanor.scanner.model.ArticlesType

interface ICheckAdShow {
    fun adNoVisible() {}
    fun checkShowNative() {}
    val isHasData: Boolean get() = false
    fun checkRefreshData(isFore: Boolean) {}
    fun getArticlesType(): ArticlesType? = null
}
