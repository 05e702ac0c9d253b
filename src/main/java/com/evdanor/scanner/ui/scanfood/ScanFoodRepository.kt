/*
 * Requests food analysis from the network and stores food scan results locally. A network response
 * of type IdentifyFoodNetResp is saved as Gson JSON text in a ScanFood row, together with the
 * capture time and the source path. Every query parses that text back and pairs it with its row in
 * a ScanFoodHelper. All database calls go through the DataDatabase singleton's scanFoodDao and
 * catch any exception, reporting failure as -1 for writes or as an empty list for reads.
 */
package com.evdanor.scanner.ui.scanfood

import app.network2.ResultWrapper
import com.evdanor.scanner.network.entity.resp.IdentifyFoodResp
import app.utils.CommonUtils
import com.google.gson.Gson
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.scanfood.ScanFood
import com.evdanor.scanner.model.scanfood.ScanFoodHelper
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.ScanFoodReq
import com.evdanor.scanner.network.entity.resp.IdentifyFoodNetResp
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ScanFoodRepository {

    /**
     * Creates a new Gson on each call. The JSON produced here is what the content column holds and
     * what convertStrToBean reads back.
     */
    private fun convertBeanToStr(
        content: IdentifyFoodNetResp?
    ): String {
        return Gson().toJson(content)
    }

    /**
     * Gson throws on malformed JSON. Callers run this inside their try block, so a single bad row
     * makes the whole result list empty.
     */
    private fun convertStrToBean(content: String?): IdentifyFoodNetResp {
        return Gson().fromJson(content, IdentifyFoodNetResp::class.java)
    }

    /**
     * Sends only the path string, inside ScanFoodReq, through NetApi's foodAnalysis; no file bytes
     * are attached here.
     */
    suspend fun identifyFoodNet(realPath: String): app.network2.ResultWrapper<IdentifyFoodResp> {
        return CommonUtils.requestNetData(NetApi) {
            it.foodAnalysis(
                ScanFoodReq(realPath)
            )
        }
    }

    /**
     * Builds a multipart file field with the JPEG media type, fileTag as the form field name, and
     * the file's own name as the filename.
     */
    private fun prepareFilePart(filePath: String, fileTag: String): MultipartBody.Part {
        // 创建 File 对象
        val file = File(filePath)

        // 创建 RequestBody
        val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)

        // 创建 MultipartBody.Part
        return MultipartBody.Part.createFormData(fileTag, file.name, requestBody)
    }


    /**
     * Returns 0 on success and -1 when the DAO throws; whatever delete returns is ignored.
     */
    suspend fun deleteScanFood(
        id: Long,
    ): Int {
        return try {
            DataDatabase.getInstance().scanFoodDao().delete(id)
            0
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Stores the response with id 0 and the current time in milliseconds. Returns the DAO's save
     * result, or -1 on failure.
     */
    suspend fun saveScanFood(
        sourcePath: String,
        response: IdentifyFoodNetResp,
    ): Long {
        return try {
            val data = ScanFood(
                0,
                convertBeanToStr(response),
                System.currentTimeMillis(), sourcePath
            )
            DataDatabase.getInstance().scanFoodDao().save(data)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Uses the same 0 or -1 convention as deleteScanFood, typed as Long.
     */
    suspend fun updateScanFood(
        food: ScanFood
    ): Long {
        return try {
            DataDatabase.getInstance().scanFoodDao().update(food)
            0
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Wraps each matching row with its parsed response. Any DAO or parse failure returns an empty
     * list.
     */
    suspend fun findScanFood(id: Long): MutableList<ScanFoodHelper> {
        return try {
            val scanFoodDatas =
                DataDatabase.getInstance().scanFoodDao().find(id)
            val data = mutableListOf<ScanFoodHelper>()
            for (info in scanFoodDatas) {
                data.add(
                    ScanFoodHelper(
                        info, convertStrToBean(info.content)
                    )
                )
            }
            data
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Passes the time range straight to the DAO, which decides how the bounds are applied.
     */
    suspend fun findScanFood(
        startTime: Long, endTime: Long
    ): MutableList<ScanFoodHelper> {
        return try {
            val scanFoodDatas =
                DataDatabase.getInstance().scanFoodDao().find(startTime, endTime)
            val data = mutableListOf<ScanFoodHelper>()
            for (info in scanFoodDatas) {
                data.add(
                    ScanFoodHelper(info, convertStrToBean(info.content))
                )
            }
            data
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Returns every stored row, converted the same way as in the find methods.
     */
    suspend fun getList(
    ): MutableList<ScanFoodHelper> {
        return try {
            val scanFoodDatas =
                DataDatabase.getInstance().scanFoodDao().getList()
            val data = mutableListOf<ScanFoodHelper>()
            for (info in scanFoodDatas) {
                data.add(
                    ScanFoodHelper(info, convertStrToBean(info.content))
                )
            }
            data
        } catch (e: Exception) {
            mutableListOf()
        }
    }
}
