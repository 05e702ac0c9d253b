package com.evdanor.scanner.utils

import java.io.File

object IOUtils {

    /** The whole content of [file]. */
    @JvmStatic
    fun readSDFile(file: File): ByteArray = file.readBytes()
}
