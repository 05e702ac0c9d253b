/*
 * Serves QR code style templates from a JSON string kept in CacheControl, refetching from the
 * network when that string is empty, older than 24 hours or fails to parse.
 * obtainStyleTemplateData fills the cache by saving the serialized list together with a save time,
 * and getTemplateById later reads that same string synchronously to find one template by id. With
 * cached data, the success callback runs on the caller's thread. After a network fetch, callbacks
 * run on the IO dispatcher. updateBarcode writes one barcode through the database DAO and reports
 * 0 or -1.
 */
package com.evdanor.scanner.ui.qrcodestyle

import coroutine.AppScope as AppCoroutineScope
import com.evdanor.scanner.network.requestNetData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.resp.QrcodeStyleTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QrcodeStyleTemplateRepository {

    /**
     * Scans the cached list linearly and returns the first entry whose id matches; a null id, no
     * match or any exception while parsing or scanning all yield null.
     */
    fun getTemplateById(templateId: Int?): QrcodeStyleTemplate? {
        if (templateId == null) return null
        var template: QrcodeStyleTemplate? = null
        val cacheJson = CacheControl.qrcodeStyleTemplateData
        try {
            val templateList: List<QrcodeStyleTemplate> = Gson().fromJson(
                cacheJson,
                object : TypeToken<List<QrcodeStyleTemplate?>?>() {}.type
            )
            for (cycleItem in templateList) {
                if (templateId == cycleItem.id) {
                    template = cycleItem
                    break
                }
            }
        } catch (_: Exception) {
        }
        return template
    }

    fun obtainStyleTemplateData(
        lifecycleOwner: LifecycleOwner? = null,
        success: (List<QrcodeStyleTemplate>) -> Unit,
        error: (Exception) -> Unit
    ) {
        // A lifecycle scope ties the fetch to the owner, so it is cancelled with it; without an
        // owner the fetch runs in the app-wide scope.
        val coroutineScope = lifecycleOwner?.lifecycleScope ?: AppCoroutineScope
        val cacheJson = CacheControl.qrcodeStyleTemplateData
        val curTime = System.currentTimeMillis()
        // The cache expires 1000 × 3600 × 24 = 86,400,000 ms (24 hours) after the last successful
        // save.
        if (cacheJson.isEmpty() || (curTime - CacheControl.qrcodeStyleTemplateLastTime >= 1000L * 3600 * 24)) {
            //没有缓存
            coroutineScope.launch(Dispatchers.IO) {
                val result = NetApi.requestNetData {
                    obtainQrcodeStyleTemplateList()
                }
                if (result.error == null) {
                    result.value?.let {
                        if (!it.list.isNullOrEmpty()) {
                            // Data and timestamp are saved only for a non-empty list, so an empty
                            // response leaves the cache as it was and a later call fetches again.
                            CacheControl.qrcodeStyleTemplateData = Gson().toJson(it.list)
                            CacheControl.qrcodeStyleTemplateLastTime = System.currentTimeMillis()
                            success(it.list!!)
                        } else {
                            error(Exception())
                        }
                    }
                }
                if (result.error != null) {
                    error(Exception())
                }
            }
        } else {
            //有缓存
            val templateList: ArrayList<QrcodeStyleTemplate>
            try {
                templateList = Gson().fromJson(
                    cacheJson,
                    object : TypeToken<ArrayList<QrcodeStyleTemplate>>() {}.type
                )
            } catch (_: Exception) {
                // Resetting both fields makes the next call treat the cache as missing, even if
                // this refetch fails.
                CacheControl.qrcodeStyleTemplateData = ""
                CacheControl.qrcodeStyleTemplateLastTime = 0
                coroutineScope.launch(Dispatchers.IO) {
                    val result = NetApi.requestNetData {
                        obtainQrcodeStyleTemplateList()
                    }
                    if (result.error == null) {
                        result.value?.let {
                            if (!it.list.isNullOrEmpty()) {
                                CacheControl.qrcodeStyleTemplateData = Gson().toJson(it.list)
                                CacheControl.qrcodeStyleTemplateLastTime = System.currentTimeMillis()
                                success(it.list!!)
                            } else {
                                error(Exception())
                            }
                        }
                    }
                    if (result.error != null) {
                        error(Exception())
                    }
                }
                // Returning here keeps the unassigned templateList from reaching success.
                return
            }
            success(templateList)
        }
    }

    /**
     * Runs the update synchronously on the calling thread and maps any exception from the DAO to
     * -1.
     */
    fun updateBarcode(barcode: Barcode): Int {
        return try {
            DataDatabase.getInstance().barcodeDao().update(barcode)
            0
        } catch (e: Exception) {
            -1
        }
    }
}
