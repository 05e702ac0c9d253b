/*
 * Gson response bundling an API signing key, an encrypted payload string and app configuration.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class EncrypDataResp(
    // 接口签名校验密钥
    @SerializedName("sign_key") var signKey: String,
    // 加密数据
    @SerializedName("encryp_buffer") var encrypBuffer: String,

    @SerializedName("app_conf") var appConfig: AppConfig
)
