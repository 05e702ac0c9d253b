/*
 * Gson wrapper whose app_conf object is parsed into an AppConfig.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class ConfigResp(
    @SerializedName("app_conf")
    var appConfig: AppConfig
)
