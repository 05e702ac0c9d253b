/*
 * Reads the stored IABTCF_TCString preference on the IO dispatcher and, when it is non-empty,
 * passes it through two parsing calls; any exception is swallowed.
 */
package com.mitavio.sdk

import android.content.SharedPreferences
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadConsent(prefs: SharedPreferences) {
    try {
        // Nothing is read at API level 24 or below.
        if (Build.VERSION.SDK_INT > 24) {
            val tcfString = withContext(Dispatchers.IO) { prefs.getString("IABTCF_TCString", "") }
            if (tcfString != "") {
                (l3.a_2.b(tcfString).a() as m3.c).n[1]
                (l3.a_2.b(tcfString).d() as m3.c).n[755]
            }
        }
    } catch (e: Exception) {
    }
}
