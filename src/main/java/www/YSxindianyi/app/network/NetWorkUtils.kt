/*
 * Builds the RequestBody arguments that the ApiService methods send: multipart bodies of form
 * fields and files, JSON bodies made from maps, and multipart bodies whose file parts push upload
 * percentages to an UploadPercentDialog. The builders keep no state and return a new body on every
 * call; exceptionHandler is the only shared value.
 */
package www.YSxindianyi.app.network

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import www.YSxindianyi.app.ui.fragment.health.widget.UploadPercentDialog

object NetWorkUtils {
    /**
     * When placed in a coroutine context, it logs an uncaught exception through LogUtils instead
     * of letting it reach the default handler. It does not retry the work or tell the caller.
     */
    val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            LogUtils.e("exceptionHandler:" + exception.toString())
        }

    /**
     * Each file becomes one part named by its map key, with the file's name as the filename.
     * OkHttp's build() throws IllegalStateException when the map is empty, because a multipart
     * body needs at least one part.
     */
    fun createFileBody(fileMap: Map<String, File>): RequestBody {
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        for (s in fileMap.keys) {
            val requestBody = fileMap[s]!!.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            builder.addFormDataPart(s, fileMap[s]!!.name, requestBody)
        }
        builder.setType("multipart/form-data".toMediaTypeOrNull()!!)
        return builder.build()
    }

    fun createMultipartBody(
        map: Map<String, Any>,
        fileMap: Map<String, File>
    ): RequestBody {
        val builder = MultipartBody.Builder()
        //普通参数用Form表单提交
        for (entry in map.entries) {
            // Values are sent as their toString text, so 5 becomes "5" and a list becomes its
            // bracketed form. Fields are added before the file parts, in map iteration order.
            builder.addFormDataPart(entry.key, entry.value.toString())
        }
        //文件用二进制提交
        for (s in fileMap.keys) {
            val requestBody = fileMap[s]!!.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            builder.addFormDataPart(s, fileMap[s]!!.name, requestBody)
        }
        builder.setType("multipart/form-data".toMediaTypeOrNull()!!)
        return builder.build()
    }

    fun createMultipartBodyProgress(
        map: Map<String, String?>,
        fileMap: Map<String, File>,
        dialogUpLoad: UploadPercentDialog
    ): RequestBody {
        val builder = MultipartBody.Builder()
        //普通参数用Form表单提交
        val mapString = Gson().toJson(map)
        // All plain fields collapse into one part named fileParam that holds their JSON, for
        // example {"uid":"3"}. setType is never called, so the body keeps OkHttp's default
        // multipart/mixed type.
        builder.addFormDataPart("fileParam", mapString)
        //文件用二进制提交
        for (s in fileMap.keys) {
            val requestBody =
                ProgressRequestBody(
                    fileMap[s],
                    "multipart/form-data",
                    object : ProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(percentage: Int) {
                            Log.e("TAG", "onProgressUpdate: $percentage")
                            dialogUpLoad.setProgress(percentage)
                        }

                        override fun onError() {}
                        override fun onFinish() {}
                    })
            builder.addFormDataPart(s, fileMap.get(s)!!.name, requestBody)
        }
        return builder.build()
    }

    fun createBodyProgress(
        map: Map<String, Any?>,
        fileMap: Map<String, File>,
        dialogUpLoad: UploadPercentDialog
    ): RequestBody {
        val builder = MultipartBody.Builder()
        // The parts carry no names: first comes the JSON of map, then each file as a JSON-typed
        // progress body.
        builder.addPart(createRequestBody(map))
        for (s in fileMap.keys) {
            val requestBody =
                ProgressRequestBody(
                    fileMap[s],
                    "application/json; charset=utf-8",
                    object : ProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(percentage: Int) {
                            Log.e("TAG", "onProgressUpdate: $percentage")
                            dialogUpLoad.setProgress(percentage)
                        }

                        override fun onError() {}
                        override fun onFinish() {}
                    })
            builder.addPart(requestBody)
        }
        return builder.build()
    }

    fun createBody(
        map: Map<String, Any>
    ): RequestBody {
        val builder = MultipartBody.Builder()
        //普通参数用Form表单提交
        for (entry in map.entries) {
            // This adds fields only, no files; an empty map leaves no parts, and build() then
            // throws.
            builder.addFormDataPart(entry.key, entry.value.toString())
        }
        builder.setType("multipart/form-data".toMediaTypeOrNull()!!)
        return builder.build()
    }

    fun createRequestBody(map: Map<String, Any?>): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val gson = Gson()
        // By default Gson drops entries whose value is null, so mapOf("a" to 1, "b" to null) is
        // sent as {"a":1}, and an empty map is sent as {}.
        val requestBody = gson.toJson(map)
        return RequestBody.create(mediaType, requestBody)
    }

    /**
     * It builds the same JSON body as createRequestBody, but for maps whose keys are declared
     * nullable.
     */
    fun createRequestBodyNull(map: Map<String?, Any?>): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val gson = Gson()
        val requestBody = gson.toJson(map)
        return RequestBody.create(mediaType, requestBody)
    }
}
