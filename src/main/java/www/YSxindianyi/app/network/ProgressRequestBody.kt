package www.YSxindianyi.app.network

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A file's bytes as a request body. While OkHttp writes it, listener hears on the main thread the
 * share sent so far (0..100), then onFinish, or onError when the file cannot be read or sent.
 */
class ProgressRequestBody(
    private val file: File?,
    private val contentType: String,
    private val listener: UploadCallbacks
) : RequestBody() {
    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private val main = Handler(Looper.getMainLooper())

    override fun contentType() = contentType.toMediaTypeOrNull()

    override fun contentLength() = file?.length() ?: 0L

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        var shown = -1
        try {
            file!!.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    sent += n
                    val percentage = (sent * 100 / total).toInt()
                    if (percentage != shown) {
                        shown = percentage
                        main.post { listener.onProgressUpdate(percentage) }
                    }
                }
            }
        } catch (e: IOException) {
            main.post { listener.onError() }
            throw e
        }
        main.post { listener.onFinish() }
    }
}
