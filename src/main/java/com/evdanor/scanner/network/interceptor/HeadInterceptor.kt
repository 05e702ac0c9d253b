/*
 * Adds shared headers to every outgoing request. These are a JSON block of device and app details,
 * a fixed version, a random nonce, a timestamp, the cached token when there is one, and an
 * uppercase MD5 signature over the base block, nonce, timestamp and a key. A POST with no usable
 * body first gets an explicit "{}" JSON body. The companion builds that JSON block and also
 * decrypts server payloads with a key derived from the user id.
 */
package com.evdanor.scanner.network.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.evdanor.scanner.CTX
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.utils.AESUtil
import com.evdanor.scanner.utils.LangUtil
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.UserControl
import device.DeviceId
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class HeadInterceptor : Interceptor {

    companion object {


        /**
         * Decrypts in two stages. The user id is appended to aes_key, and the last 16 characters
         * become a derived key that decrypts sign_key. The plaintext of sign_key then decrypts
         * encrypt_buffer. Each AESUtil.decrypt call gets the same string in both key positions.
         */
        fun decrypt(aes_key: String, sign_key: String, encrypt_buffer: String): String {

            var _aes_key = aes_key

            _aes_key += UserControl.getUserId()

            // Keeps only the trailing 16 characters, so a user id of 16 or more characters alone
            // decides the key. With fewer than 16 characters in total, substring throws
            // StringIndexOutOfBoundsException.
            _aes_key = _aes_key.substring(_aes_key.length - 16)

            var result = ""

            val _sign_key = AESUtil.decrypt(
                sign_key, _aes_key, _aes_key
            )

            result = AESUtil.decrypt(encrypt_buffer, _sign_key, _sign_key)

            return result
        }

        /**
         * Builds a new JsonObject on each call. intercept sends its text as the base header and
         * signs that same text, so both uses must take it from one call.
         */
        fun getBaseData(): JsonObject {
            val base64DataJsonObject = JsonObject()

            /** device_id：设备id */
            CTX.appContext
            base64DataJsonObject.addProperty(
                "device_id", DeviceId.getId()
            )

            /** platform：平台：1安卓 */
            base64DataJsonObject.addProperty("platform", "1")

            /** device_model：设备型号 */
            base64DataJsonObject.addProperty(
                "device_model", android.os.Build.BRAND + " " + android.os.Build.MODEL
            )

            /** app_lang：app语言识别码 */
            base64DataJsonObject.addProperty("app_lang", LanguageUtils.appLanguage)

            /** sys_lang：设备系统语言识别码 */
            base64DataJsonObject.addProperty(
                "sys_lang", LangUtil.getSystemLanguageToServiceString()
            )

            /** client_version：App版本号 */
            base64DataJsonObject.addProperty(
                "client_version", "1.9.1"
            )

            /** inner_version：App内部版本号(整型) */
            base64DataJsonObject.addProperty(
                "inner_version", 12010901
            )

            /** sys_version：设备系统版本号 */
            base64DataJsonObject.addProperty(
                "sys_version", android.os.Build.VERSION.RELEASE
            )

            /** channel：App渠道场id */
            base64DataJsonObject.addProperty("channel", "")

            // Country and time zone are best effort: an exception here skips the rest of this
            // block, but the remaining properties are still added.
            try {
                /** country：国家代码 */
                base64DataJsonObject.addProperty(
                    "country", Locale.getDefault().country
                )

                /**  time_zone：时区 */
                val tz = TimeZone.getDefault()
                tz.getDisplayName(false, TimeZone.SHORT)
                base64DataJsonObject.addProperty(
                    "time_zone", getGMTStr(tz)
                )
            } catch (e: Exception) {
            }

            /** package_name：包名 */
            base64DataJsonObject.addProperty("package_name", "com.example.qr.barcode.scanner")

            /** guid：设备唯一id */
            CTX.appContext
            base64DataJsonObject.addProperty(
                "guid", DeviceId.getId()
            )

            /** network_type：网络类型 */
            base64DataJsonObject.addProperty(
                "network_type", NetworkUtils.getNetworkType().name
            )

            return base64DataJsonObject
        }

        /**
         * Formats the zone's current offset, daylight saving included, as GMT plus hours and
         * optional minutes. For example, +5:30 is 19800000 ms, which gives hour 5 and a remainder
         * of 1800000 ms, or 30 minutes, so the result is "GMT+5:30". For -3:30, truncating
         * division gives hour -3, whose own minus sign yields "GMT-3:30". A zero offset gives
         * plain "GMT".
         */
        private fun getGMTStr(tz: TimeZone): String {
            var gmtStr = "GMT"
            val milliOffset = tz.getOffset(System.currentTimeMillis())
            val milliSort = milliOffset % 3600000
            val hourSort = milliOffset / 3600000
            val minuteSort = abs(milliSort / (1000 * 60))
            gmtStr += (if (hourSort > 0) "+" else "")
            gmtStr += if (hourSort != 0) {
                hourSort.toString()
            } else ""
            gmtStr += if (minuteSort != 0) {
                (if (minuteSort < 10) ":0" else ":") + minuteSort
            } else ""
            return gmtStr
        }
    }

    /**
     * The cast means a chain of any other type throws ClassCastException.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val chain2 = chain as RealInterceptorChain
        var request = chain2.request()
        val requestBuilder = request.newBuilder()
        if (request.method == "POST") {
            val requestBody = request.body
            // Read as: no body at all, or a zero or unknown (-1) length together with no content
            // type. Such a POST is rebuilt with a "{}" JSON body.
            if (requestBody == null || requestBody.contentLength() <= 0 && requestBody.contentType() == null) {
                requestBuilder.method(
                    request.method, "{}".toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                )
            }
        }
        val base64Str = getBaseData().toString()
        requestBuilder.header("base", base64Str)
        requestBuilder.header("version", "10001")
        // Nonce and timestamp go into both the headers and the signed string, so each request
        // carries a new signature.
        val nonce = com.evdanor.scanner.utils.Md5Utils.getRandomString(10)
        val timestamp = System.currentTimeMillis()
        requestBuilder.header("nonce", nonce)
        requestBuilder.header("timestamp", timestamp.toString())

        // Authorization
        CacheControl.token.let {
            // TextUtils.isEmpty treats null and an empty string alike, so no token header is sent
            // until a token is cached.
            if (!TextUtils.isEmpty(it)) {
                requestBuilder.header("token", it)
            }
        }

        // 签名
        var signStr = "base=$base64Str"
        signStr += "&nonce=$nonce"
        signStr += "&timestamp=$timestamp"
        signStr += "&key=" + "YOUR_SIGN_KEY"

        // Field order in the signed string is fixed as base, nonce, timestamp, key. The hex MD5
        // digest is uppercased with the default locale before it becomes the sign header.
        val signMd5Str = com.evdanor.scanner.utils.Md5Utils.getMD5OfString(signStr).uppercase(Locale.getDefault())
        requestBuilder.header("sign", signMd5Str)

        // Exceptions from the chain are not rethrown. NetApi.responseError turns the exception and
        // the original request, which lacks the added headers, into a Response.
        var response: Response = try {
            chain2.proceed(requestBuilder.build())
        } catch (e: java.lang.Exception) {
            NetApi.responseError(e, request)
        }

        return response
    }


}
