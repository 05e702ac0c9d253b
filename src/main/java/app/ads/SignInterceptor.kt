/*
 * Builds one set of signed values when the interceptor is constructed, then passes the same values
 * to the request builder for every call through intercept. The constructor gathers device, locale,
 * screen and app fields into a JSON string and draws a 10-character random nonce. It then signs
 * base, nonce and timestamp together with a key. Because timestamp and nonce are fixed at
 * construction, every request from one instance carries identical values, and fresh ones need a
 * new instance. If the constructor throws, the exception is printed and the fields keep whatever
 * was set before the failure, so sign may stay empty.
 */
package app.ads

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import java.util.TreeMap

// Adds the signed device description (base, timestamp, nonce, sign) to every request.
class SignInterceptor : Interceptor
{
    var requestBundle: String? = ""
    var signBase = ""
    // Captured once per instance, so the signed timestamp and the sent timestamp are always the
    // same value.
    val timestamp: Long = System.currentTimeMillis()
    var nonce = ""
    var sign = ""

    init {
        val containerId = com.mitavio.sdk.o0_2.c_3
        // Set before the try block, so requestBundle keeps its value even if building the base
        // fails.
        requestBundle = containerId
        val base = containerId
        try {
            val context = com.mitavio.sdk.o0_2.e()
            val baseObj = JSONObject()
            baseObj.put("svg0", 2)
            baseObj.put("xbf6", base)
            // The brand is lowercased with the English locale so the result does not depend on the
            // device's default locale, then URL-encoded as UTF-8.
            baseObj.put("sms9", URLEncoder.encode(Build.BRAND.lowercase(Locale.ENGLISH), "UTF-8"))
            baseObj.put("tysc", URLEncoder.encode(Build.MODEL, "UTF-8"))
            val intValue: Int = Build.VERSION.SDK_INT
            baseObj.put("zis3", intValue.toString())
            baseObj.put("zis3", intValue)
            baseObj.put("wjfl", Build.VERSION.RELEASE)
            val configuration = Resources.getSystem().configuration
            val locales = configuration.locales
            val primaryLocale = locales.get(0)
            val currentLocales = configuration.locales
            // Takes the first entry of the current locale list and falls back to the locale read
            // earlier when the list is empty.
            baseObj.put("fx6h", URLEncoder.encode((if (currentLocales.size() > 0) currentLocales.get(0) else primaryLocale).language, "UTF-8"))
            // I(context) is called only while the cached field is still empty or zero, so later
            // instances skip the call.
            if (com.yandex.div.core.actions.d_2.f_3.length == 0) {
                com.yandex.div.core.actions.d_2.I(context)
            }
            baseObj.put("ayqu", com.yandex.div.core.actions.d_2.f_3)
            if (com.yandex.div.core.actions.d_2.g_3 == 0) {
                com.yandex.div.core.actions.d_2.I(context)
            }
            baseObj.put("bsiw", com.yandex.div.core.actions.d_2.g_3)
            val packageName: String = context?.packageName ?: ""
            baseObj.put("z066", packageName)
            var pushToken = com.yandex.div.core.actions.d_2.d(context)
            baseObj.put("j385", pushToken)
            baseObj.put("qx3m", com.mitavio.sdk.o0_2.f_3)
            baseObj.put("r60e", com.mitavio.sdk.o0_2.e)
            baseObj.put("vvji", "2.2.5.2")
            baseObj.put("vxgb", 102020502)
            baseObj.put("tett", 1)
            // Screen width and height are read from the system display metrics only while the
            // cached value is zero or negative, and the result is stored for later instances.
            if (com.yandex.div.core.actions.d_2.b <= 0) {
                com.yandex.div.core.actions.d_2.b = Resources.getSystem().displayMetrics.widthPixels
            }
            var screenWidth = com.yandex.div.core.actions.d_2.b
            baseObj.put("screen_width", screenWidth)
            if (com.yandex.div.core.actions.d_2.a <= 0) {
                com.yandex.div.core.actions.d_2.a = Resources.getSystem().displayMetrics.heightPixels
            }
            var screenHeight = com.yandex.div.core.actions.d_2.a
            baseObj.put("screen_height", screenHeight)
            val baseB = baseObj.toString()
            signBase = baseB
            var sb = StringBuilder()
            var generator = Random()
            var i = 0
            // Ten draws from the 62-character alphabet, so the nonce has 62^10 possible values.
            while (i < 10) {
                var toAppend = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".get(generator.nextInt(62))
                sb.append(toAppend)
                i++
            }
            val nonceStr = sb.toString()
            nonce = nonceStr
            // TreeMap orders the keys, so the signed text is always
            // "base=...&nonce=...&timestamp=...&key=<b>", for example
            // "base={..}&nonce=aZ3kQ9xP0m&timestamp=123&key=<b>".
            val treeMap = TreeMap<String, Any>()
            treeMap["base"] = baseB
            treeMap["nonce"] = nonceStr
            treeMap["timestamp"] = timestamp
            // The sign is built from the sorted parameters followed by the key
            val sb2 = java.lang.StringBuilder()
            for (entry in treeMap.entries) {
                val key = entry.key
                val value = entry.value
                // Only a key equal to "content" would be skipped. Here the keys are base, nonce
                // and timestamp, so all three are appended, each followed by "&".
                if (TextUtils.isEmpty(key) || key != "content") {
                    sb2.append(key)
                    sb2.append("=")
                    sb2.append(value)
                    sb2.append("&")
                }
            }
            // The result of e(...) is uppercased with the English locale. A null result leaves
            // sign empty.
            val encodedString = com.yandex.div.core.actions.d_2.e(sb2.append("key").append("=").append(com.mitavio.sdk.o0_2.b).toString())
            sign = encodedString?.uppercase(Locale.ENGLISH) ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Assumes the chain is a RealInterceptorChain; any other Chain implementation throws
        // ClassCastException here.
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request.newBuilder()
        // The same four values go out with every request this instance handles.
        requestBuilder.a("base", signBase)
        requestBuilder.a("timestamp", timestamp.toString())
        requestBuilder.a("nonce", nonce)
        requestBuilder.a("sign", sign)
        val context = com.mitavio.sdk.o0_2.a
        val forwarded = ""
        if (!TextUtils.isEmpty(forwarded)) {
            requestBuilder.a("x-forwarded-for", forwarded)
        }
        val requestBundleFlag = requestBundle
        // x-request-bundle is passed only when requestBundle is non-empty.
        if (!TextUtils.isEmpty(requestBundleFlag)) {
            requestBuilder.a("x-request-bundle", requestBundleFlag)
        }
        return realChain.proceed(requestBuilder.build())
    }
}
