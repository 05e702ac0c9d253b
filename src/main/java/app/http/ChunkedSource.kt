/*
 * Reads an HTTP body sent with chunked transfer encoding, serving bytes from the current chunk and
 * reading the next chunk's size line whenever the current chunk is used up. bytesRemaining starts
 * at -1, which tells readChunkSize not to consume a previous chunk's suffix. A chunk size of zero
 * ends the body: trailer lines are collected into codec.trailers and input is ended. close tries
 * to drain the rest of the body within 100 ms, and otherwise bars the connection from new
 * exchanges.
 */
package app.http

import app.net.headers.HeaderBuilder
import app.util.OkioUtil
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okio.Buffer

/**
 * A source that reads an HTTP response body with transfer-encoding `chunked`.
 */
class ChunkedSource constructor(val codec: Http1Codec, val response: HttpUrl) : AbstractSource(codec) {

    /**
     * -1 means no chunk size has been read yet, and 0 means the current chunk is fully consumed;
     * either value triggers readChunkSize.
     */
    var bytesRemaining: Long = -1
    var hasMoreChunks = true

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1

        // Reads stay inside one chunk: with byteCount 8192 and bytesRemaining 100, at most 100
        // bytes are read by the call below.
        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            readChunkSize()
            if (!hasMoreChunks) return -1
        }

        val read = super.read(sink, min(byteCount, bytesRemaining))
        // Running out of input in the middle of a chunk is a protocol error, so the connection is
        // barred from reuse before input is ended and the exception is thrown.
        if (read == -1L) {
            codec.streamAllocation.noNewExchanges()
            val e = ProtocolException("unexpected end of stream")
            endOfInput()
            throw e
        }
        bytesRemaining -= read
        return read
    }

    @Throws(IOException::class)
    private fun readChunkSize() {
        // Read the suffix of the previous chunk.
        if (bytesRemaining != -1L) {
            // Skipped for the first chunk, while bytesRemaining is still -1, because no earlier
            // chunk has a suffix to consume.
            codec.source.C()
        }
        try {
            bytesRemaining = codec.source.L()
            val extensions = codec.source.A(Long.MAX_VALUE).trim()
            // Extensions must be empty or start with ";", so "1a;name=v" is accepted and "1a x" is
            // rejected, as is a negative size.
            if (bytesRemaining < 0 || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                throw ProtocolException("expected chunk size and optional extensions" +
                        " but was \"$bytesRemaining$extensions\"")
            }
        } catch (e: NumberFormatException) {
            // Number parse failures are reported as ProtocolException, so callers handle them like
            // any other framing error.
            throw ProtocolException(e.message)
        }

        if (bytesRemaining == 0L) {
            hasMoreChunks = false
            val headerReader = codec.headerReader
            val trailersBuilder = HeaderBuilder(10)
            // Read trailer lines until the empty line that ends them.
            while (true) {
                val line = headerReader.source.A(headerReader.headerLimit)
                // headerLimit shrinks by each line's length, so the limit bounds the total size of
                // all trailer lines together, not each line.
                headerReader.headerLimit -= line.length.toLong()
                if (line.isEmpty()) {
                    codec.trailers = trailersBuilder.build()
                    val cookieJar = codec.client!!.cookieJar
                    if (cookieJar !== CookieJar.NO_COOKIES && Cookie.parseAll(response, codec.trailers!!).isNotEmpty()) {
                        // Trailer cookies are parsed but not saved.
                    }
                    endOfInput()
                    break
                }
                trailersBuilder.addLine(line)
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // hasMoreChunks is still true only if the terminating zero-size chunk was never reached.
        if (hasMoreChunks) {
            val discarded = try {
                OkioUtil.discard(this, 100, TimeUnit.MILLISECONDS)
            } catch (e: IOException) {
                false
            }
            // If the remaining body could not be drained in time, or draining threw, the
            // connection cannot be reused.
            if (!discarded) {
                codec.streamAllocation.noNewExchanges()
                endOfInput()
            }
        }
        closed = true
    }

}
