/*
 * Version-check response whose update decision is delegated to the nested version info.
 */
package com.evdanor.scanner.network.entity.resp

import com.evdanor.scanner.network.entity.model.CheckVersionInfo

data class CheckVersionResp(
    val need_update: Int,
    val version: CheckVersionInfo?,
) {
    /**
     * Returns false when version is null; otherwise uses that object's own check.
     */
    fun hasNewVersion() = version?.hasNewVersion() ?: false
}
