/*
 * Returns the uncompressed size of one named entry in a zip archive. A missing entry throws
 * IOException, and use closes the archive either way.
 */
package com.evdanor.scanner.network.news.aes

import java.io.IOException
import java.util.zip.ZipFile

object ZipUtils {
    @Throws(IOException::class)
    fun getFileSize(zipPath: String, filePath: String): Long {
        ZipFile(zipPath).use { zipFile ->
            val entry = zipFile.getEntry(filePath) ?: throw IOException("Entry not found in archive: $filePath")
            return entry.size
        }
    }
}
