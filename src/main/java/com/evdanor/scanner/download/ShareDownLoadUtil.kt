package com.evdanor.scanner.download

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.evdanor.scanner.CTX

object ShareDownLoadUtil {
    private var path = "${Build.BRAND}_${Build.MODEL}_download_sp"

    /**
     * Opened once, on first use, from the current path, so a setPath before that picks the file.
     * A later path change does not switch files.
     */
    private val sp: SharedPreferences by lazy {
        CTX.appContext.getSharedPreferences(path, Context.MODE_PRIVATE)
    }

    /**
     * apply writes in the background.
     */
    fun clear() = run { sp.edit().clear().apply() }

    /**
     * Takes effect only when called before the first read or write opens sp.
     */
    fun setPath(path: String) = run { ShareDownLoadUtil.path = path }

    fun putBoolean(key: String, value: Boolean) = run { sp.edit().putBoolean(key, value).apply() }

    fun putString(key: String, value: String) = run { sp.edit().putString(key, value).apply() }

    fun putInt(key: String, value: Int) = run { sp.edit().putInt(key, value).apply() }

    fun putLong(key: String?, value: Long) = run { sp.edit().putLong(key, value).apply() }

    fun getBoolean(key: String, defValue: Boolean) = sp.getBoolean(key, defValue)

    fun getString(key: String, defValue: String) = sp.getString(key, defValue)

    fun getInt(key: String, defValue: Int) = sp.getInt(key, defValue)

    fun getLong(key: String, defValue: Long) = sp.getLong(key, defValue)

    fun remove(key: String) = run { sp.edit().remove(key).apply() }
}
