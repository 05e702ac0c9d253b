/*
 * Keeps a rotating list of server images, persisted in MMKV along with the fetch time and a show
 * index so all three survive restarts. checkResource either reuses the cached list or fetches and
 * stores a new one, and preloads its images through Glide either way. getTodayShow reads the
 * cached list, loads one bitmap and advances the shared index. It returns null until a list has
 * been cached.
 */
package com.evdanor.scanner.notify

import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.ImageResourceListReq
import com.evdanor.scanner.network.entity.resp.ImageResourceResp
import com.evdanor.scanner.network.entity.resp.ImgEntry
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import coroutine.AppScope

import app.utils.CommonUtils

object LockActResource {

    private var lastRequestTime = MMKVUtils.getLong("ShareCoverResource_Time2", true)
    private var lastShowIndex = MMKVUtils.getInt("ShareCoverResource_Index", true)

    /**
     * Every assignment goes through the setter, which writes the new value to storage under the
     * same key it is loaded from.
     */
    private var cacheResp = MMKVUtils.loadObject("ShareCoverResource_Time_Data2",
        object :
            TypeToken<ImageResourceResp?>() {}) { null } as ImageResourceResp?
        private set(value) {
            field = value
            MMKVUtils.saveObject("ShareCoverResource_Time_Data2", value)
        }

    private fun setLastRequestTime(value: Long) {
        lastRequestTime = value
        MMKVUtils.putLong("ShareCoverResource_Time2", lastRequestTime, true)
    }
    private fun setLastShowIndex(value: Int) {
        lastShowIndex = value
        MMKVUtils.putInt("ShareCoverResource_Index", lastShowIndex, true)
    }

    // Reuses the cached list for 7 days, otherwise requests a fresh one; images are preloaded either way
    fun checkResource() {
        if (NetTime.getTimeMillis() - lastRequestTime < TimeUnit.DAYS.toMillis(7)
            && cacheResp != null
        ) {
            AppScope.launch {
                cacheResp?.let { download(it) }
            }
            return
        }
        AppScope.launch {
            val resp =
                CommonUtils.requestNetData(NetApi) { imageResourceList(ImageResourceListReq(1)) }
            // On an error or an empty value the request time is left unchanged, so the next call
            // tries the network again instead of waiting seven days.
            if (resp.error != null) return@launch
            val data = resp.value ?: return@launch
            setLastRequestTime(NetTime.getTimeMillis())
            cacheResp = data
            download(data)
        }
    }

    private suspend fun download(resp: ImageResourceResp) {
        val list = resp.list
        if (list != null) {
            for (entry in list) {
                if (TextUtils.isEmpty(entry.img_url)) {
                    continue
                }
                // Each load blocks on get() inside the coroutine. Exceptions are swallowed, so one
                // bad URL does not stop the preload of the remaining entries.
                try {
                    Glide.with(CTX.appContext)
                        .asBitmap()
                        .load(entry.img_url)
                        .submit(
                            Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL
                        )
                        .get()
                } catch (e: Exception) {
                }
            }
        }
    }

    // Returns the next cached image in rotation, advancing the index on every call
    suspend fun getTodayShow(): ImgEntry? {
        if (cacheResp?.list == null) return null
        if (cacheResp?.list?.isEmpty() == true) return null
        // The index wraps by list size: an index of 7 over 3 entries picks entry 1. The rotation
        // restarts when the list ends or changes length.
        val entry = cacheResp?.list?.get(lastShowIndex % cacheResp!!.list!!.size)
        if (entry != null) {
            try {
                entry.imageBmp =
                    Glide.with(CTX.appContext)
                        .asBitmap()
                        .load(entry.img_url)
                        .submit(
                            Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL
                        )
                        .get()
            } catch (e: Exception) {
                // The index advances even when the bitmap fails to load, so the next call moves on
                // to the following entry rather than retrying this one.
                setLastShowIndex(lastShowIndex + 1)
                return null
            }
        }
        setLastShowIndex(lastShowIndex + 1)
        return entry
    }
}
