/*
 * Wraps another RequestBody so an upload can report progress. writeTo routes the delegate's bytes
 * through CountingSink, which adds up each write and tells the listener the running total and the
 * expected length. Content type and length come from the delegate.
 */
package com.mellefen.network

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
        private val delegate: RequestBody,
        val listener: Listener? = null
) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // Without this flush, the last buffered bytes would never reach the real sink or be
        // counted.
        bufferedSink.flush()
    }

    override fun contentLength(): Long {
        // The length is reported as -1, the usual value for an unknown length, when the delegate
        // throws.
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * CountingSink is an inner class so it can reach listener. A new one is made for each writeTo,
     * so the count restarts at zero if the body is written again.
     */
    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten = 0L

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength() asks the delegate again on every write.
            listener?.onRequestProgress(bytesWritten, contentLength())
        }
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }
}
