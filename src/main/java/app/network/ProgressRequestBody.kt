package app.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

/**
 * Delegates length and type to requestBody and reports cumulative upload progress through
 * onProgress.
 */
class ProgressRequestBody(
  private val requestBody: RequestBody,
  internal val onProgress: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

  private var bufferedSink: BufferedSink? = null

  override fun contentLength(): Long {
    return requestBody.contentLength()
  }

  override fun contentType(): MediaType? {
    return requestBody.contentType()
  }

  override fun writeTo(sink: BufferedSink) {
    // Each call wraps the sink it is given, so a second write (a retry) goes to the new sink.
    bufferedSink = ProgressSink(this, sink).buffer()

    bufferedSink?.let {
      requestBody.writeTo(it)
      // Flush so buffered bytes and their progress arrive before returning.
      it.flush()
    }
  }

}
