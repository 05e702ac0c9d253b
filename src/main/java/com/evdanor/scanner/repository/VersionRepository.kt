/*
 * Keeps update-check state in MMKV: the last successful version-check response, a list of ignored
 * non-forced versions, and the single non-forced version the user last clicked. checkVersion
 * writes the cached response that getCheckVersionCache and checkIsShowUpdateRedDot read. The red
 * dot therefore reflects only the most recent successful check. The ignore list is stored as a
 * count plus one entry per index.
 */
package com.evdanor.scanner.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.model.CheckVersionInfo
import com.evdanor.scanner.network.entity.resp.CheckVersionResp
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.network.safeNet

/**
 * <pre>
 *     desc  : 更新版本 repo
 * </pre>
 */
class VersionRepository {

    private val KEY_CHECK_VERSION: String = "key_check_version"
    private val KEY_IGNORE_VERSION: String = "key_ignore_version"

    /**
     * 检查版本
     */
    suspend fun checkVersion(): CheckVersionResp? {
        // Only a result with no error and a non-null body is cached and returned. Any other
        // outcome returns null and leaves the earlier cache untouched.
        val (data, error) = NetApi.safeNet { it.checkVersion() }
        if (error == null && data != null) {
            // 记录检查更新的结果
            MMKVUtils.putBean(KEY_CHECK_VERSION, data.data)
            data.data?.version
            return data.data
        }
        return null
    }

    /**
     * 获取更新版本记录
     */
    fun getCheckVersionCache(): CheckVersionResp? {
        return try {
            // This reads back the JSON stored under KEY_CHECK_VERSION. A missing value makes Gson
            // return null, and a malformed one throws; both cases end as null.
            val json = MMKVUtils.getString(KEY_CHECK_VERSION, false)
            GsonUtils.getGson().fromJson(json, CheckVersionResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 保存忽略版本记录
     */
    fun ignoreVersion(info: CheckVersionInfo) {
        getIgnoreVersions().let {
            // Forced updates and empty version strings are never recorded, and a version already
            // in the list is not added a second time.
            if (info.innerVersion.toString().isNotEmpty() && info.isNotForce()) {
                // 当前版本号不为空且为非强制更新时，将其存起来
                if (!it.contains(info.innerVersion.toString())) {
                    MMKVUtils.putArray(
                        KEY_IGNORE_VERSION,
                        ArrayList(it).apply { add(info.innerVersion.toString()) }
                    )
                }
            }
        }
    }

    /**
     * 获取忽略版本记录
     */
    fun getIgnoreVersions(): List<String> {
        val list = ArrayList<String>()
        try {
            // This reads a count under key_ignore_version_array_index, then one JSON string per
            // index under key_ignore_version0, key_ignore_version1 and so on. Blank entries are
            // skipped, and a parse error returns what was read so far.
            val size = MMKVUtils.getInt(KEY_IGNORE_VERSION + "_array_index", false)
            for (i in 0 until size) {
                val json = MMKVUtils.getString(KEY_IGNORE_VERSION + i, false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonUtils.getGson().fromJson(json, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * 指定版本是否被忽略
     */
    fun isVersionIgnore(version: String?): Boolean {
        return getIgnoreVersions().contains(version)
    }

    /**
     * 判断是否显示更新红点
     */
    fun checkIsShowUpdateRedDot(): Boolean {
        val version = getCheckVersionCache()?.version
        return if (version != null) {
            if (version.hasNewVersion()) {
                // A dot shows for a new version when it is a full forced update, or when the user
                // has not clicked this non-forced inner version. Saving that click hides the dot
                // until a different version arrives.
                if (version.isFullForce() || !hasClickUnForceVersion(version.innerVersion)) {
                    // 非全量更新且有新版本才需要判断
                    true
                } else false
            } else false
        } else {
            false
        }
    }

    // ======================== 已点击的非强制更新版本 ========================

    private val ALREADY_CLICK_VERSION = "ALREADY_CLICK_VERSION"

    /**
     * 获取已点击的非强制更新版本号
     */
    fun getClickUnForceVersion(): Int {
        // Returns 0 when no click has been saved.
        return MMKVUtils.getInt(ALREADY_CLICK_VERSION, 0)
    }

    /**
     * 保存已点击的非强制更新版本号
     */
    fun saveClickUnForceVersion(innerVersion: Int) {
        // Only one version is kept, so saving a new one replaces the previous click.
        MMKVUtils.putInt(ALREADY_CLICK_VERSION, innerVersion)
    }

    /**
     * 判断该非强制更新版本号是否被用户点击过
     */
    fun hasClickUnForceVersion(innerVersion: Int): Boolean {
        return this.getClickUnForceVersion() == innerVersion
    }

}
