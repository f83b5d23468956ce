/*
 * Streams the upgrade package body into the file at popAPPUpgrade.apkPath on a worker thread and
 * posts a ProgressUpdateRunnable to the main handler after every chunk. A completed write leaves
 * run through the early return. A non-success response or an IOException falls through to a single
 * ErrorReportRunnable on the main thread, which shows the error and resets the download.
 */
package app.pop.upload

import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadRunnable(
    private val response: Response<ResponseBody>,
    private val popAPPUpgrade: PopAPPUpgrade
) : Runnable {
    override fun run() {
        val filePath = popAPPUpgrade.apkPath.value
        // The if/try expression yields the error to report; only failure paths produce a value,
        // since success returns from run.
        val error = if (!response.isSuccessful) {
            RuntimeException("response error !!!")
        } else try {
            val body = response.body()!!
            // contentLength is -1 when no length is known, which the check after the loop handles.
            val targetFileLength = body.contentLength()
            body.byteStream().use {
                val outFile = File(filePath!!)
                outFile.outputStream().use { fos: FileOutputStream ->
                    val buf = ByteArray(1024)
                    var len: Int
                    var curLength = 0L
                    var finished = false
                    while (true) {
                        len = it.read(buf)
                        if (len == -1) break
                        fos.write(buf, 0, len)
                        curLength += len.toLong()
                        // Only the chunk that brings the count exactly to the declared length sets
                        // finished. For example, with 2500 bytes and full 1024-byte reads, the
                        // counts run 1024, 2048 and 2500, and only the third post carries true.
                        finished = curLength == targetFileLength
                        // Progress is reported on the main thread
                        PopAPPUpgrade.mainHandler(popAPPUpgrade)
                            .post(ProgressUpdateRunnable(
                                popAPPUpgrade,
                                curLength,
                                targetFileLength,
                                finished
                            ))
                    }
                    // With no length given (-1), the end of the stream is the end of the package.
                    if (targetFileLength == -1L && curLength > 0) PopAPPUpgrade.mainHandler(popAPPUpgrade)
                        .post(ProgressUpdateRunnable(popAPPUpgrade, curLength, curLength, true))
                }
            }
            // Returning here skips the error post, so a completed download reports no error.
            return
        } catch (e: IOException) {
            e.printStackTrace()
            // The caught IOException becomes the value of error and is reported the same way as a
            // failed response.
            e
        }
        PopAPPUpgrade.mainHandler(popAPPUpgrade).post(ErrorReportRunnable(error, popAPPUpgrade))
    }
}
