package com.evdanor.scanner.download

import android.content.Context
import android.net.Uri
import java.io.File

object FileTool {

    /**
     * Copies the image behind [uri] (camera or album pick) into [file], creating its folder.
     * Returns false, leaving no partial file behind, when the source can't be read.
     */
    fun copyImageFromUri(context: Context, uri: Uri, file: File): Boolean {
        return try {
            file.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(uri) ?: return false
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            false
        }
    }
}
