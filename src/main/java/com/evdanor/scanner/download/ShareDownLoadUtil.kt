package com.evdanor.scanner.download

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.evdanor.scanner.CTX

object ShareDownLoadUtil {
    private var path = "${Build.BRAND}_${Build.MODEL}_download_sp"

    /**
     * Opened once, when the object first loads, from the brand/model file name. A later path
     * change does not switch files.
     */
    private val sp: SharedPreferences =
        CTX.appContext.getSharedPreferences(path, Context.MODE_PRIVATE)

    /**
     * apply writes in the background.
     */
    fun clear() = run { sp.edit().clear().apply() }

    /**
     * Calling this itself loads the object, so sp is already bound to the default file.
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
