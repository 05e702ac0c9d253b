/*
 * Stores, loads and identifies scanned currency records through a stateless singleton that fetches
 * the database instance on every call. Saving turns the network response into a JSON string kept
 * in the record's content, and every read turns that string back into a bean that is paired with
 * its row in a CurrencyHelper. Database failures are caught and become -1 or an empty list instead
 * of exceptions. Identification sends a multipart request with text fields and two JPEG files
 * through NetApi.requestNetData.
 */
package com.evdanor.scanner.ui.scancoin

import app.network2.ApiResponse
import app.network2.ResultWrapper
import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyResp
import com.evdanor.scanner.network.requestNetData
import com.google.gson.Gson
import com.evdanor.scanner.CTX
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.currency.Currency
import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.resp.IdentifyContent
import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyNetResp
import com.evdanor.scanner.utils.LanguageUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import device.DeviceId

object ScanCurrencyRepository {

    /**
     * A new Gson is built on each call, and its output is exactly the string that convertStrToBean
     * later parses back from the content column.
     */
    private fun convertBeanToStr(bean: IdentifyCurrencyNetResp): String {
        return Gson().toJson(bean)
    }

    private fun convertStrToBean(content: String): IdentifyCurrencyNetResp {
        return Gson().fromJson(content, IdentifyCurrencyNetResp::class.java)
    }

    /**
     * The DAO's return value is ignored, so the result is 0 on success and -1 if the DAO throws.
     */
    suspend fun deleteCurrency(id: Long): Int {
        return try {
            DataDatabase.getInstance().currencyDao().delete(id)
            0
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * The catch covers the whole loop, so one row whose content cannot be parsed makes the entire
     * result an empty list rather than a partial one.
     */
    suspend fun findCurrency(id: Long): List<CurrencyHelper> {
        return try {
            val result = DataDatabase.getInstance().currencyDao().find(id)
            val list = ArrayList<CurrencyHelper>()
            result.forEach {
                list.add(CurrencyHelper(it, convertStrToBean(it.content)))
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns the title with the largest similarityDistance, and an empty list returns "". Because
     * the comparison is strict, the first of equal values wins: with distances 0.4, 0.9, 0.9, the
     * second item's title is returned. An item at or below -1.0 is never chosen.
     */
    fun getBestMatch(list: List<IdentifyContent>): String {
        var match = ""
        var bestDistance = -1.0
        list.forEach {
            if (it.similarityDistance > bestDistance) {
                bestDistance = it.similarityDistance
                match = it.title
            }
        }
        return match
    }

    /**
     * This follows the same mapping and all-or-nothing failure rule as findCurrency.
     */
    suspend fun getFavoritesList(): List<CurrencyHelper> {
        return try {
            val result = DataDatabase.getInstance().currencyDao().getFavoritesList()
            val list = ArrayList<CurrencyHelper>()
            result.forEach {
                list.add(CurrencyHelper(it, convertStrToBean(it.content)))
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }

    suspend fun getList(): List<CurrencyHelper> {
        return try {
            val result = DataDatabase.getInstance().currencyDao().getList()
            val list = ArrayList<CurrencyHelper>()
            result.forEach {
                list.add(CurrencyHelper(it, convertStrToBean(it.content)))
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * The string is used directly as a file path, and the file's own name becomes the filename
     * sent in the part.
     */
    private fun prepareFilePart(
        fileUri: String,
        partName: String
    ): MultipartBody.Part {
        val file = File(fileUri)
        val file2 = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(partName, file.name, file2)
    }

    /**
     * Every field except the two images is sent as a text/plain part, and categoryParam is sent as
     * the type part. The parts are built outside any try, so an exception here reaches the caller.
     */
    suspend fun identifyCurrencyNet(
        sourceFirst: String,
        sourceSecond: String,
        categoryParam: String
    ): ResultWrapper<IdentifyCurrencyResp> {
        val token = RequestBody.create("text/plain".toMediaTypeOrNull(), CacheControl.token)
        // the application context is read before the device id is taken
        CTX.appContext
        val device_id =
            RequestBody.create("text/plain".toMediaTypeOrNull(), DeviceId.instance.current().toString())
        val version =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "12010901")
        val package_name = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            "com.cactus.qr.barcode.scanner"
        )
        val language = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            LanguageUtils.getAppLanguage()
        )
        val type = RequestBody.create("text/plain".toMediaTypeOrNull(), categoryParam)
        val requestType = RequestBody.create("text/plain".toMediaTypeOrNull(), "image/jpeg")

        val filePart1 = prepareFilePart(sourceFirst, "file1")
        val filePart2 = prepareFilePart(sourceSecond, "file2")
        // The arguments are passed by position, so their order must match coinCheck's parameter
        // order.
        return NetApi.requestNetData { service ->
            service.coinCheck(
                token,
                device_id,
                version,
                package_name,
                language,
                type,
                requestType,
                filePart1,
                filePart2
            )
        }
    }

    /**
     * The record gets the current time in milliseconds and false as its last field. The method
     * returns whatever the DAO's save returns, or -1 if saving throws.
     */
    suspend fun saveCurrency(
        sourceFirst: String,
        sourceSecond: String,
        type: Int,
        response: IdentifyCurrencyNetResp
    ): Long {
        return try {
            val currency = Currency(
                0,
                convertBeanToStr(response),
                System.currentTimeMillis(),
                type,
                sourceFirst,
                sourceSecond,
                false
            )
            DataDatabase.getInstance().currencyDao().save(currency)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * As with deleteCurrency, this returns 0 on success and -1 on failure, and the DAO result is
     * discarded.
     */
    suspend fun updateCurrency(currency: Currency): Long {
        return try {
            DataDatabase.getInstance().currencyDao().update(currency)
            0
        } catch (e: Exception) {
            -1
        }
    }


}
