/*
 * Implements a Sink with two modes chosen by the constructor. In mode 1 it compresses written
 * bytes with a Deflater into a RealBufferedSink. In mode 0 it forwards writes to the codec's sink
 * and, on close, detaches a ForwardingTimeout and sets the codec state to 3. The fields deflater
 * and sink are typed Any and cast according to mode. In mode 1, write hands each source segment to
 * the Deflater and calls deflate, which writes output straight into the sink buffer's segments.
 * flush uses SYNC_FLUSH, and close finishes the stream, ends the Deflater and closes the sink,
 * rethrowing the first failure.
 */
package app.http

import app.common.CommonUtils
import java.io.IOException
import java.util.zip.Deflater
import kotlin.math.min
import okio.Buffer
import okio.ForwardingTimeout
import okio.RealBufferedSink
import okio.Segment
import okio.SegmentPool
import okio.Sink
import okio.Timeout

class DeflaterSink : Sink {
    /**
     * Holds a Deflater in mode 1 and the Http1Codec in mode 0, so every use casts according to
     * mode.
     */
    val deflater: Any
    /**
     * A RealBufferedSink in mode 1; in mode 0 a ForwardingTimeout that wraps the codec sink's
     * timeout.
     */
    val sink: Any

    var closed = false
    /**
     * Fixed by the constructor, 0 or 1; it selects the branch in write, flush, close, timeout and
     * toString.
     */
    val mode: Int


    /**
     * Returns a sink that deflates its input and writes the result to `sink`.
     */
    constructor(sink: RealBufferedSink, deflater: Deflater) {
        mode = 1
        this.sink = sink
        this.deflater = deflater
    }

    /** Returns a sink that passes the bytes written to it straight to the codec's sink. */
    constructor(codec: Http1Codec) {
        mode = 0
        deflater = codec
        sink = ForwardingTimeout(codec.sink.sink.timeout())
    }

    /**
     * Deflates into the sink's buffer until the deflater needs more input.
     *
     * @param syncFlush whether to use [Deflater.SYNC_FLUSH].
     */
    @Throws(IOException::class)
    fun deflate(syncFlush: Boolean) {
        val sink = sink as RealBufferedSink
        val buffer = sink.bufferField
        while (true) {
            // Deflate directly into the tail segment of the sink's buffer.
            val s = buffer.writableSegment(1)

            val deflateBytes = try {
                val addr = s.data
                val offset = s.limit
                // Free space after the segment's limit, taking 8192 as the segment capacity; a
                // limit of 8000 leaves 192 bytes.
                val size = 8192 - offset

                if (syncFlush) {
                    (deflater as Deflater).deflate(addr, offset, size, Deflater.SYNC_FLUSH)
                } else {
                    (deflater as Deflater).deflate(addr, offset, size)
                }
            } catch (npe: NullPointerException) {
                // The NullPointerException from a Deflater that has already been ended is rethrown
                // as an IOException, so callers see an I/O failure.
                throw IOException("Deflater already closed", npe)
            }


            // The output was written directly into the segment's array, so the segment limit and
            // the buffer size must be advanced by hand to include it.
            if (deflateBytes > 0) {
                s.limit += deflateBytes
                buffer.size += deflateBytes.toLong()
                sink.h()
            } else if ((deflater as Deflater).needsInput()) {
                // If no bytes landed in s, it is returned to SegmentPool and head is reset from
                // s.a().
                if (s.pos == s.limit) {
                    buffer.head = s.a()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        when (mode) {
            0 -> {
                check(!closed) { "closed" }
                val size = source.size
                // Rejects a negative byteCount or one larger than source.size before forwarding.
                if (byteCount < 0L || 0L > size || size < byteCount) {
                    throw ArrayIndexOutOfBoundsException()
                }
                (deflater as Http1Codec).sink.write(source, byteCount)
            }

            else -> {
                // Validates byteCount against source.size before any segment is consumed.
                CommonUtils.checkOffsetAndCount(source.size, 0, byteCount)

                var remaining = byteCount;
                while (remaining > 0) {
                    val s: Segment = source.head!!
                    // Each pass covers at most the head segment's readable bytes: with 10000
                    // remaining and 8192 readable, 8192 bytes go this pass.
                    val toDeflate: Int = min(remaining, (s.limit - s.pos).toLong()).toInt()
                    (deflater as Deflater).setInput(s.data, s.pos, toDeflate)
                    // deflate loops until the Deflater needs input, so the segment's bytes are
                    // fully consumed before pos advances and the segment can be recycled.
                    deflate(false)
                    source.size -= toDeflate.toLong()
                    s.pos += toDeflate
                    // An exhausted head segment is recycled, so the next pass starts on the
                    // following segment.
                    if (s.pos == s.limit) {
                        source.head = s.a()
                        SegmentPool.recycle(s)
                    }
                    remaining -= toDeflate.toLong()
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (mode) {
            0 -> {
                if (!closed) {
                    (deflater as Http1Codec).sink.flush()
                }
            }

            else -> {
                // SYNC_FLUSH forces the Deflater to emit all pending output before the underlying
                // sink is flushed.
                deflate(true)
                (sink as RealBufferedSink).flush()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            0 -> {
                if (!closed) {
                    // Marked closed first, so repeated close calls do nothing.
                    closed = true
                    // Detach the timeout from the codec's sink.
                    val timeout = sink as ForwardingTimeout
                    val oldDelegate = timeout.delegate
                    timeout.setDelegate(Timeout.NONE)
                    // The old delegate's deadline and timeout are cleared only after Timeout.NONE
                    // has been swapped in.
                    oldDelegate.clearDeadline()
                    oldDelegate.clearTimeout()
                    (deflater as Http1Codec).state = 3
                }
            }

            else -> {
                if (closed) return

                // Emit final bytes.
                var thrown: Throwable? = null
                // finish followed by deflate writes out the remaining compressed bytes. Any
                // failure is held so that end and the sink close below still run.
                try {
                    (deflater as Deflater).finish()
                    deflate(false)
                } catch (e: Throwable) {
                    thrown = e
                }

                try {
                    (deflater as Deflater).end()
                } catch (e: Throwable) {
                    // Only the first failure is kept; later ones are dropped.
                    if (thrown == null) thrown = e
                }

                try {
                    (sink as RealBufferedSink).close()
                } catch (e: Throwable) {
                    if (thrown == null) thrown = e
                }

                // closed is set before any rethrow, so a failed close is not retried.
                closed = true

                if (thrown != null) throw thrown
            }
        }
    }

    override fun timeout(): Timeout {
        return when (mode) {
            // Mode 0 exposes the ForwardingTimeout itself, which close later detaches.
            0 -> sink as ForwardingTimeout
            1 -> (sink as RealBufferedSink).sink.timeout()
            else -> (sink as RealBufferedSink).sink.timeout()
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> super.toString()
            1 -> "DeflaterSink($sink)"
            else -> super.toString()
        }
    }
}
