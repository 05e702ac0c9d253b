/*
 * Uploads local files to a storage service in two stages: upLoadFile asks NetApi for a token and a
 * target path for each file, then uploadFileToGcs PUTs the files the server does not already hold.
 * Files are grouped by the part of their target URL before its first slash. Both the groups and
 * the files within each group run as coroutines on Dispatchers.IO, each level limited to three at
 * once by its own Semaphore. The bearer token lives in the shared fileToken field, so upLoadFile
 * sets it before any upload reads it.
 */
package com.evdanor.scanner.repository

import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.GcsTokenReq
import com.evdanor.scanner.network.entity.req.GcsUploadFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import com.evdanor.scanner.network.requestNetResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.net.URLConnection
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object GcsUploadRepository {

    /**
     * Pairs the caller's file key with the URL it was uploaded to; only files sent in this call
     * that end with a non-empty URL become items.
     */
    data class GcsFileSuccessItem(
        val fileKey: String, val filePath: String
    )

    /**
     * Bearer token for the upload PUTs. It is replaced only when the server returns a non-empty
     * token other than the text "null", so otherwise the previous value, possibly null, is sent.
     */
    private var fileToken: String? = null

    /**
     * Adds one slash only when neither side has one, e.g. ("host", "a.jpg") and ("host/", "a.jpg")
     * both give "host/a.jpg". If either side is empty, the domain alone is returned.
     */
    private fun concatUrl(domain: String, path: String): String {
        if (domain.isNotEmpty() && path.isNotEmpty()) {
            if (domain.last() != '/' && path.first() != '/') return domain + "/" + path
            return domain + path
        }
        return domain
    }

    /**
     * Each triple's URL is the group url plus "/" plus the triple's name. The result is keyed by
     * the file's absolute path and holds (file key, URL), where an empty URL marks a failed
     * upload.
     */
    private suspend fun uploadFileToGcs(
        url: String,
        fileInfoList: List<Triple<File, String, String>>//文件，键值，文件名
    ): Map<String, Pair<String, String>> {
        return withContext(Dispatchers.IO) {
            val uploadJob = ArrayList<Job>()
            val result = ConcurrentHashMap<String, Pair<String, String>>()
            val semaphore = Semaphore(3)
            fileInfoList.forEach {
                uploadJob.add(
                    this@withContext.launch {
                        semaphore.acquire()
                        try {
                            // The entry is written before the request, so a success needs no
                            // further step and only a failure rewrites it.
                            result[it.first.getAbsolutePath()] =
                                Pair(it.second, url + "/" + it.third)
                            val cus = requestNetResponse(NetApi) {
                                val guessedType = try {
                                    URLConnection.guessContentTypeFromName(it.first.name)
                                } catch (e: Throwable) {
                                    null
                                }
                                // Used when the file name yields no MIME type, e.g. an unknown
                                // extension.
                                val fileType = if (guessedType.isNullOrEmpty()) "image/*" else guessedType
                                putFileToService(
                                    url + "/" + it.third, "Bearer $fileToken",
                                    it.first.asRequestBody(fileType.toMediaTypeOrNull())
                                )
                            }
                            val error = cus.error
                            // An EOFException is not counted as a failure. Any other error keeps
                            // the file key but empties the URL of the entry found under
                            // it.first.path.
                            if (error != null && error !is EOFException) {
                                val old = result[it.first.path]
                                if (old != null) {
                                    result[it.first.path] = Pair(old.first, "")
                                }
                            }
                        } finally {
                            // Released in finally so that a request which throws still frees its
                            // slot for the remaining files.
                            semaphore.release()
                        }
                    },
                )
            }
            joinAll(*uploadJob.toTypedArray())
            uploadJob.clear()
            result
        }
    }


    /**
     * Returns the SHA-256 digest of the whole stream as 64 lowercase hex digits, or "" when the
     * stream is null or reading throws. The stream is closed in every case.
     */
    fun md5HashCode(fis: InputStream?): String {

        return try {
            val md5 = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(1024)

            var read: Int
            while (fis!!.read(buffer, 0, 1024).also { read = it } != -1) {
                md5.update(buffer, 0, read)
            }
            // BigInteger drops leading zero bytes, so %064x pads the result back to the full 64
            // digits.
            kotlin.String.format("%064x", BigInteger(1, md5.digest()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                // closing errors are ignored
            }
        }
    }

    /**
     * Returns items only for files uploaded in this call. Files the server reports as existing get
     * a URL in resultUrl but no item. An empty list is returned when the token request yields no
     * data.
     */
    suspend fun upLoadFile(
        fileInfos: List<GcsUploadFileInfo>
    ): List<GcsFileSuccessItem> {
        return withContext(Dispatchers.IO) {
            val resultUrl = HashMap<String, String>()
            val fileMap = HashMap<String, File>()
            fileInfos.forEach {
                fileMap[it.fileKey] = File(it.filePath)
            }
            val cus = requestNetResponse(NetApi) {
                getGcsToken(GcsTokenReq(1, fileInfos))
            }
            val upLoadCompletedList = ArrayList<GcsFileSuccessItem>()
            val res = cus.data?.data ?: return@withContext upLoadCompletedList
            if (res.token != "null" && !res.token.isNullOrEmpty()) {
                fileToken = res.token
            }
            val sendFileMap = HashMap<String, MutableList<Triple<File, String, String>>>()
            res.list.forEach {
                val domian = res.domain
                val path = it.path
                val file = fileMap[it.fileKey]
                // Empty string when the server's key is not among the input keys.
                val saveKey = fileMap[it.fileKey]?.getAbsolutePath() ?: ""
                // exist == 1 means the server already holds the file. Its path is kept as is when
                // it already starts with the domain.
                if (it.exist == 1) {
                    if (path.isNotEmpty() && domian.isNotEmpty()) {
                        if (path.startsWith(domian)) {
                            resultUrl[saveKey] = path
                        } else {
                            resultUrl[saveKey] = concatUrl(domian, path)
                        }
                    }
                } else {
                    if (file != null) {
                        // Splits at the first slash: domain "host" and path "a/b.jpg" give tmp
                        // "host/a/b.jpg", minPath "host" and pathName "a/b.jpg". Files that share
                        // minPath are uploaded as one group.
                        val tmp = concatUrl(domian, path)
                        val middleIndex = tmp.indexOf("/")
                        val minPath = if (middleIndex != -1) {
                            tmp.substring(0, middleIndex)
                        } else {
                            tmp
                        }
                        val pathName = tmp.substringAfter("/")
                        if (sendFileMap[minPath] == null) {
                            sendFileMap[minPath] = ArrayList()
                        }
                        sendFileMap[minPath]?.add(Triple(file, it.fileKey, pathName))
                    } else {
                        // A file the server asks for that has no local File gets an empty URL and
                        // no upload.
                        resultUrl[saveKey] = ""
                    }
                }

            }
            val uploadJob = ArrayList<Job>()
            val semaphore = Semaphore(3)
            // Up to three groups run at once, each with up to three files, so at most nine PUTs
            // are in flight.
            sendFileMap.forEach {
                uploadJob.add(
                    launch {
                        semaphore.acquire()
                        try {
                            val value = uploadFileToGcs(it.key, it.value)
                            value.forEach { vp ->
                                resultUrl[vp.key] = vp.value.second
                                // Only a non-empty URL counts as a completed upload.
                                if (vp.value.second.isNotEmpty()) {
                                    upLoadCompletedList.add(
                                        GcsFileSuccessItem(vp.value.first, vp.value.second)
                                    )
                                }
                            }
                        } finally {
                            semaphore.release()
                        }
                    },
                )
            }
            // Waiting on every job ensures the returned list is complete before it is handed back.
            joinAll(*uploadJob.toTypedArray())
            uploadJob.clear()
            return@withContext upLoadCompletedList
        }
    }
}
