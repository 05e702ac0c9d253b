package csv

import java.io.File
import java.io.Writer
import java.nio.charset.Charset

/**
 * Writes rows of a CSV file (RFC 4180: comma separated, CRLF rows, fields quoted when they hold a
 * comma, quote or line break). Set [fileName] and [charset] before the first row.
 */
class CsvWriter {
    var fileName: String? = null
    var charset: Charset = Charsets.UTF_8
    var closed: Boolean = false

    private var writer: Writer? = null

    private fun writer(): Writer {
        writer?.let { return it }
        val name = fileName ?: throw IllegalStateException("fileName is not set")
        return File(name).outputStream().bufferedWriter(charset).also { writer = it }
    }

    fun writeRow(values: Array<String?>) {
        val out = writer()
        values.forEachIndexed { index, value ->
            if (index > 0) out.write(",")
            out.write(escape(value ?: ""))
        }
        out.write("\r\n")
    }

    /** Flushes and closes the file; [closeWriter] false only flushes it. */
    fun close(closeWriter: Boolean) {
        writer?.flush()
        if (closeWriter) {
            writer?.close()
            writer = null
        }
    }

    private fun escape(value: String): String {
        if (value.none { it == ',' || it == '"' || it == '\n' || it == '\r' }) return value
        return "\"" + value.replace("\"", "\"\"") + "\""
    }
}
