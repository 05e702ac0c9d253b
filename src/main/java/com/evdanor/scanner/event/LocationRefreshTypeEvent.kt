/*
 * Event carrying how location should refresh, as one of the two type constants below.
 */
package com.evdanor.scanner.event

/**
 * 定位刷新方式
 */
data class LocationRefreshTypeEvent(val type: Int) {
    companion object {

        /**
         * 本地刷新
         */
        const val LOCATION_REFRESH_TYPE_LOCAL = 0

        /**
         * 网络刷新
         */
        const val LOCATION_REFRESH_TYPE_NET = 1
    }
}
