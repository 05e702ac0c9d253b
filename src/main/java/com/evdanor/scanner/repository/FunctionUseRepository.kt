/*
 * Keeps a small, persisted history of which app functions were used and when, and sends scan
 * results to the backend. Usage records load once from MMKV into memory, and each update replaces
 * the list and writes it back. The postScan* methods turn a scan result into a ScannerBoxReq and
 * send it without waiting. For barcodes, postScanBarCodeDetail first looks up a product title on
 * an Amazon search page. barcodeReportMap, keyed by barcode text, makes sure that only the first
 * caller of the three-argument overload sends a report.
 */
package com.evdanor.scanner.repository

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.ScannerBoxReq
import com.evdanor.scanner.network.entity.resp.IdentifyContent
import com.evdanor.scanner.network.entity.resp.Product
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import coroutine.AppScope
import kotlinx.coroutines.launch
import org.jsoup.HttpStatusException
import app.utils.CommonUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object FunctionUseRepository {

    // 从 MMKV 中按下标逐条读取缓存的功能使用记录
    private var functionUse: List<Function> = run {
        val list = ArrayList<Function>()
        try {
            val size = MMKVUtils.getInt("FunctionUseRepository_Cache_array_index", false)
            for (index in 0 until size) {
                val json = MMKVUtils.getString("FunctionUseRepository_Cache$index", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonUtils.getGson().fromJson<Function>(json, object : TypeToken<Function>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }

    private fun setFunctionUse(list: List<Function>) {
        functionUse = list
        MMKVUtils.putArray("FunctionUseRepository_Cache", list)
    }


    data class Function(val name: String, val lastTime: Long)

    /**
     * 记录功能使用
     */
    fun recordUse(function: String) {
        /**
         * Any older entry with the same name is removed before the new one is added, so each name
         * appears at most once and the newest use is at the end.
         */
        val mutableList = functionUse.toMutableList()

        mutableList.removeIf {
            it.name == function
        }

        mutableList.add(Function(function, NetTime.getTimeMillis()))

        setFunctionUse(mutableList)
    }

    /**
     * 除 filter 外最近使用的功能是否在今天或昨天
     */
    fun isUsed(filter: String? = null): Boolean {
        // An empty history, or one that holds only the filtered name, gives null here and so
        // false. For example, if "scan" is the only record and filter is "scan", the result is
        // false.
        val max = functionUse
            .filter { it.name != filter }
            .maxByOrNull { it.lastTime }

        // A gap of one day counts, so a use yesterday still returns true.
        return max != null && (DateUtils.isSameDay(
            max.lastTime,
            NetTime.getTimeMillis()
        ) || DateUtils.getDiffDay(max.lastTime, NetTime.getTimeMillis()) == 1
        )
    }

    /**
     * 上次使用的功能名称
     */
    fun lastUsedFunction(): String {
        // Returns an empty string when nothing has been recorded yet.
        return functionUse.maxByOrNull { it.lastTime }
            ?.name ?: ""
    }


    fun postScanBanknotes(identifyContent: IdentifyContent) {
        val entranceFrom = ScanEntranceManager.entranceToPage("entranceBanknotes")
        val productName = identifyContent.title
        // Builds a string such as "issuer:X,time:1990~2000,score:0.8" from the identify result.
        val categories = "issuer:${identifyContent.issuer},time:${identifyContent.minYear}~${identifyContent.maxYear},score:${identifyContent.similarityDistance}"
        // Banknote and coin results are always sent with the recognized flag set to 1.
        val isRecognized = true

        val entity = ScannerBoxReq(entranceFrom, "", "", productName, categories, if (isRecognized) 1 else 0)

        postScan(entity)
    }

    fun postScanCoin(identifyContent: IdentifyContent) {
        val entranceFrom = ScanEntranceManager.entranceToPage("entranceCoin")
        val productName = identifyContent.title
        val categories = "issuer:${identifyContent.issuer},time:${identifyContent.minYear}~${identifyContent.maxYear},score:${identifyContent.similarityDistance}"
        val isRecognized = true

        val entity = ScannerBoxReq(entranceFrom, "", "", productName, categories, if (isRecognized) 1 else 0)

        postScan(entity)
    }

    fun postScanFoods(code: String, product: Product?) {
        val entranceFrom = ScanEntranceManager.entranceToPage("entranceFoods")
        val productName = product?.productName ?: ""
        val categories = product?.categories ?: ""
        // The recognized flag is 1 only when a product was found; the scanned code is still sent
        // when it was not.
        val isRecognized = product != null // 假设如果产品对象存在，则视为已识别

        val entity = ScannerBoxReq(entranceFrom, "", code, productName, categories, if (isRecognized) 1 else 0)

        postScan(entity)
    }

    fun postScanBarcode(barcode: Barcode) {
        // The entrance depends on whether the schema is BARCODE. The last field is 1 only for the
        // QR_CODE format, whatever the schema is.
        val entity = ScannerBoxReq(
            if (barcode.schema == BarcodeSchema.BARCODE)
                ScanEntranceManager.entranceToPage("entranceBarcode")
            else
                ScanEntranceManager.entranceToPage("entranceQrCode"),
            barcode.schema.name.lowercase(),
            barcode.text,
            barcode.format.name.lowercase(),
            "",
            if (barcode.format == BarcodeFormat.QR_CODE) 1 else 0
        )
        postScan(entity)
    }


    /**
     * Tracks the lookup state of each barcode text so that repeated scans and the two lookup paths
     * send at most one report. The map is mutated from the caller and from coroutines.
     */
    val barcodeReportMap = HashMap<String, BarcodeReportStatus>()

    data class BarcodeReportStatus(
        var hadReport: Boolean,
        var jsoupIdentityComplete: Boolean,
        var webviewIdentityComplete: Boolean,
        var crawlSuccess: Boolean
    )

    fun postScanBarCodeDetail(barcode: Barcode) {
        // Skips only barcodes that were already reported with a non-empty crawl result, so a
        // barcode whose earlier lookup found nothing is looked up again.
        if (barcodeReportMap[barcode.text]?.hadReport == true && barcodeReportMap[barcode.text]?.crawlSuccess == true) {
            return
        }

        if (barcodeReportMap.containsKey(barcode.text) && barcodeReportMap[barcode.text] != null) {
            // Resets the progress flags of an existing entry and keeps crawlSuccess. This lets the
            // new lookup report again.
            barcodeReportMap[barcode.text]!!.jsoupIdentityComplete = false
            barcodeReportMap[barcode.text]!!.webviewIdentityComplete = false
            barcodeReportMap[barcode.text]?.hadReport = false
        } else {
            barcodeReportMap[barcode.text] = BarcodeReportStatus(false, false, false, false)
        }

        AppScope.launch {
            var retries = 0

            // Makes up to 5 requests. Only a 503 response leads to another attempt; success and
            // every other error end the loop.
            while (retries < 5) {
                try {
                    val url = "https://www.amazon.com/s?k=${URLEncoder.encode(barcode.text, StandardCharsets.UTF_8.toString())}"
                    val jsoupResult = org.jsoup.Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/40.0.2214.38 Safari/537.36")
                        .get()
                        .selectFirst("div.s-search-results")
                        ?.selectFirst("div[role='listitem']")
                        ?.selectFirst("div[data-cy='title-recipe']")
                        ?.text()
                        ?: ""

                    barcodeReportMap[barcode.text]?.jsoupIdentityComplete = true
                    postScanBarCodeDetail(barcode, jsoupResult, "jsoup")

                    break

                } catch (e: HttpStatusException) {
                    when (e.statusCode) {
                        503 -> {
                            retries++
                            if (retries >= 5) {
                                barcodeReportMap[barcode.text]?.jsoupIdentityComplete = true
                                // After the last 503, an empty report is sent only if the webview
                                // side has already finished and nothing has been reported.
                                // Otherwise nothing is sent from this path.
                                if (barcodeReportMap[barcode.text]?.webviewIdentityComplete == true) {
                                    if (barcodeReportMap[barcode.text]?.hadReport == false) {
                                        postScanBarCodeDetail(barcode, "", "jsoup")
                                    }
                                }
                            } else {
                                // This blocks the coroutine's thread for 2 seconds between
                                // attempts.
                                Thread.sleep(2000)
                            }
                        }

                        else -> {
                            barcodeReportMap[barcode.text]?.jsoupIdentityComplete = true
                            if (barcodeReportMap[barcode.text]?.webviewIdentityComplete == true) {
                                if (barcodeReportMap[barcode.text]?.hadReport == false) {
                                    postScanBarCodeDetail(barcode, "", "jsoup")
                                }
                            }
                            break
                        }
                    }

                } catch (e: Exception) {
                    barcodeReportMap[barcode.text]?.jsoupIdentityComplete = true
                    if (barcodeReportMap[barcode.text]?.webviewIdentityComplete == true) {
                        if (barcodeReportMap[barcode.text]?.hadReport == false) {
                            postScanBarCodeDetail(barcode, "", "jsoup")
                        }
                    }
                    break
                }
            }
        }
    }

    fun postScanBarCodeDetail(barcode: Barcode, content: String, from: String) {
        // The first call for a barcode wins, and any later call returns here. A barcode with no
        // map entry still posts, but nothing is recorded for it.
        if (barcodeReportMap[barcode.text]?.hadReport == true) {
            return
        }

        barcodeReportMap[barcode.text]?.hadReport = true
        barcodeReportMap[barcode.text]?.jsoupIdentityComplete = true
        barcodeReportMap[barcode.text]?.webviewIdentityComplete = true
        // Only a non-empty content marks the crawl as successful. That allows the one-argument
        // overload to skip this barcode on later scans.
        barcodeReportMap[barcode.text]?.crawlSuccess = content.isNotEmpty()

        // The scraped title is sent as both the product name and the categories field, and the
        // flag is 1 only when the title is non-empty.
        val entity = ScannerBoxReq(
            ScanEntranceManager.entranceToPage("entranceBarcode"),
            "",
            barcode.text,
            content,
            content,
            if (content.isEmpty()) 0 else 1
        )

        postScan(entity)
    }

    private fun postScan(box: ScannerBoxReq) {
        // The request is sent without waiting, and its result is not checked here.
        AppScope.launch {
            CommonUtils.requestNetData(NetApi) { api ->
                api.scannerBox(box)
            }
        }
    }
}
