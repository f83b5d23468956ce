/*
 * Forwards writes to the wrapped sink, then passes the running byte total and the body's content
 * length, read once on the first write, to the body's progress callback.
 */
package app.network

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class ProgressSink(
  private val progressRequest: ProgressRequestBody,
  private val sink: Sink
) : ForwardingSink(sink) {

  private val contentLength = lazy {
    progressRequest.contentLength()
  }

  private var bytesWritten = 0L

  override fun write(source: Buffer, byteCount: Long) {
    super.write(source, byteCount)

    bytesWritten += byteCount

    progressRequest.onProgress.invoke(bytesWritten, contentLength.value)
  }
}
