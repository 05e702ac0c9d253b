/*
 * Reads a text file from the app's assets into one string, with every line, including the last,
 * followed by '\n'. Any IOException, such as a missing file, yields an empty string, so callers
 * cannot tell an absent asset from an empty one.
 */
package com.evdanor.scanner.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetsUtil {
    fun getAssetsContent(context: Context, file: String): String {
        try {
            val inputStream: InputStream = context.getAssets().open(file)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                sb.append(line).append('\n')
            }
            bufferedReader.close()
            inputStream.close()
            return sb.toString()
        } catch (e: IOException) {
            return ""
        }
    }
}
